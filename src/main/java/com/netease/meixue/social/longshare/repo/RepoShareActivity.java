/*
 * Renders a repo as a long image by loading content into an off-screen WebView and capturing it
 * once the page finishes loading. onCreate reads the share info, title and content image map from
 * the intent into the presenter, then calls loadContent; the presenter answers through showContent
 * with an image map and a string passed to the WebView. The WebView and its client are created
 * lazily by getShareContentView, and they are released in onDestroy. The client's load listener
 * turns a finished page into generateLongImage and a failed load into a null result.
 */
package com.netease.meixue.social.longshare.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.social.longshare.BaseShareLongImageActivity;
import com.netease.meixue.social.longshare.BaseShareLongImagePresenter;
import com.netease.meixue.social.longshare.ShareWebViewClient;
import com.netease.meixue.social.share.SocialShareManager;
import com.netease.meixue.web.client.WebRequestInterceptor;
import com.netease.meixue.web.resource.WebResourceProvider;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

public class RepoShareActivity extends BaseShareLongImageActivity implements
        RepoSharePresenter.RepoShareView {

    @Inject
    RepoSharePresenter presenter;

    private WebView webView;
    private ShareWebViewClient webViewClient;
    private String repoId;

    /**
     * The id arrives in the noteId parameter but is stored as the repo id; the map is cast to
     * Serializable, so a map type that isn't Serializable throws ClassCastException here.
     */
    public static void start(Context context, String noteId, ShareInfo externalInfo, String shareTitle, Map<String, String> contentImages) {
        Intent starter = new Intent(context, RepoShareActivity.class);
        starter.putExtra("key_external_info", externalInfo);
        starter.putExtra("key_repo_id", noteId);
        starter.putExtra("key_share_title", shareTitle);
        starter.putExtra("key_content_images_provide", (Serializable) contentImages);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // enableSlowWholeDocumentDraw must run before any WebView is created in the process, so it
        // comes before super.onCreate and before the WebView is made in initWebView.
        if (Build.VERSION.SDK_INT >= 21) {
            WebView.enableSlowWholeDocumentDraw();
        }
        super.onCreate(savedInstanceState);
        pageName = "RepoDetail";
        presenter.attachView((RepoSharePresenter.RepoShareView) this);
        initShareView();

        if (getIntent() != null) {
            repoId = getIntent().getStringExtra("key_repo_id");
            // Absent extras give a null ShareInfo and a null title, and the presenter receives
            // them as null.
            presenter.setShareInfo((ShareInfo) getIntent().getSerializableExtra("key_external_info"),
                    getIntent().getStringExtra("key_share_title"));
            presenter.setContentImages((Map<String, String>) getIntent()
                    .getSerializableExtra("key_content_images_provide"));
        }
        // loadContent runs even when there was no intent, with repoId and the presenter's share
        // data left unset.
        presenter.loadContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    protected View getShareContentView() {
        // webView and webViewClient exist only after this first call, so showContent depends on
        // getShareContentView having run before the presenter delivers content.
        if (webView == null) {
            initWebView();
        }
        return webView;
    }

    @Override
    protected BaseShareLongImagePresenter getPresenter() {
        return presenter;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = new WebView(this);
        // Web requests go through an interceptor built from the WebResourceProvider and
        // SocialShareManager singletons.
        webViewClient = new ShareWebViewClient(new WebRequestInterceptor(
                WebResourceProvider.getInstance(), SocialShareManager.getInstance()));
        webViewClient.setPageLoadListener(new ShareWebViewClient.PageLoadListener() {

            @Override
            public void onPageLoaded(WebView view, String url) {
                // The finished WebView is passed straight to the presenter for capture, so no
                // extra delay is added as in the note flow.
                presenter.generateLongImage(view);
            }

            @Override
            public void onPageLoadFailed(WebView view, String failingUrl, String description) {
                RepoShareActivity.this.onLongImageCreated(null);
            }
        });
        webView.setWebViewClient(webViewClient);
        // JavaScript is enabled, and on API 21+ mixed content is always allowed, so http resources
        // also load inside https pages.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void releaseWebView() {
        if (webView != null) {
            // The view is detached from any parent before destroy is called.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView.clearCache(true);
            webView.removeAllViews();
        }
    }

    @Override
    public void showContent(Map<String, String> imageIdUrlMap, String html) {
        // The image map is set on the client before loading starts, so it is in place when the
        // page's requests arrive.
        webViewClient.setImageUrlMap(imageIdUrlMap);
        webView.loadUrl(html);
    }

    @Override
    public String getResourceId() {
        return repoId;
    }

    @Override
    public int getResourceType() {
        // Fixed type code 3, reported together with getResourceId.
        return 3;
    }
}
