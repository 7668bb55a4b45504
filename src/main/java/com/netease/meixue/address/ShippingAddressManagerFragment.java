/*
 * Lists the user's shipping addresses page by page and lets the user add or edit them; when opened
 * with a selected id, it returns the chosen address to the calling activity. The presenter holds
 * the selected id and the loaded pages, ShippingAddressAdapter draws them, and row actions arrive
 * as SelectAddressEvent and EditAddressEvent on eventBus. Adding and editing open the editor
 * through userRepository with request codes 1 and 2, and onActivityResult then deletes, returns or
 * reloads, depending on the flags in the reply. Injection happens in onAttach, which the fragment
 * lifecycle runs before onCreate uses the presenter.
 */
package com.netease.meixue.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.address.event.EditAddressEvent;
import com.netease.meixue.address.event.SelectAddressEvent;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.my.MyAddress;
import com.netease.meixue.epoxy.controllers.PaginationController;
import com.netease.meixue.presenter.PaginationPresenter;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.view.fragment.BasePaginationFragment;
import com.netease.meixue.view.toast.ToastManager;

import dagger.android.support.AndroidSupportInjection;

import rx.subscriptions.CompositeSubscription;

import javax.inject.Inject;

public class ShippingAddressManagerFragment extends BasePaginationFragment<MyAddress>
        implements ShippingAddressPresenter.View2<MyAddress>{
    /**
     * Created on demand in getAdapter; onAddressesChanged and the select handler use it directly,
     * so getAdapter must have run before they do.
     */
    private ShippingAddressAdapter adapter;

    @Inject
    ShippingAddressPresenter presenter;

    @BindView(R.id.ll_create_address)
    View createAddress;

    /**
     * Collects both event-bus subscriptions so onDestroy can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // With no arguments the id is null, so selectionSet becomes false and SelectAddressEvent
        // is later ignored.
        String selectedId = getArguments() == null ? null : getArguments().getString("extra_key_shipping_address_id");
        presenter.selectAddress(selectedId);

        subscribeEvents();
    }

    protected void subscribeEvents() {
        subscriptions.add(eventBus.toObservable(SelectAddressEvent.class)
                .subscribe(new LoggingSubscriber<SelectAddressEvent>() {
                    @Override
                    public void onNext(SelectAddressEvent event) {
                        if (event != null && event.address != null) {
                            // A row tap selects only in selection mode; otherwise the event is
                            // dropped with no tracking.
                            if (presenter.isSelectionSet()) {
                                presenter.setSelectedAddressId(event.address.id);
                                // The adapter gets the new id first, then the event is tracked,
                                // and finally the activity finishes with that address.
                                adapter.updateSelection(presenter.getSelectedAddressId());

                                TrackBuilder.create()
                                        .fromSource(getPageId())
                                        .setEventName("OnAddress")
                                        .send();

                                finishWithAddress(event.address);
                            }
                        }
                    }
                }));

        subscriptions.add(eventBus.toObservable(EditAddressEvent.class)
                .subscribe(new LoggingSubscriber<EditAddressEvent>() {
                    @Override
                    public void onNext(EditAddressEvent event) {
                        if (event != null && event.address != null) {
                            TrackBuilder.create()
                                    .fromSource(getPageId())
                                    .setEventName("OnEditAddress")
                                    .send();
                            // Request code 2 marks an edit; the existing address, its
                            // defaultAddress flag and the selection mode are passed along, and the
                            // reply arrives in onActivityResult.
                            userRepository.openShippingAddress(ShippingAddressManagerFragment.this,
                                    2,
                                    event.address,
                                    event.address.defaultAddress,
                                    presenter.isSelectionSet());
                        }
                    }
                }));
    }

    /**
     * Does nothing when getActivity() is null; otherwise the address goes out as key_address with RESULT_OK
     * before finish().
     */
    private void finishWithAddress(MyAddress address) {
        if (getActivity() != null) {
            Intent data = new Intent();
            data.putExtra("key_address", address);

            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting here, not in onCreate, ensures presenter is already set when onCreate calls
        // presenter.selectAddress.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ptrFrameLayout.setEnabled(false);

        RxView.clicks(createAddress).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // isFull counts 15 or more loaded addresses as full; at that point a tap only
                // shows a toast.
                if (presenter.isFull()) {
                    ToastManager.getInstance().show(R.string.shipping_address_exceed_max_count);
                } else {
                    TrackBuilder.create()
                            .fromSource(getPageId())
                            .setEventName("OnNewAddress")
                            .send();
                    // Request code 1 marks a new address; the fourth argument, which the edit path
                    // fills with defaultAddress, is true only when no address is loaded yet.
                    userRepository.openShippingAddress(ShippingAddressManagerFragment.this,
                            1,
                            null,
                            !presenter.hasAddresses(),
                            presenter.isSelectionSet());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the select and edit event handlers so they stop reacting after the fragment is
        // destroyed.
        subscriptions.unsubscribe();
    }


    @Override
    public void onActivityResult(int reqCode, int resCode, Intent result) {
        super.onActivityResult(reqCode, resCode, result);

        // Both request codes share one handler; other codes, a cancelled result or a reply with no
        // address are ignored.
        switch (reqCode) {
            case 1:
            case 2:
                if (resCode == Activity.RESULT_OK && result != null) {
                    MyAddress address = result.getParcelableExtra("key_address");
                    if (address != null) {
                        boolean deleteAddress = result.getBooleanExtra("shippingAddressDeleteExtraKey", false);
                        boolean directUseAddress = result.getBooleanExtra("shippingAddressDirectUseExtraKey", false);
                        // Delete wins over direct use when both flags are set. With neither flag,
                        // the list shows state 99001 and the presenter loads again.
                        if (deleteAddress) {
                            // removeAddress edits the loaded list in place and calls back
                            // onAddressesChanged, without any reload.
                            presenter.removeAddress(address.id);
                        } else if (directUseAddress) {
                            finishWithAddress(address);
                        } else {
                            // just reload it.
                            stateManager.showState(99001);
                            getPresenter().loadPage(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();

        // Hands the currently selected address back to the caller.
        finishWithAddress(presenter.hasData());
    }

    @Override
    public PaginationController<MyAddress> getAdapter() {
        // Built once, with editable and the selected id read from the presenter at that moment, so
        // selectAddress in onCreate has to run first.
        if (adapter == null) {
            adapter = new ShippingAddressAdapter(eventBus, listConfig);
            adapter.setEditable(presenter.isSelectionSet());
            adapter.setPageId(presenter.getSelectedAddressId());
        }
        return adapter;
    }

    @Override
    public PaginationPresenter<MyAddress> getPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shipping_address_manager;
    }

    @Override
    public String getPageId() {
        // Serves as the tracking source for all three TrackBuilder events in this fragment.
        return "Location";
    }

    @Override
    public void onAddressesChanged(Pagination<MyAddress> data, boolean hasMore) {
        // An empty list shows state 99004 instead of touching the adapter. Otherwise the adapter
        // gets the current selected id before setPage, so the rows mark the right address, for
        // example none after removeAddress has cleared the selection to null.
        if (data.list.isEmpty()) {
            stateManager.showState(99004);
        } else {
            adapter.setPageId(presenter.getSelectedAddressId());
            adapter.setPage(data, hasMore);
        }
    }
}
