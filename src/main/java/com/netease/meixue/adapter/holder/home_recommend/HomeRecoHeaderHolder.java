/*
 * Inflates one section-header row and, on each bind, sets its icon, trimmed subtitle, "show more"
 * indicator, top divider and a click action picked by the group's type. The constructor keeps the
 * router, the refresh observer and the parent's context, and the click handlers read them later.
 * Types 3, 5 and 6 open a URL, the brand list or the category list through the router, type 4
 * sends the value 1 to the refresh observer, and other types get no listener.
 */
package com.netease.meixue.adapter.holder.home_recommend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.HomeGroup;
import com.netease.meixue.navigation.AppRouter;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.Observable;
import rx.Observer;

public class HomeRecoHeaderHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.home_reco_header_icon)
    BeautyImageView mIconImage;

    @BindView(R.id.home_reco_header_title)
    TextView mTitleText;

    @BindView(R.id.home_reco_header_show_more)
    View mShowMoreAction;

    @BindView(R.id.home_reco_header_top_line)
    View mTopLine;

    private Context mContext;
    private AppRouter mRouter;
    /**
     * Can be null. Clicks on type 3 and type 4 rows then do nothing, even though type 3 only opens
     * a URL.
     */
    private Observer<Integer> mRefreshSubscriber;

    public HomeRecoHeaderHolder(ViewGroup parent, AppRouter router, Observer<Integer> subscriber) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_home_reco_header,
                parent, false));

        ButterKnife.bind(this, itemView);
        mRouter = router;
        mRefreshSubscriber = subscriber;
        mContext = parent.getContext();
    }

    /**
     * Types other than 3 to 6 clear the click listener, so a recycled row keeps no listener from
     * its previous bind.
     */
    public void bind(final HomeGroup group, int position) {
        switch (group.type) {
            case 3: {
                // The indicator is GONE when the URL is null or empty. The visibility step after
                // the switch skips type 3, so this value stays.
                mShowMoreAction.setVisibility(TextUtils.isEmpty(group.targetUrl) ? View.GONE : View
                        .VISIBLE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three conditions are checked at click time against the group
                        // captured by this bind, so a row with hasMore false stays inert even when
                        // a URL is present.
                        if (mRefreshSubscriber != null && group.hasMore && !TextUtils.isEmpty(group
                                .targetUrl)) {
                            mRouter.openUrl(mContext, group.targetUrl);
                        }
                    }
                });
                break;
            }

            case 4: {
                // When hasMore is false, the listener is set to null, so a recycled row drops a
                // handler from its previous bind.
                itemView.setOnClickListener(group.hasMore ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshSubscriber != null) {
                            // Emits the single value 1 and then completes. Delivery happens on the
                            // main thread, so the observer gets onNext(1) followed by onCompleted
                            // on each tap.
                            Observable.just(Integer.valueOf(1))
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(mRefreshSubscriber);
                        }
                    }
                } : null);
                break;
            }
            case 5: {
                itemView.setOnClickListener(group.hasMore ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRouter.openBrandList(mContext);
                    }
                } : null);
                break;
            }
            case 6: {
                itemView.setOnClickListener(group.hasMore ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRouter.openCategoryList(mContext);
                    }
                } : null);
                break;
            }
            default: {
                itemView.setOnClickListener(null);
                break;
            }
        }
        mIconImage.setImage(group.iconUrl);
        // A null subtitle is passed through as null, so trim is never called on it.
        mTitleText.setText(group.subTitle == null ? null : group.subTitle.trim());

        // type 3 sets the "show more" visibility from its target url above
        if (group.type != 3) {
            // INVISIBLE, unlike GONE, keeps the indicator's space in the layout when there is
            // nothing more to show.
            mShowMoreAction.setVisibility(group.hasMore ? View.VISIBLE : View.INVISIBLE);
        }

        // Only the row at position 0 drops its divider, and GONE frees that space.
        mTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }
}
