/*
 * Shows two snapping lists, built from the regions.json asset: provinces, and the cities of the
 * chosen province. On confirm it reports the names and their ids to an OnRegionChooseListener.
 * initView uses loadRegions to fill a name list plus name-to-cities and name-to-id maps, then
 * fills the adapters and scrolls to the starting province and city when they are found. When the
 * province list settles on a new name, its scroll listener swaps the city list and re-highlights
 * it after layout; the city listener records the settled city. confirmAction reads both centred
 * values again before looking up ids.
 */
package com.netease.meixue.view.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ProfileEditScrollAdapter;
import com.netease.meixue.data.model.LocalRegionItem;
import com.netease.meixue.data.model.LocalRegionProvince;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ErrorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view is only built in code with a starting province and city, so the lint check for
 * XML-inflation constructors is silenced.
 */
@SuppressLint("ViewConstructor")
public class ProfileDialogRegionChooseView extends BaseScrollSnapView {

    private OnRegionChooseListener listener;

    @BindView(R.id.profile_edit_dialog_region_list_province)
    RecyclerView mProvinceRecyclerView;
    @BindView(R.id.profile_edit_dialog_region_list_district)
    RecyclerView mDistrictRecyclerView;

    private final int textColor = Color.parseColor("#999999");

    /**
     * Keeps the asset's province order, so an index in this list is the scroll position for that
     * province.
     */
    private List<String> provinceNames = new ArrayList<>();
    private HashMap<String, List<String>> citiesByProvince = new HashMap<>();

    /**
     * Both id maps are keyed by display name, so a lookup needs the exact name a list shows.
     */
    private Map<String, String> provinceIds = new HashMap<>();
    private Map<String, Map<String, String>> cityIds = new HashMap<>();

    /**
     * Starts null and is set only when the province list settles on a new name, or in
     * confirmAction.
     */
    private String selectedProvince;
    private String selectedCity;

    private ProfileEditScrollAdapter provinceAdapter;
    private ProfileEditScrollAdapter districtAdapter;

    /**
     * This initializer calls getContext(), which works because field initializers run after
     * super(context) has set the context.
     */
    private final int assistColor = ContextCompat.getColor(getContext(), R.color.colorAssist);

    private int itemSize;

    public ProfileDialogRegionChooseView(Context context, String province, String city) {
        super(context);
        initView(province, city);
    }

    public void setListener(OnRegionChooseListener listener) {
        this.listener = listener;
    }

    private void initView(String province, String city) {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, this);

        itemSize = DeviceUtils.dpToPx(getContext(), 50.0F);

        mProvinceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDistrictRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before the setItems calls below, which read the lists and maps it fills.
        loadRegions();

        provinceAdapter = new ProfileEditScrollAdapter(assistColor, textColor, 2);
        districtAdapter = new ProfileEditScrollAdapter(assistColor, textColor, 2);

        new LinearSnapHelper().attachToRecyclerView(mProvinceRecyclerView);
        new LinearSnapHelper().attachToRecyclerView(mDistrictRecyclerView);

        mProvinceRecyclerView.setAdapter(provinceAdapter);
        mDistrictRecyclerView.setAdapter(districtAdapter);

        provinceAdapter.setItems(provinceNames);
        // Uses the city list of the province passed in; a province missing from the map yields
        // null here.
        districtAdapter.setItems(citiesByProvince.get(province));

        addScrollListener(mProvinceRecyclerView, 2, itemSize);
        addScrollListener(mDistrictRecyclerView, 2, itemSize);

        // A null or unchanged centred name returns early, so the city list is replaced only when
        // the province really changes.
        mProvinceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    String centered = getCenteredValue(recyclerView);

                    if (centered == null || centered.equals(selectedProvince)) {
                        return;
                    }

                    selectedProvince = centered;

                    districtAdapter.setItems(citiesByProvince.get(selectedProvince));
                    selectedCity = getCenteredValue(mDistrictRecyclerView);

