/*
 * Opens a URL inside the app under a given title, both travelling as intent extras. getTitleString
 * reads the title extra, which the base class applies in onCreate before the layout is set. A
 * plain WebViewClient keeps link taps loading in this view rather than passing them to another
 * app.
 */
package com.zq.app.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zq.app.lib.R;
import com.zq.app.lib.base.BaseActivity;

/**
 * A web page with the given title.
 */
public class WebViewActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /**
     * Building the intent here keeps the extra keys in step with what onCreate and getTitleString
     * read back.
     */
    public static Intent createIntent(Context context, String title, String url) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_URL, url);
    }

    @Override
    protected String getTitleString() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
