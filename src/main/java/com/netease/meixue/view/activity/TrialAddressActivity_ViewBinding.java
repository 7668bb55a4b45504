/*
 * Connects a TrialAddressActivity to its layout. The constructor finds five views in source and
 * stores them in the activity's fields. Clicks on the consignee and phone number fields are
 * forwarded to the activity's clickConsignee and clickPhoneNumber methods. The two clickable views
 * are also kept in this object, so unbind can remove their listeners after it clears the fields.
 * Each instance binds once and can be unbound once.
 */
package com.netease.meixue.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class TrialAddressActivity_ViewBinding<T extends TrialAddressActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, and a null value marks the
     * binding as cleared.
     */
    protected T target;
    /**
     * Kept only so that unbind can detach the click listener from the consignee field.
     */
    private View consigneeView;
    private View phoneNumberView;

    public TrialAddressActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Required view 'mEtAddressConsignee' with ID 'et_address_consignee' for field 'mEtAddressConsignee'
        // and method 'clickConsignee' for click event
        View view = finder.findRequiredView(source, R.id.et_address_consignee, "field 'mEtAddressConsignee' and method 'clickConsignee'");
        // castView checks that the found view is an EditText before it is stored, and names the
        // field in the failure message if it is not.
        target.mEtAddressConsignee = finder.castView(view, R.id.et_address_consignee, "field 'mEtAddressConsignee'", EditText.class);
        consigneeView = view;
        // The debouncing listener stops rapid repeated taps from each calling clickConsignee.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickConsignee();
            }
        });

        // Required view 'mEtAddressPhoneNumber' with ID 'et_address_phone_number' for field 'mEtAddressPhoneNumber'
        // and method 'clickPhoneNumber' for click event
        View view2 = finder.findRequiredView(source, R.id.et_address_phone_number, "field 'mEtAddressPhoneNumber' and method 'clickPhoneNumber'");
        target.mEtAddressPhoneNumber = finder.castView(view2, R.id.et_address_phone_number, "field 'mEtAddressPhoneNumber'", EditText.class);
        this.phoneNumberView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPhoneNumber();
            }
        });

        // Required view 'mTvAddressRegion' with ID 'tv_address_region' for field 'mTvAddressRegion'
        target.mTvAddressRegion = finder.findRequiredViewAsType(source, R.id.tv_address_region, "field 'mTvAddressRegion'", TextView.class);

        // Required view 'mTvAddressStreet' with ID 'tv_address_street' for field 'mTvAddressStreet'
        target.mTvAddressStreet = finder.findRequiredViewAsType(source, R.id.tv_address_street, "field 'mTvAddressStreet'", TextView.class);

        // Required view 'mEtAddressDetail' with ID 'et_address_detail' for field 'mEtAddressDetail'
        target.mEtAddressDetail = finder.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is unbound at most
        // once.
        if (target == null)  throw new IllegalStateException("Bindings already cleared.");
        
        target.mEtAddressConsignee = null;
        target.mEtAddressPhoneNumber = null;
        target.mTvAddressRegion = null;
        target.mTvAddressStreet = null;
        target.mEtAddressDetail = null;

        // The listeners are removed as well as the fields cleared, so the views no longer reach
        // the activity through the anonymous listeners.
        this.consigneeView.setOnClickListener(null);
        this.consigneeView = null;
        this.phoneNumberView.setOnClickListener(null);
        this.phoneNumberView = null;

        this.target = null;
    }
}
