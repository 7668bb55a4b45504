/*
 * Fills one shipping-address row from a MyAddress and turns taps into bus events. A tap anywhere
 * on the row posts SelectAddressEvent, and a tap on the edit label posts EditAddressEvent; both
 * carry the address and index given to bind. The select toggle is checked when the address id
 * equals the current id. updateSelection can also be called on its own to refresh just that toggle
 * without rebinding the rest of the row.
 */
package com.netease.meixue.address.viewholder;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.address.event.EditAddressEvent;
import com.netease.meixue.address.event.SelectAddressEvent;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.utils.RxBus;

public class ShippingAddressHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.btn_select)
    ToggleButton btnSelect;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    public void bind(final RxBus rxBus, final MyAddress address, final int index, final String currentId, boolean showSelectButton) {
        // A null address returns at once, so the row keeps whatever it showed from its previous
        // bind.
        if (address == null) {
            return;
        }

        tvName.setText(address.receiver);
        tvPhone.setText(address.phone);
        tvName.requestLayout();

        btnSelect.setVisibility(showSelectButton ? View.VISIBLE : View.GONE);
        // The background follows the toggle's visibility, so a row without a select button shows
        // no touch ripple.
        updateSelectedBackground(showSelectButton);

        updateSelection(address, currentId);

        // Missing province, city or district become empty strings but keep their separators. For
        // example, province A, no city, district C and detail D give "A  C D" with a double space.
        String addressText = (address.province == null ? "" : address.province.name) + " "
                + (address.city == null ? "" : address.city.name) + " "
                + (address.district == null ? "" : address.district.name) + " "
                + address.detail;
        tvAddress.setText(addressText);

        // The posted events use the address and index captured by this bind call, not whatever the
        // row shows later.
        RxView.clicks(view).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void event) {
                rxBus.post(new SelectAddressEvent(address, index));
            }
        });
        RxView.clicks(tvEdit).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void event) {
                rxBus.post(new EditAddressEvent(address, index));
            }
        });
    }

    // Only rows that offer selection get the touch feedback background.
    private void updateSelectedBackground(boolean showSelectButton) {
        if (showSelectButton) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            view.setBackgroundResource(typedValue.resourceId);
        } else {
            view.setBackgroundResource(0);
        }
    }

    void updateSelection(MyAddress address, String currentId) {
        // Checked only when both ids are non-null and equal; a null currentId always leaves the
        // toggle unchecked.
        btnSelect.setChecked(address != null && address.id != null && address.id.equals(currentId));
    }
}
