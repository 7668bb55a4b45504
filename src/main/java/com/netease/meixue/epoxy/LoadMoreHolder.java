/*
 * Shows the footer row of a loading list: a title and a progress view, stretched across every
 * column of a staggered grid. bindView must run before setState, because setState reads the bound
 * views and rootView. When the title equals the load_more_click_retry string, a tap on the row
 * posts a BackTrigger on the shared RxBus. Each setState with a non-empty title first drops the
 * previous tap subscription.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.event.BackTrigger;
import com.netease.meixue.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

public class LoadMoreHolder extends EpoxyHolder {

    @BindView(R.id.vh_load_more_title)
    TextView mTitle;
    @BindView(R.id.vh_load_more_progress)
    View loadMoreProgress;
    /**
     * Bus that receives BackTrigger on retry taps; when it is null, no tap handler is set.
     */
    private RxBus rxBus;
    private View rootView;
    private Subscription retrySubscription;

    public LoadMoreHolder(RxBus bus) {
        this.rxBus = bus;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        this.rootView = view;
        // Let the load-more row span every column of the staggered grid
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * A null or empty title changes only the progress visibility, and keeps the previous text and
     * tap handler.
     */
    public void setState(String title, boolean hide) {
        loadMoreProgress.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
            if (retrySubscription != null) {
                retrySubscription.unsubscribe();
                retrySubscription = null;
            }
            if (rxBus != null) {
                String retryStr = rootView.getContext().getString(R.string.load_more_click_retry);
                if (title.equals(retryStr)) {
                    retrySubscription = RxView.clicks(rootView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            rxBus.post(new BackTrigger());
                        }
                    });
                }
            }
        }
    }
}
