/*
 * Lays ImageTagView children over an image, placing each tag from its fractional x and y position.
 * Positions come from setImageLayout (image size, scroll offset, tag size) when it has been
 * called, and otherwise from this container's own size. setImageTags stores the list, and
 * layoutTags rebuilds all children. In drag mode a shared ImageTagClickView popup sends delete or
 * edit choices to the listener and removes the chosen tag view.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.StringUtils2;

import java.util.List;

public class ImageTagContainer extends FrameLayout {
    private List<ImageTag> tags;
    private int imageWidth;
    private int imageHeight;
    private int scrollOffset;
    private int tagSize;

    private boolean dragEnabled = false;
    /**
     * Becomes true on the first setImageLayout call and is never reset. It switches both filtering
     * and positioning to the supplied image metrics.
     */
    private boolean sizeReady = false;

    private ImageTagClickView clickView;

    private ImageTagListener listener;

    public ImageTagContainer(Context context) {
        super(context);
    }

    public ImageTagContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageTagContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ImageTagListener {
        void onTagEdit(ImageTag imageTag);

        void onTagDelete(ImageTag imageTag);
    }

    public void setImageTagListener(ImageTagListener listener) {
        this.listener = listener;
    }

    public void setImageTags(List<ImageTag> imageTags, boolean layout) {
        tags = imageTags;

        // The filter runs only after setImageLayout has been called. It drops tags whose scrolled
        // y lies more than half a tag above the top. For example, y 0.1, height 1000, offset 150
        // and tagSize 40 gives -50 < -20, so that tag is dropped.
        if (sizeReady && StringUtils2.isNotEmpty(tags)) {
            // The filtered copy replaces the field, so the caller's list itself is not modified.
            tags = Lists.newArrayList(Iterables.filter(tags, new com.google.common.base.Predicate<ImageTag>() {
                @Override
                public boolean apply(ImageTag input) {
                    float imageTagY = input.y * imageHeight - scrollOffset;

                    return imageTagY >= -tagSize / 2 || imageTagY > tagSize / 2;
                }
            }));
        }

        if (layout) {
            layoutTags();
        }
    }

    public void setImageTagDragEnable(boolean enable) {
        dragEnabled = enable;
        if (dragEnabled) {
            // Each call with true creates a fresh popup and subscription. Calling with false keeps
            // the existing popup.
            clickView = new ImageTagClickView(getContext());
            clickView.getClickSubject().subscribe(new rx.functions.Action1<View>() {
                @Override
                public void call(View view) {
                    final ImageTagView imageTagView = (ImageTagView) view;
                    // The Integer tag was set by ImageTagClickView just before emitting: 0 for
                    // delete, 1 for edit. Either choice removes the view from this container.
                    switch ((Integer)imageTagView.getTag()) {
                        case 0:
                            if (listener != null) {
                                listener.onTagDelete(imageTagView.getImgTag());
                            }
                            removeView(imageTagView);
                            break;
                        case 1:
                            if (listener != null) {
                                listener.onTagEdit(imageTagView.getImgTag());
                            }
                            removeView(imageTagView);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    public void setImageLayout(int width, int height, int scrollOffset, int tagSize) {
        sizeReady = true;
        this.imageWidth = width;
        this.imageHeight = height;
        this.scrollOffset = scrollOffset;
        this.tagSize = tagSize;
    }


    public void layoutTags() {
        // Posting defers the rebuild until after pending layout, so getWidth and getHeight are
        // valid on the fallback path. Removing all views first means repeated calls do not stack
        // duplicate tags.
        post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                if (tags != null && tags.size() > 0) {
                    for (ImageTag tag : tags) {
                        addTag(tag);
                    }
                }
            }
        });
    }

    private void addTag(ImageTag tag) {
        float imageTagY;
        if (sizeReady) {
            // With image metrics, y is shifted by the scroll offset and by half a tag. Without
            // them, y is scaled by this container's height alone.
            imageTagY = tag.y * imageHeight - scrollOffset + tagSize / 2;
        } else {
            imageTagY = tag.y * getHeight();
        }
        int tempImageWidth = sizeReady ? imageWidth : getWidth();

        ImageTagView imageTagView = new ImageTagView(getContext(), ImageTagContainer.this, tag, dragEnabled);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, DeviceUtils.dpToPx(getContext(), 32.0F));
        layoutParams.leftMargin = (int) (tag.x * tempImageWidth);
        // The view is 32dp tall and its top sits 16dp above imageTagY, so the tag is vertically
        // centered on that point.
        layoutParams.topMargin = (int) (imageTagY - DeviceUtils.dpToPx(getContext(), 16.0F));

        imageTagView.setText(tag.name);

        // Estimates the tag's on-screen width as the measured text width plus 28dp of fixed extra
        // width.
        int width = (int) Layout.getDesiredWidth(tag.name, imageTagView.getPaint())
                + DeviceUtils.dpToPx(getContext(), 28.0F);
        // Shifts a tag that would overflow the right edge so it ends at the edge, and writes the
        // new fraction back. For example, width 1000, x 0.9 and tag width 200 gives 1100 >= 1000,
        // so left becomes 800 and x becomes 0.8.
        if (layoutParams.leftMargin + width >= tempImageWidth) {
            layoutParams.leftMargin = tempImageWidth - width;
            imageTagView.setImageTagX((float) layoutParams.leftMargin / (float) tempImageWidth);
        }
        imageTagView.getOnSelectPusher().subscribe(new rx.functions.Action1<View>() {
            @Override
            public void call(View view) {
                clickView.showAt(view);
            }
        });

        addView(imageTagView, layoutParams);
    }


}
