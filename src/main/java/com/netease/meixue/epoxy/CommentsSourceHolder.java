/*
 * Shows one comment-source row as a type label and a title, and turns a tap on the row into a
 * CommentsHolder event. Epoxy calls bindView first, which fills the annotated fields through
 * ButterKnife and keeps the item view. bindSource must come after that, because it reads the item
 * view's Context to resolve the label through ContentTypeLabels and uses the same view as the
 * click target.
 */
package com.netease.meixue.epoxy;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.CommentsSource;
import com.netease.meixue.event.CommentsHolder;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.ContentTypeLabels;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class CommentsSourceHolder extends EpoxyHolder {

    @BindView(R.id.tv_comments_source_tag)
    TextView mTag;
    @BindView(R.id.tv_comments_source_content)
    TextView mContent;
    /**
     * Kept from bindView so bindSource can reach a Context and use the whole row as the tap
     * target.
     */
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

    /**
     * A null source leaves the views untouched. A tap posts a CommentsHolder for this source on
     * bus, after the click stream is given a 200 ms window through throttleFirst.
     */
    public void bindSource(final CommentsSource source, final EventBus bus) {
        if (source != null) {
            // The label text comes from the source's resType, resolved against the row's Context.
            mTag.setText(ContentTypeLabels.getTypeLabel(source.resType, rootView.getContext()));
            mContent.setText(source.title);

            RxView.clicks(rootView).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    bus.post(new CommentsHolder(source));
                }
            });
        }
    }
}
