/*
 * Bottom sheet that lists a product's purchase channel links in a vertical RecyclerView. The
 * layout comes from getTitleArg. getMessageArg loads the arguments, wires the close button, hides
 * the price and exchange hint, and fills the adapter with this dialog as its click listener. A
 * link tap reports back to the target fragment without closing the dialog.
 */
package com.netease.meixue.view.dialogfragment.bottom.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.adapter.PurchaseChannelAdapter;
import com.netease.meixue.data.model.ChannelLink;
import com.netease.meixue.view.dialogfragment.bottom.DefaultBottomDialogFragment;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class PurchaseChannelDialogFragment extends DefaultBottomDialogFragment implements
        PurchaseChannelAdapter.OnLinkClickListener {

    private static final String ARG_CHANNEL_LINKS = "arg_channel_links";
    private static final String ARG_DISPLAY_PRICE = "arg_display_price";
    private static final String ARG_CURRENCY_CODE = "arg_currency_code";

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rcv_channel_links)
    RecyclerView rcvChannelLinks;
    @BindView(R.id.exchange_hint)
    TextView tvExchangeHint;

    private List<ChannelLink> channelLinks;

    private String displayPrice;
    private String currencyCode;

    public static PurchaseChannelDialogFragment newInstance(ArrayList<ChannelLink> channelLinks, String displayPrice, String currencyCode) {
        PurchaseChannelDialogFragment fragment = new PurchaseChannelDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CHANNEL_LINKS, channelLinks);
        args.putString(ARG_DISPLAY_PRICE, displayPrice);
        args.putString(ARG_CURRENCY_CODE, currencyCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getTitleArg() {
        return R.layout.dialogfragment_purchase_channel;
    }

    @Override
    protected void getMessageArg() {
        loadArguments();

        RxView.clicks(btnClose).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PurchaseChannelDialogFragment.this.dismiss();
            }
        });
        // Both views are hidden unconditionally, whatever price or currency was passed in.
        tvPrice.setVisibility(View.GONE);
        tvExchangeHint.setVisibility(View.GONE);

        // The adapter calls back into onLinkClick, so taps are handled by this dialog.
        PurchaseChannelAdapter adapter = new PurchaseChannelAdapter(this);
        adapter.addItems(channelLinks);
        rcvChannelLinks.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvChannelLinks.setAdapter(adapter);

    }

    private void loadArguments() {
        if (getArguments() != null) {
            displayPrice = getArguments().getString(ARG_DISPLAY_PRICE);
            currencyCode = getArguments().getString(ARG_CURRENCY_CODE);
            channelLinks = getArguments().getParcelableArrayList(ARG_CHANNEL_LINKS);
        }
    }

    @Override
    public void onLinkClick(int position, String name, ChannelLink link) {
        // The name argument is stored under extra_channel_url, together with the position and the
        // link, and sent as RESULT_OK to the target fragment, which must be set. The dialog stays
        // open afterwards.
        Intent data = new Intent();
        data.putExtra("extra_channel_url", name);
        data.putExtra("extra_channel_position", position);
        data.putExtra("extra_channel_link", link);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }


}
