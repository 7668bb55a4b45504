/*
 * Shows up to three images from a URL list in a row, with a hint for further images and an
 * optional tap that opens a photo browser. setImages fills the three views in order, hides the
 * whole row when there are no URLs, and keeps the full list for openPhotoBrowser. openPhotoBrowser
 * shows every URL, not only the first three, in a PhotoBrowseDialogFragment, starting at the given
 * index. setShowHint and setImageClickEnabled only set flags that setImages reads, so they must be
 * called before it to take effect.
 */
package com.netease.meixue.epoxy;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;

public class Image3Holder extends EpoxyHolder {

    @BindView(R.id.image_container)
    View container;

    @BindViews({R.id.image_0, R.id.image_1, R.id.image_2})
    List<BeautyImageView> imageViews;

    @BindView(R.id.more_image_hint)
    TextView hint;

    private List<String> imageUrls;

    private boolean showHint = true;
    private boolean imageClickEnabled = false;

    private PhotoBrowseDialogFragment browseDialog;

    /**
     * Used when Epoxy creates the holder and binds the view later through bindView.
     */
    public Image3Holder() {

    }

    /**
     * Binds right away, for callers that already have the inflated row.
     */
    public Image3Holder(View root) {
        bindView(root);
    }

    @Override
    protected void bindView(View root) {
        ButterKnife.bind(this, root);
    }

    public void setImages(List<String> urls) {
        imageUrls = urls;

        int size = urls == null ? 0 : urls.size();
        // Caps the count at the number of image views: five URLs fill three views, and a null or
        // empty list gives 0.
        size = Math.min(imageViews.size(), size);

        if (size == 0) {
            container.setVisibility(View.GONE);

        } else {
            container.setVisibility(View.VISIBLE);

            // Hides every slot first so that a reused row with fewer images shows no leftovers;
            // INVISIBLE keeps each slot's space, so the shown images stay in fixed positions.
            for (BeautyImageView iv : imageViews) {
                iv.setVisibility(View.INVISIBLE);
            }

            for (int i = 0; i < size; ++i) {
                final BeautyImageView iv = imageViews.get(i);
                iv.setVisibility(View.VISIBLE);
                iv.setImage(urls.get(i));
            }

            // Compares the full URL count, not the capped one; with five URLs the hint shows and
            // its template is filled with 5.
            if (showHint && urls.size() > imageViews.size()) {
                hint.setVisibility(View.VISIBLE);
                hint.setText(BaseApplication.me.getString(R.string.home_multi_image_label_template, urls.size()));
            } else {
                hint.setVisibility(View.GONE);
            }

            if (imageClickEnabled) {
                for (final BeautyImageView imageView : imageViews) {
                    com.jakewharton.rxbinding.view.RxView.clicks(imageView)
                            .subscribe(new rx.functions.Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    // The index is looked up at click time from the view's place
                                    // in imageViews, so it is 0 to 2.
                                    int index = imageViews.indexOf(imageView);
                                    openPhotoBrowser(index);
                                }
                            });
                }

            }
        }

    }

    public void setCornerRadius(float radius) {
        // Returns early while the views are not yet bound.
        if (imageViews == null || imageViews.isEmpty()) {
            return;
        }

        // One RoundingParams instance is shared by all three view hierarchies.
        RoundingParams params = RoundingParams.fromCornersRadius(radius);
        for (BeautyImageView imageView : imageViews) {
            if (imageView != null) {
                imageView.getHierarchy().setRoundingParams(params);
            }
        }
    }

    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
    }

    public void setImageClickEnabled(boolean imageClickEnabled) {
        this.imageClickEnabled = imageClickEnabled;
    }

    public void openPhotoBrowser(int pos) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }

        // Lists.transform gives a lazy view, which toArray converts once; null entries stay null.
        List<String> qualityUrls = Lists.transform(imageUrls, new Function<String, String>() {
            @Override
            public String apply(String input) {
                return input != null ? ImageUtils.getQualityUrl(input) : null;
            }
        });
        browseDialog = PhotoBrowseDialogFragment.newInstance(qualityUrls.toArray(new String[qualityUrls.size()]), pos);
        // The dialog is shown only when the view's context is an AppCompatActivity; in any other
        // context it is created but never shown.
        if (container.getContext() instanceof AppCompatActivity) {
            browseDialog.show(((AppCompatActivity) container.getContext()).getSupportFragmentManager(), "commentImages");
        }
    }
}
