package org.valnoria.mobile.about;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Written from its caller (AboutFragment, on TV where no browser is at hand): shows the page
 * given as EXTRA_URL in a web view.
 */
public class AboutTvWebActivity extends FragmentActivity {
    public static final String EXTRA_URL = "EXTRA_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, link taps load inside this web view instead of going to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without the extra, the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
