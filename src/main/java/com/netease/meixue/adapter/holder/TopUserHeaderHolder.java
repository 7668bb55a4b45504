/*
 * Shows the update time in a top-user list header. When an introduction text exists, a tap on the
 * header opens a TopUserInfoView popup anchored above the info icon.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.TopUserInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.widget.TopUserInfoView;

import java.util.concurrent.TimeUnit;

public class TopUserHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_top_user_header)
    TextView mTvHeader;
    @BindView(R.id.iv_top_user_info)
    View mIvInfo;

    /**
     * A single popup per holder, created once with the item's context and reused on every bind.
     */
    private TopUserInfoView infoView;

    public TopUserHeaderHolder(ViewGroup parent){
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_top_user_header,parent,false));
        ButterKnife.bind(this,this.itemView);
        infoView = new TopUserInfoView(this.itemView.getContext());
    }


    public void bindInfo(TopUserInfo topUserInfo){
        mTvHeader.setText(topUserInfo.getUpdateTime());
        // With an empty introduction, this call sets no popup text and adds no tap handling.
        if (!TextUtils.isEmpty(topUserInfo.getIntroduce())){
            infoView.setInfo(topUserInfo.getIntroduce());
            // throttleFirst drops taps within 300 ms of a passed one, so a quick double tap opens
            // the popup once.
            com.jakewharton.rxbinding.view.RxView.clicks(itemView).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    infoView.showAbove(mIvInfo);
                }
            });
        }

    }
}
