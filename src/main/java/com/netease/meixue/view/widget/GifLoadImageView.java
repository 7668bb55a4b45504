/*
 * Shows an image inside a layout that holds a cover area and a content drawee, both loaded through
 * Fresco, with an ImageTagContainer laid over them. A plain image goes straight to the content
 * drawee. A GIF either loads its content at once or first shows a static cover, and the content
 * loads only when the cover area is tapped. Each public setter resets the arrow, the progress view
 * and the hint text before loading. The Fresco listeners then hide the cover, report sizes or
 * failures to an optional ImageSizeListener, and trigger tag layout once the content image
 * arrives.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.ImageTag;
import com.netease.meixue.view.CenteredImageDrawable;

import java.io.File;
import java.util.List;

public class GifLoadImageView extends FrameLayout {


    /**
     * Holds the cover drawee plus the arrow, progress and hint views, and is the click target for
     * loading the content on demand.
     */
    private ViewGroup coverContainer;
    private ImageTagContainer tagContainer;

    private SimpleDraweeView coverDrawee;
    private BeautyImageView contentDrawee;
    private View progressAnim;
    private View arrow;
    private TextView text;

    /**
     * Optional callback, checked for null before each use, so callers may never set it.
     */
    private ImageSizeListener imageSizeListener;


    public GifLoadImageView(Context context) {
        super(context);
        initViews();
    }

    public GifLoadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and findViewById can locate them.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_gif_load_image, this, true);

        coverContainer = (ViewGroup) findViewById(R.id.gif_load_image_cover_container);
        tagContainer = (ImageTagContainer) findViewById(R.id.gif_load_image_tag_container);
        coverDrawee = (SimpleDraweeView) findViewById(R.id.gif_load_image_cover_drawee);
        contentDrawee = (BeautyImageView) findViewById(R.id.gif_load_image_content_drawee);
        progressAnim = findViewById(R.id.gif_load_image_progress_anim);
        arrow = findViewById(R.id.gif_load_image_arrow);
        text = (TextView) findViewById(R.id.gif_load_image_text);

        // Both drawees get a CenteredImageDrawable placeholder, so something is drawn while a
        // request is pending or after a Uri.EMPTY clear.
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = coverDrawee.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(new CenteredImageDrawable(getResources()));
            coverDrawee.setHierarchy(hierarchy);
        }

        hierarchy = contentDrawee.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(new CenteredImageDrawable(getResources()));
            contentDrawee.setHierarchy(hierarchy);
        }
    }

    /**
     * Applies the same scale type to cover and content, so the cover does not jump in framing when
     * the content replaces it.
     */
    public void setScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType scaleType) {
        coverDrawee.getHierarchy().setActualImageScaleType(scaleType);
        contentDrawee.getHierarchy().setActualImageScaleType(scaleType);
    }

    public void setImage(File image) {
        // Builds a file-scheme Uri from the absolute path, so Fresco reads the local file rather
        // than treating the path as a network URL.
        Uri uri = new Uri.Builder().scheme("file")
                .path(image.getAbsolutePath()).build();
        progressAnim.setVisibility(GONE);
        arrow.setVisibility(VISIBLE);
        text.setText(R.string.gif_loading_not_load);

        coverContainer.setVisibility(GONE);
        contentDrawee.setVisibility(VISIBLE);
        loadContent(uri);
    }

    public void setImage(String imageUrl) {
        Uri uri = Uri.parse(imageUrl);
        progressAnim.setVisibility(GONE);
        arrow.setVisibility(VISIBLE);
        text.setText(R.string.gif_loading_not_load);

        coverContainer.setVisibility(GONE);
        contentDrawee.setVisibility(VISIBLE);
        loadContent(uri);
    }

    /**
     * The thumbnail URL is computed first and then takes the same path as setImage(String), so no
     * cover is involved.
     */
    public void setImageResized(String imageUrl, int imageWidth, int imageHeight) {
        setImage(ImageUtils.getStaticThumbnailUrl(imageUrl, imageWidth, imageHeight));
    }

    public void setGifImage(final String coverUrl, final String contentUrl, final boolean autoLoad) {
        // Passing -1 for every size fails the ">= 0" checks in setGifImageResized, so both URLs
        // are used unchanged.
        setGifImageResized(coverUrl, -1, -1, contentUrl, -1, -1, autoLoad);
    }

    /**
     * @param autoLoad  should gif be loaded automatically,
     *                  if not, tap the cover to load content
     */
    public void setGifImageResized(final String coverUrl, int coverWidth, int coverHeight,
            final String contentUrl, int contentWidth, int contentHeight, final boolean autoLoad) {
        // Each URL is resized only when both of its dimensions are non-negative. For example,
        // cover 300x-1 keeps the original cover URL, while content 300x200 gets a thumbnail URL.
        String actualCoverUrl = coverUrl;
        if (coverWidth >= 0 && coverHeight >= 0) {
            actualCoverUrl = ImageUtils.getStaticThumbnailUrl(coverUrl, coverWidth, coverHeight);
        }

        String actualContentUrl = contentUrl;
        if (contentWidth >= 0 && contentHeight >= 0) {
            actualContentUrl = ImageUtils.getStaticThumbnailUrl(contentUrl, contentWidth, contentHeight);
        }

        coverContainer.setVisibility(VISIBLE);
        coverDrawee.setVisibility(VISIBLE);
        progressAnim.setVisibility(GONE);
        arrow.setVisibility(VISIBLE);
        text.setText(R.string.gif_loading_not_load);

        // If either URL ends up empty, nothing is loaded and the cover area stays visible with the
        // not-loaded hint.
        if (!TextUtils.isEmpty(actualCoverUrl) && !TextUtils.isEmpty(actualContentUrl)) {
            if (autoLoad) {
                coverContainer.setVisibility(GONE);
                // Clears the cover drawee with Uri.EMPTY, so a cover from an earlier binding is
                // not kept after the content takes its place.
                coverDrawee.setImageURI(Uri.EMPTY);
                loadContent(Uri.parse(actualContentUrl));
            } else {
                // Clears any earlier content, so an old GIF does not show through while the new
                // cover waits for a tap.
                contentDrawee.setImageURI(Uri.EMPTY);
                coverContainer.setVisibility(VISIBLE);
                loadCover(Uri.parse(actualCoverUrl));

                final String clickUrl = actualContentUrl;
                // Each call replaces the previous click listener, so a tap always loads the
                // content URL from the latest call.
                coverContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches to the loading state before the request starts. The content
                        // listener hides the whole cover area once the content succeeds or fails.
                        text.setText(R.string.gif_loading);
                        arrow.setVisibility(GONE);
                        progressAnim.setVisibility(VISIBLE);

                        loadContent(Uri.parse(clickUrl));
                    }
                });
            }
        }
    }

    /**
     * Unlike loadContent, this builds the controller without an old controller and without
     * autoplay, and its callbacks only report cover size or failure.
     */
    private void loadCover(Uri uri) {
        com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> coverControllerListener
                = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                if (imageSizeListener != null) {
                    // Reports the decoded pixel size from Fresco's ImageInfo, which callers can
                    // use to size the view.
                    imageSizeListener.onCoverSize(imageInfo.getWidth(), imageInfo.getHeight());
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (imageSizeListener != null) {
                    imageSizeListener.onCoverFailure(throwable);
                }
            }

        };

        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setControllerListener(coverControllerListener)
                .setUri(uri)
                .build();
        coverDrawee.setController(controller);
    }

    private void loadContent(Uri uri) {
        com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo> contentControllerListener
                = new com.facebook.drawee.controller.BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, com.facebook.imagepipeline.image.ImageInfo imageInfo, Animatable animatable) {
                // Hides the cover and shows the content only once the final image is set, so a
                // tapped cover with its progress animation stays until there is something to
                // replace it.
                coverContainer.setVisibility(GONE);
                contentDrawee.setVisibility(VISIBLE);
                if (imageSizeListener != null) {
                    imageSizeListener.onContentSize(imageInfo.getWidth(), imageInfo.getHeight());
                }

                // Tags are laid out after the content image arrives, so setImageTag with layoutNow
                // false still gets positioned here.
                tagContainer.layoutTags();
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // On failure the cover is also hidden, leaving the content placeholder visible
                // instead of a stuck progress animation.
                coverContainer.setVisibility(GONE);
                contentDrawee.setVisibility(VISIBLE);
                if (imageSizeListener != null) {
                    imageSizeListener.onContentFailure(throwable);
                }
            }

        };

        // Passing the current controller as the old one lets Fresco reuse it. Autoplay starts an
        // animated GIF as soon as it is set.
        com.facebook.drawee.controller.AbstractDraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setControllerListener(contentControllerListener)
                .setOldController(contentDrawee.getController())
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        contentDrawee.setController(controller);
    }

    public void setImageSizeListener(ImageSizeListener listener) {
        this.imageSizeListener = listener;
    }

    public void setImageTag(List<ImageTag> tags) {
        // Passes false, so the tags are placed on the next layoutTags call, which loadContent
        // triggers once the image arrives.
        tagContainer.setImageTags(tags, false);
    }

    public void setImageTagListener(ImageTagContainer.ImageTagListener listener) {
        tagContainer.setImageTagListener(listener);
    }

    public void setImageTags(List<ImageTag> tags, boolean layoutNow) {
        tagContainer.setImageTags(tags, layoutNow);
    }

    public void setImageTagDragEnable(boolean enable) {
        tagContainer.setImageTagDragEnable(enable);
    }

    /**
     * Receives Fresco's final-image and failure callbacks, separately for the cover request and
     * the content request.
     */
    public interface ImageSizeListener {
        void onCoverSize(final int width, final int height);
        void onCoverFailure(Throwable throwable);

        void onContentSize(final int width, final int height);
        void onContentFailure(Throwable throwable);
    }
}
