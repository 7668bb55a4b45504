/*
 * Shows a web page in a WebView. onCreate binds the layout and configures the WebView, then reads
 * the url and title extras and loads the url. Links clicked in the page load in the same WebView.
 */
package com.netease.meixue.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.wv_web_view)
    WebView mWebView;

    String url;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setLeftIconVisible(true);
        // Runs before loadUrl below, so the first page already loads with JavaScript on and the
        // custom client installed.
        initWebView();

        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }

        setToolbarTitle(title);

        mWebView.loadUrl(url);
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true after loading in this view keeps navigation inside the activity
                // rather than handing the url elsewhere.
                return true;
            }
        });
    }
}
