/*
 * Abstract share card: a frame that inflates a common base layout holding a blurred background
 * image, then places a content layout chosen by the subclass into that layout's container. Callers
 * create a card, may call showQRCode, and subscribe to loadCard. loadCard waits for the cover
 * image, the avatar and a background bitmap, then hands the data to the subclass's bindContent.
 * The composed background bitmap and the layout-change listener both size the background to this
 * view's width and the divider's top plus 30dp, so both depend on the subclass divider having been
 * laid out.
 */
package com.netease.meixue.social.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.imagepipeline.image.ImageInfo;
import com.netease.meixue.R;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.social.cache.ShareImageHelper;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func3;

public abstract class BaseShareCardView extends FrameLayout implements View.OnLayoutChangeListener {

    /**
     * Set by ButterKnife in initViews. loadCard draws the composed background into it, and
     * subclasses hide it in some cover modes.
     */
    @BindView(R.id.iv_blurBg)
    BeautyImageView ivBlurBg;
    /**
     * The subclass content layout. It is inflated once in initViews and returned by
     * getContentView.
     */
    private View contentView;

    public BaseShareCardView(Context context) {
        this(context, null);
    }

    public BaseShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the base layout is added as a child of this frame and the
        // returned root is the frame itself, so the lookup below searches the whole hierarchy.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_share_card_base, this, true);

        // getContentViewLayout is called inside the base constructor, before any subclass
        // constructor body or field initializer runs, so implementations must return a value that
        // does not depend on instance state.
        contentView = View.inflate(getContext(), getContentViewLayout(), null);

        FrameLayout flContainer = (FrameLayout) root.findViewById(R.id.fl_container);
        flContainer.addView(contentView);

        // Binding runs after the content is in the container, so ids inside the subclass layout
        // can be found as well as iv_blurBg.
        ButterKnife.bind(this, this);
    }

    public abstract int getContentViewLayout();

    // Waits for the cover, the avatar and the background bitmap, then binds the card content.
    public <T> Observable<Object> loadCard(final T card, final String imageUrl, final String avatarUrl) {
        // zip fires once each of the three sources has emitted one item. loadCoverImage emits
        // false rather than an error on failure, and loadBlurredAvatar turns errors into a null
        // bitmap, so a failed image still reaches bindContent.
        return Observable.zip(loadCoverImage(getCoverView(), imageUrl),
                loadCoverImage(getAvatarView(), avatarUrl),
                loadBlurredAvatar(imageUrl),
                new Func3<Boolean, Boolean, Bitmap, Object>() {
                    @Override public Object call(Boolean isImageSuccess, Boolean isAvatarSuccess, Bitmap bitmap) {
                        // A null bitmap means the background load failed, so the background is
                        // left as it was. Otherwise the composed image is as wide as this view and
                        // as tall as the divider top plus 30dp: a divider at 600px on a screen
                        // where 30dp is 90px gives a height of 690px.
                        if (null != bitmap) {
                            ivBlurBg.setImageBitmap(ShareImageHelper.composeShareImage(bitmap,
                                    getContext().getResources().getColor(R.color.quoteBackgroundColor),
                                    getWidth(),
                                    getDivider().getTop() + DeviceUtils.dpToPx(getContext(), 30)));
                        }
                        bindContent(card, imageUrl, avatarUrl, isImageSuccess, isAvatarSuccess);
                        // The emitted value is null, so subscribers learn only that binding has
                        // finished.
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    protected abstract <T> void bindContent(T card, String imageUrl, String avatarUrl, Boolean isImageSuccess, Boolean isAvatarSuccess);

    protected abstract View getDivider();

    protected abstract ImageView getQRCodeView();

    protected abstract BeautyImageView getCoverView();

    protected abstract BeautyImageView getAvatarView();

    /**
     * Emits true when the load succeeds with image info and false on failure. The unsubscribed
     * check drops results that arrive after the subscriber has gone.
     */
    protected Observable<Boolean> loadCoverImage(final BeautyImageView imageView, final String url) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override public void call(final Subscriber<? super Boolean> subscriber) {
                imageView.loadUrl(url, new BeautyImageView.ImageLoadListener() {
                    @Override public void onSuccess(ImageInfo imageInfo) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(imageInfo != null);
                        }
                    }

                    @Override public void onFailure() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(false);
                        }
                    }
                });
                imageView.invalidate();
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads a static thumbnail of url, built with the arguments 300 and 150; loadCard passes the
     * cover url here. Any error is printed and replaced by null, so the zip in loadCard still
     * receives its third item.
     */
    protected Observable<Bitmap> loadBlurredAvatar(String url) {
        return ImageUtils.loadBitmapAsync(ImageUtils.getStaticThumbnailUrl(url, 300, 150)).onErrorReturn(new Func1<Throwable, Bitmap>() {
            @Override public Bitmap call(Throwable throwable) {
                throwable.printStackTrace();
                return null;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


    // Appends the share tracking parameters to the URL before encoding it.
    public void showQRCode(String url, int width) {
        StringBuilder content = new StringBuilder(url);

        // The separator depends on whether the URL already has a query: a URL without one gets
        // '?', and a URL with a query such as 'id=1' gets '&'.
        if (TextUtils.isEmpty(Uri.parse(url).getQuery())) {
            content.append("?").append("utm_source=AppShare&utm_medium=qr");
        } else {
            content.append("&").append("utm_source=AppShare&utm_medium=qr");
        }

        // The code is always a 70dp square, whatever width is passed.
        int codeSize = DeviceUtils.dpToPx(getContext(), 70);
        Bitmap bitmap = CodeUtils.createImage(content.toString(), codeSize, codeSize, null);
        getQRCodeView().setImageBitmap(bitmap);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                               int oldBottom) {
        // Does nothing until the view has a width and the divider has been laid out; a divider top
        // of 0 counts as not yet laid out.
        if (null == getDivider() || null == ivBlurBg || getWidth() <= 0 || getDivider().getTop() <= 0) {
            return;
        }

        // Uses the same size as the bitmap composed in loadCard, so the background view matches
        // the image drawn into it.
        RelativeLayout.LayoutParams paramsBlurBg = new RelativeLayout.LayoutParams(
                getWidth(),
                getDivider().getTop() + DeviceUtils.dpToPx(getContext(), 30));
        ivBlurBg.setLayoutParams(paramsBlurBg);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while attached and removed in onDetachedFromWindow, so
        // repeated attach cycles do not stack listeners.
        addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeOnLayoutChangeListener(this);
    }

    public View getContentView() {
        return contentView;
    }

}
