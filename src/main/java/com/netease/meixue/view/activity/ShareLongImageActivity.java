/*
 * Produces a long image and offers it for sharing or saving. onCreate hides the action buttons,
 * shows the back image if a path was given, and hands the share info, topic and cookie map to the
 * presenter before calling generateLongPic. The presenter answers through the Callback methods
 * here. onPrepareShare loads the page into the WebView, and each onPageFinished asks the presenter
 * to capture it. onImageReady then shows the picture and reveals the buttons, or reports an error
 * for a null file.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.di.component.ShareLongImageComponent;
import com.netease.meixue.presenter.LongPicSharePresenter;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds a long share picture: the presenter prepares the share page, the page is loaded in a
 * WebView and captured once loaded, and the picture is shown with its share and save buttons.
 */
public class ShareLongImageActivity extends BaseActivity implements LongPicSharePresenter.Callback {
    private static final String EXTRA_SHARE_INFO = "share_info";
    private static final String EXTRA_TOPIC = "share_topic";
    private static final String EXTRA_BACK_IMAGE = "share_back_image";
    private static final String EXTRA_PARAMS = "share_params";

    @BindView(R.id.share_long_image_web) WebView mWebView;
    @BindView(R.id.share_long_image_preview) BeautyImageView mPreview;
    @BindView(R.id.share_long_image_actions) View mActions;

    @Inject
    LongPicSharePresenter presenter;

    public static Intent newIntent(Context context, ShareInfo shareInfo, String topic, String backImgPath,
                                   Map<String, String> userMapFromCookie) {
        Intent intent = new Intent(context, ShareLongImageActivity.class);
        intent.putExtra(EXTRA_SHARE_INFO, shareInfo);
        intent.putExtra(EXTRA_TOPIC, topic);
        intent.putExtra(EXTRA_BACK_IMAGE, backImgPath);
        // Copied into a HashMap because the map travels as a Serializable extra; a null map is
        // stored as null.
        intent.putExtra(EXTRA_PARAMS, userMapFromCookie == null ? null : new HashMap<>(userMapFromCookie));
        return intent;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_long_image);
        ButterKnife.bind(this);
        ShareLongImageComponent.builder().setComponent(getApplicationComponent()).build().inject(this);
        setIsToolbarVisible(true);
        setToolbarTitle(R.string.share_long_image_title);

        // The buttons stay hidden until onImageReady gets a file, so nothing can be shared or
        // saved before a picture exists.
        mActions.setVisibility(View.GONE);
        String backImgPath = getIntent().getStringExtra(EXTRA_BACK_IMAGE);
        // An empty or missing path leaves the preview unset until the generated image arrives.
        if (!TextUtils.isEmpty(backImgPath)) {
            mPreview.setImage(new File(backImgPath));
        }
        Serializable params = getIntent().getSerializableExtra(EXTRA_PARAMS);
        // The callback is set before generateLongPic so that the presenter's replies reach this
        // activity.
        presenter.setCallback(this);
        // A missing or non-Map params extra becomes an empty map, so the presenter never gets
        // null; the unchecked cast assumes String keys and values, as newIntent writes them.
        presenter.setShareData((ShareInfo) getIntent().getSerializableExtra(EXTRA_SHARE_INFO),
                getIntent().getStringExtra(EXTRA_TOPIC),
                params instanceof Map ? (Map<String, String>) params : new HashMap<String, String>());
        presenter.generateLongPic();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onPrepareShare(Map<String, String> shareParams, String loadUrl) {
        // JavaScript and the client are set up before loadUrl so the first onPageFinished is
        // already seen.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for one load, for example on redirects,
                // and each call starts another capture.
                presenter.captureWebView(view);
            }
        });
        mWebView.loadUrl(loadUrl);
    }

    @Override
    public void onImageReady(File imageFile) {
        // A null file is treated as a failed capture: the error toast shows and the buttons stay
        // hidden.
        if (imageFile == null) {
            onError();
            return;
        }
        mPreview.setImage(imageFile);
        mActions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaved() {
        ToastManager.getInstance().show(R.string.share_long_image_saved);
    }

    @Override
    public void onError() {
        ToastManager.getInstance().show(R.string.share_long_image_failed);
    }

    @OnClick({R.id.share_long_image_wx_friends, R.id.share_long_image_wx_timeline, R.id.share_long_image_weibo,
            R.id.share_long_image_save})
    public void actionClick(View view) {
        // Each of the three share buttons maps to its ShareData type; the save button only saves
        // to the gallery.
        int id = view.getId();
        if (id == R.id.share_long_image_wx_friends) {
            presenter.share(this, ShareData.Type.SHARE_WECHAT_FRIENDS, null);
        } else if (id == R.id.share_long_image_wx_timeline) {
            presenter.share(this, ShareData.Type.SHARE_WECHAT_TIMELINE, null);
        } else if (id == R.id.share_long_image_weibo) {
            presenter.share(this, ShareData.Type.SHARE_WEIBO, null);
        } else if (id == R.id.share_long_image_save) {
            presenter.saveToGallery();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with setCallback in onCreate; the presenter is released before the activity's own
        // teardown.
        presenter.release();
        super.onDestroy();
    }
}
