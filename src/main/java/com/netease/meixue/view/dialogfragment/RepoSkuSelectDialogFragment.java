package com.netease.meixue.view.dialogfragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SkuAdapter;
import com.netease.meixue.data.model.PairStringString;
import com.netease.meixue.model.sku.SkuBaseModel;
import com.netease.meixue.view.widget.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing SKU choices. A pick returns RESULT_OK with "skuId", and manual entry returns
 * RESULT_OK with "type"="manual".
 */
public class RepoSkuSelectDialogFragment extends AlertDialogFragment implements View.OnClickListener, SkuAdapter.SkuClickListener {

    @BindView(R.id.tv_manualinput)
    TextView mTvManualinput;
    @BindView(R.id.dummybtn_cancel)
    TextView mDummybtnCancel;
    @BindView(R.id.rv_sku)
    RecyclerView mRvSku;
    SkuAdapter adapter;

    private List<PairStringString> getTitleArg() {
        return getArguments() != null ? (List<PairStringString>) getArguments().getSerializable("extra_sku_arr") : null;
    }

    private String getMessageArg() {
        return getArguments() != null ? getArguments().getString("extra_type") : null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wraps each pair from the "extra_sku_arr" argument in a type-3 model, keeping the argument's
     * order.
     */
    private List<SkuBaseModel> buildSkuModels() {
        List<SkuBaseModel> list = new ArrayList<>();
        List<PairStringString> skuList = getTitleArg();
        for (int i = 0; i < skuList.size(); i++) {
            PairStringString pairStringString = skuList.get(i);
            SkuBaseModel model = new SkuBaseModel();
            model.setType(3);
            model.setData(pairStringString);
            list.add(model);
        }
        return list;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.view_repo_sku_selector, null);
        ButterKnife.bind(this, view);

        // The title is the selection string with the "extra_type" argument appended directly.
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.selection) + getMessageArg())
                .setView(view)
                .create();

        // The bound views exist only after the bind call above, so the list setup has to follow
        // it.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        mRvSku.setLayoutManager(flowLayoutManager);
        List<SkuBaseModel> list = buildSkuModels();
        adapter = new SkuAdapter();
        adapter.addItems(list);
        mRvSku.setAdapter(adapter);
        adapter.setListener(this);
        mDummybtnCancel.setOnClickListener(this);
        // Manual entry returns "type"="manual" and no "skuId", so the caller must check which
        // extra is present.
        com.jakewharton.rxbinding.view.RxView.clicks(mTvManualinput).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                RepoSkuSelectDialogFragment.this.dismiss();
                Intent intent = new Intent();
                intent.putExtra("type", "manual");
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
        });

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dummybtn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onSkuClick(PairStringString pairStringString) {
        dismiss();
        Intent intent = new Intent();
        intent.putExtra("skuId", pairStringString.id);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
}
