/*
 * Shows one snapping list of street names and reports the chosen street with its code. All setup
 * happens in the constructor: the layout is inflated and bound, the list gets its adapter and snap
 * helper, and names are copied from the given locations. The list is then scrolled to the selected
 * street, or to the top. On confirm, the name getCenteredValue reports is looked up in
 * locationCodes to fill the id before StreetChooseListener is called.
 */
package com.netease.meixue.view.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.adapter.ProfileEditScrollAdapter;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.my.Location;
import com.netease.meixue.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class AddressDialogStreetChooseView extends BaseScrollSnapView {

    @BindView(R.id.rv_street_choose_dialog)
    RecyclerView mRvStreet;

    private final int textColorDark = Color.parseColor("#222222");
    private final int textColorLight = Color.parseColor("#999999");

    private StreetChooseListener listener;

    private ProfileEditScrollAdapter adapter;

    /**
     * Street name to code; a repeated name keeps the code of its last entry.
     */
    private Map<String, Long> locationCodes = new HashMap<>();

    /**
     * streets must be non-null, since setupLocations iterates it; selectedStreet may be null.
     */
    public AddressDialogStreetChooseView(Context context, List<Location> streets, IdNamePair selectedStreet) {
        super(context);

        setupLocations(streets, selectedStreet);

    }

    public void setListener(StreetChooseListener listener) {
        this.listener = listener;
    }

    private void setupLocations(List<Location> streets, IdNamePair selectedStreet) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_address_street_choose, this, true);
        ButterKnife.bind(this, this);

        int edge = DeviceUtils.dpToPx(getContext(), 50.0F);
        mRvStreet.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProfileEditScrollAdapter(textColorDark, textColorLight, 2);
        new LinearSnapHelper().attachToRecyclerView(mRvStreet);
        mRvStreet.setAdapter(adapter);
        List<String> streetNames = new ArrayList<>();
        for (Location location : streets) {
            streetNames.add(location.locationName);
            locationCodes.put(location.locationName, location.code);
        }
        adapter.setItems(streetNames);
        addScrollListener(mRvStreet, 2, edge);
        int scrollIndex = 0;
        // indexOf gives -1 for a name not in the list, and that case scrolls to the top like index
        // 0. Example: a selected name at index 3 scrolls to position 3.
        if (selectedStreet != null && !TextUtils.isEmpty(selectedStreet.name)) {
            scrollIndex = streetNames.indexOf(selectedStreet.name);
            scrollIndex = scrollIndex > 0 ? scrollIndex : 0;
        }
        ((LinearLayoutManager) mRvStreet.getLayoutManager()).scrollToPositionWithOffset(scrollIndex, 0);

    }

    @OnClick(R.id.tv_street_choose_dialog_confirm)
    public void confirmAction() {
        if (listener != null) {
            IdNamePair idNamePair = new IdNamePair();
            idNamePair.name = getCenteredValue(mRvStreet);
            // A name missing from locationCodes gets the text "null" as id, because String.valueOf
            // receives a null Long.
            idNamePair.id = String.valueOf(locationCodes.get(idNamePair.name));
            listener.onConfirm(idNamePair);
        }
    }

    @OnClick(R.id.tv_street_choose_dialog_cancel)
    public void cancelAction() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface StreetChooseListener {
        void onConfirm(IdNamePair street);

        void onCancel();
    }
}
