/*
 * Builds a dialog body for entering a purchase channel, with at most 30 characters allowed by the
 * installed filter. Typing pauses trigger a keyword search through the injected SearchTagUseCase,
 * and the results fill a recycler list below the field. Tapping a suggestion copies its name into
 * the field, which starts a new search. Confirm sends the text to the target fragment's
 * onActivityResult under "purchase_way" and dismisses. The field's bottom margin is 0 dp while
 * suggestions are shown and 25 dp otherwise.
 */
package com.netease.meixue.view.dialogfragment.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.search.SearchTagUseCase;
import com.netease.meixue.data.model.NotePurchaseWayRecommend;
import com.netease.meixue.data.model.PurchaseWay;
import com.netease.meixue.epoxy.controllers.PurchaseWayController;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NotePurchaseWayHolder extends BaseDialogHolder {

    /**
     * Injected. While it is null, loadRecommend does nothing and no suggestions appear.
     */
    @Inject
    SearchTagUseCase recommendRepository;

    @BindView(R.id.rv_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.et_purchase_way)
    ClearableEditText etPurchaseWay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String initialWay;
    /**
     * When a channel was given at start, confirm stays enabled even after the field is cleared.
     */
    private boolean hasInitialWay;

    /**
     * Holds the latest suggestions, and a clicked item's tag indexes into it. It is replaced only
     * when a result with a non-null list arrives.
     */
    private List<PurchaseWay> purchaseWays = new ArrayList<>();
    private PurchaseWayController recommendAdapter;

    public NotePurchaseWayHolder(Context context, String way) {
        super(context);
        initialWay = way;
        if (!TextUtils.isEmpty(initialWay)) {
            hasInitialWay = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_editnote_purchaseway;
    }

    @Override
    public void bindContent() {
        setupRecyclerView();
        if (!TextUtils.isEmpty(initialWay)) {
            etPurchaseWay.setText(initialWay);
            etPurchaseWay.setSelection(initialWay.length());
        } else {
            tvConfirm.setEnabled(false);
        }

        // Confirm sends the untrimmed text, so an entry with surrounding spaces is returned as
        // typed.
        com.jakewharton.rxbinding.view.RxView.clicks(tvConfirm).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (fragment != null) {
                    Intent data = new Intent();
                    data.putExtra("purchase_way", etPurchaseWay.getText().toString());
                    fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, data);
                    fragment.dismiss();
                }
            }
        });

        // setFilters replaces any filters the field had with this single one from
        // InputFilters.maxLengthFilter, which gets 30 and a callback that shows the length-limit
        // toast.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = InputFilters.maxLengthFilter(30, new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ToastManager.getInstance().show(R.string.buy_way_length_limit);
            }
        });
        etPurchaseWay.setFilters(inputFilters);

        // Recommendations are reloaded once typing pauses for 150 ms
        com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(etPurchaseWay).debounce(150L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
            @Override
            public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textChangeEvent) {
                // The check is on untrimmed text, so "  " still starts a search. Only fully empty
                // text hides the list.
                if (!TextUtils.isEmpty(etPurchaseWay.getText().toString())) {
                    loadRecommend(etPurchaseWay.getText().toString());
                } else {
                    showRecommend(null);
                }
                // Confirm is enabled when the trimmed text is non-empty or a way was given at
                // start.
                tvConfirm.setEnabled(
                        !TextUtils.isEmpty(etPurchaseWay.getText().toString().trim()) || hasInitialWay);
            }
        });
    }

    @OnClick
    void onClose() {
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
    }

    /**
     * Builds the adapter before bindContent writes the initial text, so showRecommend sees a
     * non-null adapter. A click with no tag is ignored.
     */
    private void setupRecyclerView() {
        recommendAdapter = new PurchaseWayController();
        recommendAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() != null) {
                    int pos = (int)v.getTag();
                    PurchaseWay purchaseWay = purchaseWays.get(pos);
                    etPurchaseWay.setText(purchaseWay.name);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(recommendAdapter);
    }

    /**
     * Sets the keyword and then subscribes, so each call searches the current text. A result goes
     * to showRecommend, and an error is logged by the parent subscriber and hides the list.
     */
    public void loadRecommend(String keyword) {
        if (recommendRepository != null) {
            recommendRepository.setKeyword(keyword);
            recommendRepository.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object obj) {
                    onResult((NotePurchaseWayRecommend)obj);
                }

                public void onResult(NotePurchaseWayRecommend result) {
                    showRecommend(result);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showRecommend(null);
                }
            });
        }
    }

    private void showRecommend(NotePurchaseWayRecommend result) {
        // A null result, null list or missing adapter hides the list and restores the 25 dp gap
        // under the field.
        if (result == null || result.list == null || recommendAdapter == null) {
            recyclerView.setVisibility(View.GONE);
            setBottomMargin(25);
        } else {
            // Old suggestions are cleared even when the new list is empty, so stale positions
            // cannot be clicked.
            purchaseWays.clear();
            if (!result.list.isEmpty()) {
                setBottomMargin(0);
                purchaseWays.addAll(result.list);
                recyclerView.setVisibility(View.VISIBLE);
                recommendAdapter.setPurchaseWays(purchaseWays);
            } else {
                recyclerView.setVisibility(View.GONE);
                setBottomMargin(25);
            }
        }

    }

    /**
     * Converts dp to px for the field's context and writes it into the field's current layout
     * params, which must be MarginLayoutParams. For example, 25 dp at density 2 gives 50 px.
     */
    private void setBottomMargin(int bottomDp) {
        ((ViewGroup.MarginLayoutParams)etPurchaseWay.getLayoutParams()).bottomMargin = DeviceUtils
                .dpToPx(etPurchaseWay.getContext(), (float) bottomDp);
    }

    @Override
    public void onShow(DialogFragment fragment) {
        super.onShow(fragment);
        // Guards against the field being unbound before the dialog shows.
        if (etPurchaseWay != null) {
            etPurchaseWay.requestFocus();
            KeyboardUtils.showKeyboard(etPurchaseWay);
        }
    }
}
