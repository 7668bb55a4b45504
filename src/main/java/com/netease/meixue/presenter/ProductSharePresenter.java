/*
 * Holds the product and sku currently shown and uses them for sharing and click tracking.
 * shareProduct renders a product card bitmap on demand for each share channel and tags share URLs
 * with the current skuId; shareSkuImage shares a screenshot view instead. The share manager and
 * context arrive by field injection after the constructor, which keeps only the click tracker.
 * registerClickCallback gives that tracker its listener and host.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.SkuDetail;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.model.product.ProductV2;
import com.netease.meixue.data.request.product.ItemRequestByName;
import com.netease.meixue.data.request.product.SearchRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.mapper.BrandSummaryMapper;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.social.ScreenshotBitmapLoader;
import com.netease.meixue.social.ShareBitmapLoader;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareDialogFragment;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.ErrorHandler;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import javax.inject.Inject;

public class ProductSharePresenter {

    @Inject
    Context context;

    @Inject
    ShareManager shareManager;

    /**
     * The selected product. Share text, images and the grass flag fall back to it when no sku is
     * set.
     */
    protected ProductV2 product;

    private final GrowGrassPresenter clickTracker;

    protected SkuDetail sku;

    /**
     * Can be set on its own through setSkuId before a sku object exists; setSku overwrites it with
     * the sku's id or with null. Non-empty values are appended to share URLs.
     */
    protected String skuId;

    @Inject
    public ProductSharePresenter(SearchRequest repository, ItemRequestByName brandRepository, BrandSummaryMapper configContainer, GrowGrassPresenter clickPresenter, MediaQueryRequest dataRepository) {
        clickTracker = clickPresenter;
    }

    public ProductV2 getProduct() {
        return product;
    }

    public String getProductId() {
        return getProduct() == null ? null : getProduct().id;
    }

    public void setProduct(ProductV2 product) {
        this.product = product;
    }

    public SkuDetail getSku() {
        return sku;
    }

    public void setSku(SkuDetail sku) {
        this.sku = sku;
        // Keeps skuId in step with the sku, so clearing the sku also drops the id used for share
        // URLs and tracking.
        this.skuId = sku == null ? null : sku.getSkuId();
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }

    public boolean isGrass() {
        // The sku's flag wins over the product's, and with neither set the result is false.
        // setGrassFlag writes to the same place.
        if (sku != null) {
            return sku.isGrassFlag();
        } else if (product != null) {
            return product.grassFlag;
        }
        return false;
    }

    public String getMainImageUrl() {
        String productImageUrl = null;
        // With no sku, this is the first product image. With a sku, it is the sku's first image,
        // or null if the sku has none; the product image is not used as a fallback then.
        if (sku == null && StringUtils2.isNotEmpty(product.images)) {
            productImageUrl = product.images.get(0).url;
        } else if (sku != null && sku.getImages() != null && sku.getImages().length > 0) {
            productImageUrl = sku.getImages()[0].url;
        }
        return productImageUrl;
    }

    public void setGrassFlag(boolean grassFlag) {
        if (sku != null) {
            sku.setGrassFlag(grassFlag);
        } else if (product != null) {
            product.grassFlag = grassFlag;
        }
    }

    public void registerClickCallback(BaseClickPresenter.ClickListener<BaseClickSummary> clickListener) {
        clickTracker.setListener(clickListener);
        clickTracker.setHost(clickListener);
    }

    public void shareProduct(final BaseTrackingFragment fragment, final ShareInfoMap shareInfoMap, final View shareView) {
        // 分享时需要重新加载商品图片
        String productImageUrl = null;
        // A sku image counts only when it exists and is not a note image. Otherwise the product's
        // first image is tried under the same rule, and null remains if both fail.
        if (sku != null && sku.getImages() != null && sku.getImages().length != 0 && !sku.getImages()[0].noteImg) {
            productImageUrl = sku.getImages()[0].url;
        }
        if (TextUtils.isEmpty(productImageUrl)) {
            if (product.images != null && !product.images.isEmpty() && product.images.get(0) != null && !product.images.get(0).noteImg) {
                productImageUrl = product.images.get(0).url;
            } else {
                productImageUrl = null;
            }
        }
        final String imageUrl = productImageUrl;
        final String colorBlockUrl = sku != null ? sku.colorBlockUrl : null;
        ShareData shareData = new ShareBuilder(fragment.getContext())
                .setCallback(shareCallback)
                .setPageName(fragment.getPageId())
                .setShareInfoMap(appendSkuToShareInfo(shareInfoMap))
                .setEventListener(new ShareBitmapLoader() {
                    @Override
                    public rx.Observable<Bitmap> createShareBitmap(String channel, int channelType) {
                        // Example: the "weibo" channel gets a 500 by 500 bitmap, and every other
                        // channel gets 120 by 120.
                        int size = TextUtils.equals(channel, "weibo") ? 500 : 120;
                        return ProductSharePresenter.this.createShareBitmap(shareView, size, imageUrl, colorBlockUrl);
                    }
                })
                .setUseNativeUi(true)
                .setReferer("OnShareProduct")
                .build();
        shareManager.setInterceptor(new ShareDialogFragment.ShareInterceptor() {
            @Override
            public boolean shouldHideItem(int itemId) {
                boolean handled = false;
                // 7: 复制链接
                if (itemId == 7) {
                    // The copied link carries the skuId in the same way as the shared URL; with no
                    // share info, an empty string is copied.
                    String shareUrl = shareInfoMap == null || shareInfoMap.externShareInfo == null ? "" : appendSkuQuery(shareInfoMap.externShareInfo.shareUrl);
                    ErrorHandler.copyToClipboard(fragment.getContext(), shareUrl);
                    ToastManager.getInstance().show(R.string.clipboard_copy_success);
                    handled = true;
                }
                // Returns true only for id 7, after the copy and toast; every other item gets
                // false.
                return handled;
            }
        });
        shareManager.show(shareData, fragment.getChildFragmentManager());
    }

    /**
     * Shares the image produced by the screenshot view on one channel and adds the caller's
     * callback as an extra channel. product must already be set, because its share info is read
     * directly.
     */
    public void shareSkuImage(int channelType, String fileName, Fragment fragment, SpecialShareScreenshotView shareScreenshotView, ShareResultCallback callback) {
        ShareData shareData = new ShareBuilder(fragment.getContext())
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setEventListener(new ScreenshotBitmapLoader(shareScreenshotView, fileName, product.shareInfoMap == null || product.shareInfoMap.externShareInfo == null ? null : product.shareInfoMap.externShareInfo.shareUrl))
                .setCallback(shareCallback)
                .setShareInfoMap(appendSkuToShareInfo(product.shareInfoMap))
                .setChannelTypesImage()
                .build();
        shareManager.shareWithCallbacks(fragment.getActivity(), channelType, shareData);
    }

    private ShareInfoMap appendSkuToShareInfo(ShareInfoMap map) {
        // Without a map or a skuId, the map passed in is returned unchanged. Otherwise the URL is
        // edited on the object returned by map.copy(), not on the argument.
        if (map != null && !TextUtils.isEmpty(skuId)) {
            map = map.copy();
            if (map != null && map.externShareInfo != null) {
                map.externShareInfo.shareUrl = appendSkuQuery(map.externShareInfo.shareUrl);
            }

        }
        return map;
    }

    private String appendSkuQuery(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(skuId)) {
                // Adds skuId as a new query or as an extra parameter: with skuId 12, "item"
                // becomes "item?skuId=12" and "item?a=1" becomes "item?a=1&skuId=12".
                url = TextUtils.isEmpty(Uri.parse(url).getQuery()) ? String.format("%s?%s=%s", url, "skuId", skuId) : String.format("%s&%s=%s", url, "skuId", skuId);
            }
        }
        return url;
    }

    public void openReviewEditor() {
        clickTracker.growGrass(null, getProductId(), skuId, 0, null);
    }

    public void openReviewList() {
        clickTracker.removeGrass(getProductId(), skuId);
    }

    public void onStop() {
        clickTracker.stop();
        // shareManager is an injected field, so it is null-checked in case injection has not
        // happened yet.
        if (shareManager != null) {
            shareManager.dismissLoading(false);
        }
    }

    public void onResume() {
        clickTracker.clear();
        if (shareManager != null) {
            shareManager.release();
        }
    }

    /**
     * Builds the share text from the product and sku current at the moment of sharing, so later
     * setProduct or setSku calls change what is shared.
     */
    private final ShareTextProvider shareCallback = new ShareTextProvider() {
        @Override
        public String getShareTitle(String type, int channelType) {
            String title = null;
            if (context != null && product != null) {
                // Four space-separated parts: the brand's main name and then its other name (zh
                // first when getMainName() is 0), the product name chosen by mainName, and the sku
                // value. A missing brand or sku gives empty parts; for example, no brand, mainName
                // 0, zh name Lip and no sku gives "  Lip ".
                title = String.format("%s %s %s %s", product.brand == null ? "" : (product.brand.getMainName() == 0 ? product.brand.getZhName() : product.brand.getEnName()), product.brand == null ? "" : (product.brand.getMainName() == 0 ? product.brand.getEnName() : product.brand.getZhName()), product.mainName == 0 ? product.zhName : product.enName, sku == null ? "" : sku.getValue());
            }
            return title;
        }

        @Override
        public String getShareSubTitle(String type, int channelType) {
            String description = null;
            if (context != null) {
                // Falls back to the default description string when there is no product or its
                // detail text is empty; the result is null only when context is missing.
                if (product == null) {
                    description = context.getString(R.string.default_share_desc);
                } else if (TextUtils.isEmpty(product.detail)) {
                    description = context.getString(R.string.default_share_desc);
                } else {
                    description = product.detail;
                }
            }
            return description;
        }
    };

    private rx.Observable<Bitmap> createShareBitmap(final View shareView, final int size, final String productImageUrl, final String colorBlockUrl) {
        // Resizes shareView to size by size and the colour block to a quarter of that, using
        // integer division; for example, 500 gives 125 and 120 gives 30.
        ViewGroup.LayoutParams layoutParams = shareView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        shareView.setLayoutParams(layoutParams);
        // 商品图片
        final BeautyImageView ivProduct = (BeautyImageView) shareView.findViewById(R.id.iv_product_cover);
        ivProduct.setResizeType(2);
        // 色块
        final BeautyImageView ivColor = (BeautyImageView) shareView.findViewById(R.id.iv_color_block);
        ViewGroup.LayoutParams layoutParamsColor = ivColor.getLayoutParams();
        layoutParamsColor.width = size / 4;
        layoutParamsColor.height = size / 4;
        ivColor.setLayoutParams(layoutParamsColor);
        ivColor.setResizeType(2);
        // Both images are cleared before loading, so the previous share's images are not left
        // showing while the new ones load.
        ivColor.clearImage();
        ivProduct.clearImage();
        rx.Observable<Boolean> loadColorObservable = loadImageObservable(ivColor, colorBlockUrl);
        rx.Observable<Boolean> loadProductObservable = loadImageObservable(ivProduct, productImageUrl);

        // zip waits for one result from each load. It then hides the colour block if the product
        // image failed and draws the whole view onto a white ARGB_8888 bitmap of size by size.
        return rx.Observable.zip(loadProductObservable, loadColorObservable, new rx.functions.Func2<Boolean, Boolean, Bitmap>() {
            @Override
            public Bitmap call(Boolean productSuccess, Boolean colorSuccess) {
                if (!productSuccess) {
                    ivColor.setVisibility(View.GONE);
                } else {
                    ivColor.setVisibility(View.VISIBLE);
                }
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                shareView.draw(canvas);
                return bitmap;
            }
        });
    }

    private rx.Observable<Boolean> loadImageObservable(final BeautyImageView ivProduct, final String productImageUrl) {
        // Emits a single true or false for the load and then unsubscribes instead of completing;
        // zip needs only that one item from each side.
        return rx.Observable.create(new rx.Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final rx.Subscriber<? super Boolean> subscriber) {
                ivProduct.loadUrl(productImageUrl, new BeautyImageView.ImageLoadListener() {
                    @Override
                    public void onSuccess(com.facebook.imagepipeline.image.ImageInfo imageInfo) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(true);
                            subscriber.unsubscribe();
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(false);
                            subscriber.unsubscribe();
                        }
                    }
                });
                ivProduct.invalidate();
            }
        });
    }
}
