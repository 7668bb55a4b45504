/*
 * Holds the views of one category tag cell: it fills the title and icon from a tag and turns each
 * click on the whole cell into a CategoryTagInfo event posted on an RxBus. The hot-scene flag
 * given at construction decides which of two image stubs is inflated. bindView must run before
 * bind, because it sets rootView and imageView, which bind reads.
 */
package com.netease.meixue.category.viewholder.items;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.category.model.CategoryTagInfo;
import com.netease.meixue.data.model.home.classify.CategoryInfo;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

public class CategoryTagItemHolder extends EpoxyHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stub_normal)
    ViewStub stubNormal;
    @BindView(R.id.stub_hot_scene)
    ViewStub stubHotScene;

    private View rootView;
    private BeautyImageView imageView;
    /**
     * Fixed for the life of the holder. It picks the stub in bindView and is copied into every
     * posted click event.
     */
    private boolean hotScene;

    public CategoryTagItemHolder(boolean isHotScene) {
        this.hotScene = isHotScene;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        rootView = view;
        // Only one stub is inflated, so this cell never shows the other layout variant. imageView
        // is that inflated view cast to BeautyImageView.
        if (hotScene) {
            imageView = (BeautyImageView) stubHotScene.inflate();
        } else {
            imageView = (BeautyImageView) stubNormal.inflate();
        }
    }

    public void bind(final RxBus rxBus, final CategoryInfo.Tag tag, final int modulePosition, final int itemPosition) {
        // A null tag leaves the views as they were and registers no click handler.
        if (tag == null) {
            return;
        }

        tvTitle.setText(tag.name);
        if (imageView != null) {
            // An empty or null icon clears the image, so the cell does not keep a picture from an
            // earlier bind.
            if (TextUtils.isEmpty(tag.icon)) {
                imageView.clearImage();
            } else {
                imageView.setImage(tag.icon);
            }
        }
        // Each event carries the tag and positions captured by this call. When rxBus is null, the
        // click is ignored.
        RxView.clicks(rootView).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                if (rxBus != null) {
                    rxBus.post(new CategoryTagInfo(tag, hotScene, modulePosition, itemPosition));
                }
            }
        });
    }
}
