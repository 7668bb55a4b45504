/*
 * Edits or creates one shipping address. onCreate loads an optional address from the intent into
 * the presenter and the form, and that address's id decides between edit and create mode. The user
 * fills the form and picks a region in a dialog whose choice reaches the presenter through
 * setRegion. save validates the fields before handing them to the presenter, which reports back
 * through the AddressView callbacks. A successful create, update or delete finishes the screen
 * with a result holding the presenter's address and two flags. The presenter holds the address,
 * region and direct-use flag, which all of these steps share.
 */
package com.netease.meixue.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.di.component.DaggerMeixueComponent;
import com.netease.meixue.presenter.AddressPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.others.AddressDialogRegionChooseView;
import com.netease.meixue.view.toast.ToastManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShippingAddressActivity extends BaseActivity implements AddressPresenter.AddressView {
    /**
     * Extra key used both for the address passed in and for the address returned in the result
     * intent.
     */
    public static final String KEY_ADDRESS = "key_address";
    private static final String shippingAddressDeleteExtraKey = "shippingAddressDeleteExtraKey";
    private static final String shippingAddressDefaultAddressExtraKey = "shippingAddressDefaultAddressExtraKey";
    /**
     * Carries the value newIntent receives as isStartFromAddressManager; onCreate stores it
     * through the presenter's setDefaultAddress, and finishWithResult returns it under this same
     * key.
     */
    private static final String shippingAddressDirectUseExtraKey = "shippingAddressDirectUseExtraKey";

    @BindView(R.id.et_address_consignee)
    EditText etAddressConsignee;
    @BindView(R.id.et_address_phone_number)
    EditText etAddressPhoneNumber;
    @BindView(R.id.tv_address_region)
    TextView tvAddressRegion;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_address_region_hint)
    TextView tvAddressRegionHint;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_default_address)
    ToggleButton btDefaultAddress;
    @BindView(R.id.rl_address_region)
    RelativeLayout rlAddressRegion;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Inject
    AddressPresenter addressPresenter;
    /**
     * Created in both branches of onCreate, so it exists before the region row can be clicked; the
     * same view is reused as content for every dialog that showRegionPicker builds.
     */
    private AddressDialogRegionChooseView regionChooser;

    /**
     * isDefaultAddress only sets the starting state of the default toggle, while
     * isStartFromAddressManager is stored under the direct-use key.
     */
    public static Intent newIntent(Context fromActivity, MyAddress address, boolean isDefaultAddress,
                                   boolean isStartFromAddressManager) {
        Intent intent = new Intent(fromActivity, ShippingAddressActivity.class);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(shippingAddressDefaultAddressExtraKey, isDefaultAddress);
        intent.putExtra(shippingAddressDirectUseExtraKey, isStartFromAddressManager);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is injected here and must exist before setView and the intent handling
        // below use it.
        DaggerMeixueComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        addressPresenter.setView(this);
        MyAddress address = null;

        // Without an address extra the form stays empty and the presenter keeps its own address;
        // getAddress() is still dereferenced below, so the presenter must never return null there.
        if (getIntent().hasExtra(KEY_ADDRESS)) {
            address = (MyAddress) getIntent().getParcelableExtra(KEY_ADDRESS);
            addressPresenter.setAddress(address);
            fillAddress(addressPresenter.getAddress());
        }

        setIsToolbarVisible(true);
        // A non-empty id means the address already exists, so the screen is in edit mode and gets
        // the edit title.
        boolean edit = StringUtils2.isNotEmpty(addressPresenter.getAddress().id);
        setToolbarTitle(edit ? R.string.shipping_address_edit : R.string.shipping_address_create);
        // The direct-use flag picks the save button's label here and is echoed back in the result
        // intent.
        addressPresenter.setDefaultAddress(getIntent().getBooleanExtra(shippingAddressDirectUseExtraKey, false));
        tvSave.setText(addressPresenter.getDefaultAddress() ? R.string.shipping_address_save : R.string.save);

        // Only a new address calls initRegion on the presenter; in edit mode the picker starts
        // from the address's own region.
        if (!edit) {
            initRegionChooser();
        } else {
            regionChooser = new AddressDialogRegionChooseView(getApplicationContext(), true);
        }

        // INVISIBLE rather than GONE keeps the delete button's space in the layout for new
        // addresses.
        tvDelete.setVisibility(StringUtils2.isNotEmpty(addressPresenter.getAddress().id) ? View.VISIBLE : View.INVISIBLE);
        // Runs after fillAddress, so the intent flag overrides the address's own defaultAddress
        // value on the toggle; with no extra the toggle ends up unchecked.
        btDefaultAddress.setChecked(getIntent().getBooleanExtra(shippingAddressDefaultAddressExtraKey, false));
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap opens only one dialog.
        com.jakewharton.rxbinding.view.RxView.clicks(rlAddressRegion).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showRegionPicker();
                    }
                });

        // Focus and click send the same event because a tap on an unfocused EditText first gives
        // it focus, and only later taps arrive as clicks.
        etAddressConsignee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TrackBuilder.create().fromSource(getPageId()).setEventName("OnName").send();
                }
            }
        });
        etAddressPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TrackBuilder.create().fromSource(getPageId()).setEventName("OnPhone").send();
                }
            }
        });

        // The Done action together with a plain text raw input type makes the keyboard offer Done
        // for the detail field.
        etAddressDetail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAddressDetail.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Every edit rechecks the 60-character limit, so a toast appears on each change while the
        // text is too long.
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etAddressDetail)
                .subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textChangeEvent) {
                        validateDetail();
                    }
                });
    }

    @OnClick(R.id.et_address_consignee)
    void clickConsignee() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnName").send();
    }

    @OnClick(R.id.et_address_phone_number)
    void clickPhoneNumber() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnPhone").send();
    }

    @OnClick(R.id.et_address_detail)
    void clickAddressDetail() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("onDetail").send();
    }

    @Override
    public String getPageId() {
        return "LocationEditor";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume brings up the keyboard on the consignee field after 300 ms, whichever field
        // was in use before.
        etAddressConsignee.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(etAddressConsignee);
            }
        }, 300);
    }

    /**
     * Only called for new addresses; the presenter's getProvince, getCity and getDistrict are what
     * showRegionPicker falls back to when the address has no named province.
     */
    private void initRegionChooser() {
        addressPresenter.initRegion();
        regionChooser = new AddressDialogRegionChooseView(getApplicationContext(), true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All three fields are hidden from the keyboard because any of them may hold focus when
        // the screen pauses.
        hideSoftKeyboard(etAddressConsignee);
        hideSoftKeyboard(etAddressPhoneNumber);
        hideSoftKeyboard(etAddressDetail);
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without saving:
     * consignee 2 to 15 characters, phone exactly 11 characters and accepted by isPhoneNumber,
     * region text non-empty, detail 5 to 60 characters. For example, a 16-character name stops at
     * the second check even when every other field is valid.
     */
    @OnClick(R.id.tv_save)
    public void save() {
        if (StringUtils.safeLength(etAddressConsignee.getText()) < 2) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_consignee_scarce_hint));
            return;
        } else if (StringUtils.safeLength(etAddressConsignee.getText()) > 15) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_consignee_exceed_hint));
            return;
        }
        if (StringUtils.safeLength(etAddressPhoneNumber.getText()) != 11) {
            ToastManager.getInstance().show(R.string.toast_mobile_pwd_86_wrong_mobile_length);
            return;
        }
        if (!ErrorHandler.isPhoneNumber(String.valueOf(etAddressPhoneNumber.getText()))) {
            ToastManager.getInstance().show(getString(R.string.phone_pwd_invalid_toast));
            return;
        }

        // The region is tested through its displayed text, which only showRegion and fillAddress
        // set.
        if (TextUtils.isEmpty(tvAddressRegion.getText())) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_region_empty_hint));
            return;
        }

        if (StringUtils.safeLength(etAddressDetail.getText()) < 5) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_detail_scarce_hint));
            return;
        }

        // The upper bound on the detail is shared with the text-change listener through
        // validateDetail.
        if (!validateDetail()) {
            return;
        }

        // The region is not passed here; the presenter uses what setRegion stored. The outcome
        // arrives in onCreated or onUpdated.
        addressPresenter.saveAddress(String.valueOf(etAddressConsignee.getText()),
                String.valueOf(etAddressPhoneNumber.getText()),
                String.valueOf(etAddressDetail.getText()), btDefaultAddress.isChecked());
    }

    /**
     * Returns false and shows a toast when the detail is over 60 characters; anything of 60 or
     * fewer passes, so the lower bound is checked only in save.
     */
    private boolean validateDetail() {
        if (StringUtils.safeLength(etAddressDetail.getText()) > 60) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_detail_exceed_hint));
            return false;
        }

        return true;
    }

    @OnClick(R.id.tv_delete)
    public void delete() {
        // Deletes without asking for confirmation; a success arrives in onDeleted.
        addressPresenter.deleteAddress();
    }

    @OnClick(R.id.ll_default_address)
    public void setDefaultAddress() {
        // A tap anywhere on the row flips the toggle, not just a tap on the button itself.
        btDefaultAddress.setChecked(!btDefaultAddress.isChecked());
    }

    public void showRegionPicker() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnLocation").send();

        // Preselects the address's own region when it has a named province, otherwise the
        // presenter's region, as for a new address before any choice.
        MyAddress address = addressPresenter.getAddress();
        if (address.province != null && StringUtils2.isNotEmpty(address.province.name)) {
            regionChooser.selectRegion(address.province, address.city, address.district);
        } else {
            regionChooser.selectRegion(addressPresenter.getProvince(),
                    addressPresenter.getCity(), addressPresenter.getDistrict());
        }

        // A new dialog is built for each opening, and the listener captures this instance so that
        // confirm and cancel close the right one.
        final Dialog dialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .customView(regionChooser, false)
                .build();

        regionChooser.setListener(new AddressDialogRegionChooseView.RegionChooseListener() {
            @Override
            public void onConfirm(IdNamePair province, IdNamePair city, IdNamePair district) {
                // Confirm closes the dialog after 150 ms while the region text updates at once;
                // cancel closes it immediately and keeps the previous region.
                dismissDialogDelayed(dialog);
                showRegion(province, city, district);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Presenter subscriptions are released before the base class tears down the activity.
        addressPresenter.unsubscribe();
        super.onDestroy();
    }

    /**
     * An empty observable emits no items, so only onCompleted runs, 150 ms later on the main
     * thread.
     */
    private void dismissDialogDelayed(final Dialog dialog) {
        // dismiss the dialog on the main thread after a short delay
        rx.Observable.empty()
                .delay(150L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoggingSubscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onCreated(Boolean suc) {
        // A false result does nothing, so the user stays on the form with the entered values.
        if (suc) {
            ToastManager.getInstance().show(R.string.shipping_address_save_success);
            finishWithResult(false);
        }
    }

    @Override
    public void onUpdated(Boolean suc) {
        if (suc) {
            ToastManager.getInstance().show(R.string.shipping_address_save_success);
            finishWithResult(false);
        }
    }

    /**
     * Same flow as the save callbacks, but the result is marked as a deletion.
     */
    @Override
    public void onDeleted(Boolean suc) {
        if (suc) {
            ToastManager.getInstance().show(R.string.shipping_address_delete_success);
            finishWithResult(true);
        }
    }

    /**
     * The returned address is the presenter's current one, not a copy rebuilt from the form
     * fields.
     */
    private void finishWithResult(boolean isDelete) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ADDRESS, addressPresenter.getAddress());
        intent.putExtra(shippingAddressDeleteExtraKey, isDelete);
        intent.putExtra(shippingAddressDirectUseExtraKey, addressPresenter.getDefaultAddress());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showError(String error) {
        ToastManager.getInstance().show(error);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * A null address is ignored. The region text is trimmed, so it is empty when all three parts
     * are null. The hint is hidden only when at least one part is set.
     */
    public void fillAddress(MyAddress address) {
        if (address != null) {
            etAddressConsignee.setText(address.receiver);
            if (!TextUtils.isEmpty(address.receiver)) {
                // Puts the cursor after the last character of the filled-in name.
                etAddressConsignee.setSelection(address.receiver.length());
            }
            etAddressPhoneNumber.setText(address.phone);
            btDefaultAddress.setChecked(address.defaultAddress);
            StringBuilder region = new StringBuilder();
            // Example: province X, city Y and no district give "X Y " and, after trimming, "X Y";
            // a missing city in the middle leaves a double space, as in "X  Z".
            region = region.append(address.province == null ? "" : address.province.name).append(" ")
                    .append(address.city == null ? "" : address.city.name).append(" ")
                    .append(address.district == null ? "" : address.district.name);
            tvAddressRegion.setText(region.toString().trim());
            if (address.province != null || address.city != null || address.district != null) {
                tvAddressRegionHint.setVisibility(View.GONE);
            }
            // Runs of whitespace in the stored detail are collapsed before display.
            etAddressDetail.setText(StringUtils.collapseWhitespace(address.detail));
        }
    }

    /**
     * The three pairs must be non-null because their names are read directly; a null name becomes
     * a space. Example: P, null and D yield "P   D" with three inner spaces, since trim only
     * removes outer blanks.
     */
    private void showRegion(IdNamePair province, IdNamePair city, IdNamePair district) {
        String address = ((province.name == null ? " " : province.name) + " " + (city.name == null ? " " : city.name) + " " + (district.name == null ? " " :
                district.name)).trim();
        tvAddressRegion.setText(address);
        if (StringUtils2.isNotEmpty(address)) {
            tvAddressRegionHint.setVisibility(View.GONE);
        }
        // Stores the chosen region in the presenter for the later saveAddress call.
        addressPresenter.setRegion(province, city, district);
    }
}
