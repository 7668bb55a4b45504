/*
 * Shows one expert repo card in the home recommendation list. bind sets the image and title, and
 * when the repo has an author also sets the VIP badge, the name and a description line. Taps on
 * the card are throttled to one per 800 ms and passed to the AppRouter given at construction,
 * which navigates to the detail page for this repo's id.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.AuthType;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.concurrent.TimeUnit;

public class HomeRecoExpertRepoHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_expert_image)
    BeautyImageView mImage;

    @BindView(R.id.home_reco_expert_title)
    TextView mTitleText;

    @BindView(R.id.home_reco_expert_vip_icon)
    ImageView mVipIconImageView;

    @BindView(R.id.home_reco_expert_author_name)
    TextView mAuthorNameTextView;

    @BindView(R.id.home_reco_expert_author_desc)
    TextView mAuthorDescTextView;

    private AppRouter listener;

    private Context context;

    public HomeRecoExpertRepoHolder(ViewGroup parent, AppRouter listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_reco_expert, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        this.listener = listener;
    }

    public void bind(final Repo repo) {
        mImage.setImage(repo.getImageUrl());

        mTitleText.setText(repo.getTitle());

        final User author = repo.getAuthor();
        // A null author leaves the author views exactly as the previous item set them.
        if (author != null) {
            mVipIconImageView.setVisibility(AuthType.isVip(author.authType) ? View.VISIBLE : View.GONE);
            mAuthorNameTextView.setText(author.name);
            // A null description is replaced with "" on the author object itself, so later reads
            // of that object see "" instead of null.
            author.authDescription = author.authDescription == null ? "" : author.authDescription;
            // A non-empty description is shown after a bar, so "Makeup artist" becomes "| Makeup
            // artist". An empty one passes null, which TextView displays as empty text.
            String separator = TextUtils.isEmpty(author.authDescription) ? null : "| " + author.authDescription;
            mAuthorDescTextView.setText(separator);
        }

        // Each bind subscribes again on itemView. throttleFirst passes the first tap and drops any
        // others within 800 ms.
        RxView.clicks(itemView).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void v) {
                listener.navigateToRepoDetail(context, repo.getId());
            }
        });
    }
}
