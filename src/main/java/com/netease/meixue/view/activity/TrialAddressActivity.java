/*
 * Edits the shipping address tied to an order. The injected presenter loads the address and calls
 * back into showAddress, and the region and street dialogs write their picks into the presenter.
 * Save validates the form before presenter.saveAddress reports back through showSaveResult.
 * Region, city, district and street live in the presenter's address, while receiver, phone and
 * detail are read from the text fields only at save time. Streets are fetched on demand, and the
 * regionPickerShowing flag lets only one street fetch or street dialog be pending at a time.
 */
package com.netease.meixue.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.my.Location;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.presenter.MyAddressPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.others.AddressDialogRegionChooseView;
import com.netease.meixue.view.others.AddressDialogStreetChooseView;
import com.netease.meixue.view.toast.ToastManager;

import dagger.android.AndroidInjection;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TrialAddressActivity extends BaseActivity implements MyAddressPresenter.AddressView {
    @Inject
    MyAddressPresenter presenter;

    /**
     * Created once and reused by every region dialog, which is why showRegionPicker re-selects the
     * presenter's current region before each show.
     */
    private AddressDialogRegionChooseView regionChooseView;

    @BindView(R.id.et_address_consignee)
    EditText mEtAddressConsignee;
    @BindView(R.id.et_address_phone_number)
    EditText mEtAddressPhoneNumber;
    @BindView(R.id.tv_address_region)
    TextView mTvAddressRegion;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.tv_address_street)
    TextView mTvAddressStreet;
    /**
     * Set while a street request or street dialog is pending. It is cleared on dismiss, on a null
     * street list and in onResume.
     */
    private boolean regionPickerShowing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and loadAddress below, which both use the
        // presenter.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_trial_address);
        ButterKnife.bind(this);
        // The view is attached before the load so that showAddress has a target.
        presenter.attachView(this);

        // The order id is set only when the extra exists, and always before loadAddress is called.
        if (getIntent().hasExtra("shippingAddressOrderIdExtraKey")) {
            presenter.setOrderId(getIntent().getStringExtra("shippingAddressOrderIdExtraKey"));
        }
        presenter.loadAddress();

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.activity_title_shipping_address);
        addMenuItem(getString(R.string.save), null, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAddress();
            }
        });

        regionChooseView = new AddressDialogRegionChooseView(getApplicationContext());
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap opens only one picker.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvAddressRegion).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showRegionPicker();
            }
        });
        com.jakewharton.rxbinding.view.RxView.clicks(mTvAddressStreet).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showStreetPicker();
            }
        });

        // Gaining focus sends the same "OnName" tracking event as clickConsignee.
        mEtAddressConsignee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TrackBuilder.create().fromSource(getPageId()).setEventName("OnName").send();
                }
            }
        });

        mEtAddressPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TrackBuilder.create().fromSource(getPageId()).setEventName("OnPhone").send();
                }
            }
        });
    }

    public static Intent createIntent(Context context, String orderId) {
        Intent intent = new Intent(context, TrialAddressActivity.class);
        intent.putExtra("shippingAddressOrderIdExtraKey", orderId);
        return intent;
    }

    @OnClick(R.id.et_address_consignee)
    void clickConsignee() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnName").send();
    }

    @OnClick(R.id.et_address_phone_number)
    void clickPhoneNumber() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnPhone").send();
    }

    @Override
    public String getPageId() {
        return "MyAddress";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested 300 ms after resume, posted on the consignee field.
        mEtAddressConsignee.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(mEtAddressConsignee);
            }
        }, 300);

        // Clears the pending street flag so the street picker can be opened again after returning
        // to the foreground, even if an earlier request never called back.
        regionPickerShowing = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideSoftKeyboard(mEtAddressConsignee);
        hideSoftKeyboard(mEtAddressPhoneNumber);
        hideSoftKeyboard(mEtAddressDetail);
    }

    private void submitAddress() {
        // Checks run in order and only the first failure is toasted: consignee width 4 to 30,
        // phone width exactly 11 and a valid number, a non-empty region, and detail width 10 to
        // 120. For example, a consignee of width 3 stops at the scarce hint and the phone is never
        // checked.
        if (StringUtils.displayWidth(mEtAddressConsignee.getText()) < 4) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_consignee_scarce_hint));
        } else if (StringUtils.displayWidth(mEtAddressConsignee.getText()) > 30) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_consignee_exceed_hint));
        } else if (StringUtils.displayWidth(mEtAddressPhoneNumber.getText()) != 11) {
            ToastManager.getInstance().show(R.string.toast_mobile_pwd_86_wrong_mobile_length);
        } else if (!ErrorHandler.isPhoneNumber(String.valueOf(mEtAddressPhoneNumber.getText()))) {
            ToastManager.getInstance().show(getString(R.string.phone_pwd_invalid_toast));
        } else if (TextUtils.isEmpty(mTvAddressRegion.getText())) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_region_empty_hint));
        } else if (StringUtils.displayWidth(mEtAddressDetail.getText()) < 10) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_detail_scarce_hint));
        } else if (StringUtils.displayWidth(mEtAddressDetail.getText()) > 120) {
            ToastManager.getInstance().show(getString(R.string.shipping_address_detail_exceed_hint));
        } else {
            // Only the text fields are passed here, because region and street are already held by
            // the presenter.
            presenter.saveAddress(String.valueOf(mEtAddressConsignee.getText()),
                    String.valueOf(mEtAddressPhoneNumber.getText()),
                    String.valueOf(mEtAddressDetail.getText()));
        }
    }

    public void showRegionPicker() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnLocation").send();

        // Requires a loaded address, since its province, city and district are passed to the
        // chooser.
        MyAddress address = presenter.getAddress();
        regionChooseView.selectRegion(address.province, address.city, address.district);
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(regionChooseView, false)
                .build();
        regionChooseView.setListener(new AddressDialogRegionChooseView.RegionChooseListener() {
            @Override
            public void onConfirm(IdNamePair province, IdNamePair city, IdNamePair district) {
                // Dismissal is delayed by 150 ms through dismissAfterDelay, while the text and the
                // presenter update right away.
                dismissAfterDelay(dialog);
                StringBuilder sb = new StringBuilder();
                sb.append(province.name).append(" ").append(city.name).append(" ").append(district.name);
                mTvAddressRegion.setText(sb);
                // If the address had a district and the new non-empty district id differs, the old
                // street is cleared in both the field and the presenter. The comparison reads the
                // presenter's current district, so it must run before setRegion.
                if (presenter.getAddress().district != null && !TextUtils.isEmpty(district.id)
                        && !district.id.equals(presenter.getAddress().district.id)) {
                    mTvAddressStreet.setText("");
                    presenter.setStreet(null);
                }
                presenter.setRegion(province, city, district);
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
        presenter.destroy();
        super.onDestroy();
    }

    private void dismissAfterDelay(final Dialog dialog) {
        // Completes an empty observable after 150 ms and dismisses on the main thread, since the
        // delay fires on a background scheduler.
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

    public void showStreetPicker() {
        TrackBuilder.create().fromSource(getPageId()).setEventName("OnStreet").send();

        // Streets need at least a province, otherwise a hint is toasted. A second tap while a
        // request or dialog is pending is ignored, and the result arrives in showStreetChoices.
        if (presenter.getAddress() == null || presenter.getAddress().province == null) {
            ToastManager.getInstance().show(R.string.shipping_address_street_hint);
        } else if (!regionPickerShowing){
            regionPickerShowing = true;
            presenter.loadStreets();
        }
    }

    @Override
    public void showAddress(MyAddress address) {
        // Expects province, city and district to be non-null; the cursor is placed at the end of
        // the receiver's name.
        mEtAddressConsignee.setText(address.receiver);
        if (!TextUtils.isEmpty(address.receiver)) {
            mEtAddressConsignee.setSelection(address.receiver.length());
        }
        mEtAddressPhoneNumber.setText(address.phone);
        StringBuilder sb = new StringBuilder();
        sb.append(address.province.name).append(" ").append(address.city.name).append(" ").append(address.district.name);
        mTvAddressRegion.setText(sb);
        mEtAddressDetail.setText(address.detail);
        if (address.street != null) {
            mTvAddressStreet.setText(address.street.name);
        }
    }

    @Override
    public void showStreetChoices(List<Location> streets) {
        // A null list only clears the pending flag. Otherwise a dialog opens with the street list
        // and the presenter's current street.
        if (streets != null) {
            AddressDialogStreetChooseView streetChooseView = new AddressDialogStreetChooseView(getApplicationContext(), streets, presenter.getAddress().street);
            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .customView(streetChooseView, false)
                    .build();
            streetChooseView.setListener(new AddressDialogStreetChooseView.StreetChooseListener() {
                @Override
                public void onConfirm(IdNamePair street) {
                    // The street is stored at once, and the dialog closes 150 ms later.
                    presenter.setStreet(street);
                    mTvAddressStreet.setText(street.name);
                    dismissAfterDelay(dialog);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            // Any dismissal, whether by confirm, cancel or otherwise, clears the flag so a new
            // street request is allowed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    regionPickerShowing = false;
                }
            });
            dialog.show();
        } else {
            regionPickerShowing = false;
        }
    }

    @Override
    public void showSaveResult(Boolean isSuccess) {
        // Only success closes the screen; failure shows a toast and keeps the form for another
        // try.
        if (isSuccess) {
            ToastManager.getInstance().show(R.string.shipping_address_save_success);
            finish();
        } else {
            ToastManager.getInstance().show(R.string.shipping_address_save_failure);
        }
    }

    @Override
    public void showToast(String hint) {
        ToastManager.getInstance().show(hint);
    }
}
