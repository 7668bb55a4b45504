/*
 * Derives image size and thumbnail URL for a ResourceContent, and prefetches images into Fresco's
 * disk cache. buildResourceImage takes width from the screen, height from resType, picks a source
 * (mostly a rotating background image with a type-specific fallback) and asks ImageUtils for a
 * URL. processImageUrl maps a numeric type to one ImageUtils URL builder and hands the result to
 * loadImage.
 */
package com.netease.meixue.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.data.model.content.TagContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.model.content.VideoContent;

public class ResourceImageUtils {
    public static ResourceContentImage buildResourceImage(ResourceContent resourceContent, boolean allowAnim) {
        ResourceContentImage resourceImage = null;
        String imageUrl = null;
        String imageSource = null;
        int width = 0, height = 0;
        boolean isAnimated = false;
        if (resourceContent != null) {
            // Two columns share the screen minus 45dp: a 1080px screen where 45dp is 135px gives
            // (1080 - 135) / 2 = 472.
            width = (DeviceUtils.getScreenWidth(AndroidApplication.me) - DeviceUtils.dpToPx(AndroidApplication.me, 45)) / 2;
            // Each case casts to the subclass for its resType, so a mismatched object throws
            // ClassCastException. Unlisted types keep height 0 and null URLs, yet a
            // ResourceContentImage is still returned.
            switch (resourceContent.resType) {
                case ResourceType.REPO: // repo
                    // Height is two thirds of width: 472 gives 314 after truncation.
                    height = (int) (width * 2.0f / 3);
                    RepoContent repoContent = (RepoContent)resourceContent;
                    imageSource = getBackgroundImage(resourceContent);
                    if (!StringUtils2.isNotEmpty(imageSource)) {
                        imageSource = repoContent.imageUrl;
                    }
                    imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, height);
                    break;
                case ResourceType.TAG: // tag
                    // Ratio 193:165, also used for URL_SCHEME and QUESTION: width 472 gives 552.
                    height = (int) (width * 193.0f / 165);
                    TagContent tagContent = (TagContent) resourceContent;
                    imageSource = getBackgroundImage(resourceContent);
                    if (!StringUtils2.isNotEmpty(imageSource)) {
                        imageSource = tagContent.backgroundUrl;
                    }
                    imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, height);
                    break;
                case ResourceType.VIDEO: // video
                    height = (int) (width * 2.0f / 3);
                    VideoContent videoContent = (VideoContent) resourceContent;
                    imageSource = videoContent.imageUrl;
                    // An animated image is chosen only when allowAnim is set, Wi-Fi is connected
                    // and the imageContent URL ends in .gif or .webp in any letter case;
                    // imageSource stays the static imageUrl either way.
                    if (allowAnim && NetworkUtils.isWifiConnected(AndroidApplication.me) && videoContent.imageContent != null
                            && StringUtils2.isNotEmpty(videoContent.imageContent.url)
                            && (videoContent.imageContent.url.toLowerCase().endsWith(".gif")
                            || videoContent.imageContent.url.toLowerCase().endsWith(".webp"))) {
                        // WebP URLs are used unchanged, while GIFs go through buildThumbnailUrl
                        // with height 0 and the last flag true.
                        if (videoContent.imageContent.url.toLowerCase().endsWith(".webp")) {
                            imageUrl = videoContent.imageContent.url;
                        } else {
                            // use resized image
                            imageUrl = ImageUtils.buildThumbnailUrl(videoContent.imageContent.url, width, 0, true);
                        }
                        isAnimated = true;
                    } else {
                        imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, height);
                    }
                    break;
                case ResourceType.NOTE: // note
                    NoteContent noteContent = (NoteContent) resourceContent;
                    // Here a background image is never the source: the first imageArray entry is
                    // used only when StringUtils2.isNotEmpty fails for the background and passes
                    // for imageArray; every other case uses productImageUrl.
                    if (!StringUtils2.isNotEmpty(getBackgroundImage(resourceContent)) && StringUtils2.isNotEmpty(noteContent.imageArray)) {
                        imageSource = noteContent.imageArray.get(0);
                    } else {
                        imageSource = noteContent.productImageUrl;
                    }
                    imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, width);
                    height = width;
                    break;
                case ResourceType.URL_SCHEME: // url scheme
                    height = (int) (width * 193.0f / 165);
                    UrlSchemaContent urlSchemaContent = (UrlSchemaContent) resourceContent;
                    imageSource = getBackgroundImage(resourceContent);
                    if (!StringUtils2.isNotEmpty(imageSource)) {
                        imageSource = urlSchemaContent.backgroundUrl;
                    }
                    imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, height);
                    break;
                case ResourceType.QUESTION: // question
                    height = (int) (width * 193.0f / 165);
                    QuestionContent questionContent = (QuestionContent) resourceContent;
                    imageSource = getBackgroundImage(resourceContent);
                    if (!StringUtils2.isNotEmpty(imageSource)) {
                        imageSource = questionContent.imageUrl;
                    }
                    imageUrl = ImageUtils.getStaticThumbnailUrl(imageSource, width, height);
                    break;
                default:
                    break;
            }
            resourceImage = new ResourceContentImage(width, height, imageSource, imageUrl, isAnimated);
        }

        return resourceImage;
    }

    private static String getBackgroundImage(ResourceContent resourceContent) {
        String backgroundImage = null;
        if (StringUtils2.isNotEmpty(resourceContent.backgroundImgList)) {
            // The display index wraps around the list: index 5 over 3 images selects index 2.
            int index = resourceContent.currentBackgroundDisplayIndex % resourceContent.backgroundImgList.size();
            backgroundImage = resourceContent.backgroundImgList.get(index);
        }
        return backgroundImage;
    }

    public static void processImageUrl(String originUrl, int type, int width, int height, boolean resize) {
        if (!TextUtils.isEmpty(originUrl)) {
            String requestUrl = null;
            // Type 1 uses getFillThumbnailUrl, 2 getCropThumbnailUrl, 3 getThumbnailUrl, 4 the
            // original URL unchanged, and any other value getStaticThumbnailUrl.
            switch(type) {
                case 1:
                    requestUrl = ImageUtils.getFillThumbnailUrl(originUrl, width, height);
                    break;
                case 2:
                    requestUrl = ImageUtils.getCropThumbnailUrl(originUrl, width, height);
                    break;
                case 3:
                    requestUrl = ImageUtils.getThumbnailUrl(originUrl, width, height);
                    break;
                case 4:
                    requestUrl = originUrl;
                    break;
                default:
                    requestUrl = ImageUtils.getStaticThumbnailUrl(originUrl, width, height);
                    break;
            }
            loadImage(requestUrl, width, height, resize);
        }
    }

    public static void loadImage(String url, int width, int height, boolean resize) {
        if (!TextUtils.isEmpty(url)) {
            com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            // Resize options apply only when requested and both sides are positive; the request
            // only fills the disk cache, at MEDIUM priority.
            if (resize && width > 0 && height > 0) {
                requestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
            }
            com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.setRequestPriority(com.facebook.imagepipeline.common.Priority.MEDIUM).build();
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToDiskCache(request, null);
        }
    }
}