                    // Waits for the new city rows to be laid out before highlighting, and the
                    // listener removes itself so it runs once per province change.
                    mDistrictRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            mDistrictRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            highlightCenter(mDistrictRecyclerView);
                        }
                    });
                }
            }
        });

        mDistrictRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    String centered = getCenteredValue(recyclerView);
                    // Records the value even when it is null.
                    selectedCity = centered;
                }
            }
        });

        // The province list is scrolled only when the name is in provinceNames, and the city list
        // only when that province's list also holds the city. An unknown province leaves both
        // lists at the top.
        boolean scrollProvinceTo = false;
        if (!TextUtils.isEmpty(province) && provinceNames.contains(province)) {
            int pos = provinceNames.indexOf(province);
            ((LinearLayoutManager) mProvinceRecyclerView.getLayoutManager()).scrollToPositionWithOffset(pos, 0);
            scrollProvinceTo = true;
        }
        if (scrollProvinceTo && !TextUtils.isEmpty(city) && citiesByProvince.containsKey(province)
                && citiesByProvince.get(province).contains(city)) {
            districtAdapter.setItems(citiesByProvince.get(province));
            selectedCity = getCenteredValue(mDistrictRecyclerView);
            int cityPos = citiesByProvince.get(province).indexOf(city);
            ((LinearLayoutManager) mDistrictRecyclerView.getLayoutManager()).scrollToPositionWithOffset(cityPos, 0);
        }
    }

    /**
     * If reading or parsing throws, provinces stays null and the method returns with every list
     * and map empty.
     */
    private void loadRegions() {
        Gson gson = new GsonBuilder().create();
        LocalRegionProvince[] provinces = null;
        try {
            String json = ErrorHandler.readAssetAsString(getContext(), "regions.json");
            provinces = gson.fromJson(json, LocalRegionProvince[].class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (provinces == null) {
            return;
        }
        for (LocalRegionProvince province : provinces) {
            provinceNames.add(province.name);
            provinceIds.put(province.name, province.id);
            for (LocalRegionItem city : province.cities) {
                // Entries are created on the first city, so a province with no cities has no entry
                // in either map; a province name repeated in the asset would appear twice in
                // provinceNames but share one city list.
                if (!citiesByProvince.containsKey(province.name)) {
                    citiesByProvince.put(province.name, new ArrayList<String>());
                }
                citiesByProvince.get(province.name).add(city.name);

                if (!cityIds.containsKey(province.name)) {
                    cityIds.put(province.name, new HashMap<String, String>());
                }
                cityIds.get(province.name).put(city.name, city.id);
            }
        }
    }

    @OnClick(R.id.profile_edit_dialog_region_confirm)
    public void confirmAction() {
        if (listener != null) {
            // Reads both lists again so the names and ids match what is centred when the user
            // taps.
            selectedCity = getCenteredValue(mDistrictRecyclerView);
            selectedProvince = getCenteredValue(mProvinceRecyclerView);
            String provinceId = provinceIds.get(selectedProvince);
            // The containsKey guard gives a null city id for a province without cities;
            // provinceIds.get likewise gives null for a name it lacks.
            String cityId = cityIds.containsKey(selectedProvince) ? cityIds.get(selectedProvince).get(selectedCity) : null;
            listener.onConfirm(selectedProvince, provinceId, selectedCity, cityId);
        }
    }

    @OnClick(R.id.profile_edit_dialog_region_cancel)
    public void cancelAction() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Static, so callers can get the layout id without an instance.
     */
    public static int getLayoutId() {
        return R.layout.view_profile_region_choose;
    }

    public interface OnRegionChooseListener {
        void onConfirm(String provinceName, String provinceId, String cityName, String cityId);

        void onCancel();
    }

    /**
     * These getters return the last recorded names, which may be null before any list has settled.
     */
    public String getSelectedProvince() {
        return selectedProvince;
    }

    public String getSelectedCity() {
        return selectedCity;
    }
}
