/*
 * Hosts ShippingAddressManagerFragment as a single-fragment screen, started through newIntent with
 * the currently selected address id. A non-empty id sets the toolbar title to shipping_address,
 * and a null or empty id gives shipping_address_manager. createFragment passes the same extras on,
 * so the fragment reads the same id and decides from it whether tapping a row returns a result.
 */
package com.netease.meixue.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.meixue.R;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.activity.SingleFragmentActivity;

public class ShippingAddressManagerActivity extends SingleFragmentActivity {

    /**
     * selectedAddressId may be null; the fragment then runs without selection mode and only
     * manages addresses.
     */
    public static Intent newIntent(Context context, String selectedAddressId) {
        Intent intent = new Intent(context, ShippingAddressManagerActivity.class);
        intent.putExtra("extra_key_shipping_address_id", selectedAddressId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIsToolbarVisible(true);
        showToolbarBottomLine(true);
        if (getIntent() != null) {
            String selectedAddressId = getIntent().getStringExtra("extra_key_shipping_address_id");
            // This is the same emptiness test that ShippingAddressPresenter.selectAddress uses to
            // set selection mode, so the title and the behaviour agree.
            setToolbarTitle(StringUtils2.isNotEmpty(selectedAddressId) ? R.string.shipping_address : R.string.shipping_address_manager);
        }
    }

    @Override
    public Fragment createFragment() {
        ShippingAddressManagerFragment fragment = new ShippingAddressManagerFragment();
        // The intent extras, which carry extra_key_shipping_address_id, are handed to the fragment
        // through setArguments.
        fragment.setArguments(getIntent().getExtras());

        setSelectedFragment(fragment);
        return fragment;
    }
}
