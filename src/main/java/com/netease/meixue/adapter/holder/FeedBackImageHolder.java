/*
 * Shows one slot of a feedback image picker and reports clicks on it through a PublishSubject.
 * bind builds a fresh FeedBackImage on each call and loads the picture from a local file or a
 * remote uri. setClickAction stamps an action code onto that same FeedBackImage just before
 * emitting it, so subscribers read which click happened from the emitted object.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.data.model.FeedBackImage;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.subjects.PublishSubject;

import java.io.File;

public class FeedBackImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image_candidate)
    BeautyImageView mImageView;

    @BindView(R.id.iv_remove_image)
    View mRemoveIcon;

    public FeedBackImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final PublishSubject<FeedBackImage> listener, final Image image, int position) {
        final FeedBackImage feedBackImage = new FeedBackImage();

        // An empty slot emits action 1 with no image or position set. A filled slot emits 2 for
        // the whole item and 3 for the remove icon, and both listeners share one FeedBackImage, so
        // its action holds whichever was clicked last.
        if (image == null) {
            if (listener != null) {
                setClickAction(itemView, 1, feedBackImage, listener);
            }
        } else {
            feedBackImage.setImage(image);
            feedBackImage.setPosition(position);
            if (image.isLocal()) {
                mImageView.setImage(new File(image.getUri()));
            } else {
                mImageView.setImage(image.getUri());
            }
            if (listener != null) {
                setClickAction(itemView, 2, feedBackImage, listener);
                setClickAction(mRemoveIcon, 3, feedBackImage, listener);
            }
            mRemoveIcon.setVisibility(View.VISIBLE);

        }
    }

    private void setClickAction(View view, final int action, final FeedBackImage image,
                                final PublishSubject<FeedBackImage> listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image.setAction(action);
                listener.onNext(image);
            }
        });
    }
}
