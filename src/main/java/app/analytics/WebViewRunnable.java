package app.analytics;

import android.webkit.WebView;

import app.capture.WebViewUtils;

/**
 * A step of the session recorder on a web view, run on the main thread; kind says which.
 * Kind 2: asks the page for the boxes of the elements to mask (answered through hideViews).
 */
public final class WebViewRunnable implements Runnable {
    public final int kind;
    public final WebView webView;

    public WebViewRunnable(int kind, WebView webView) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                WebViewUtils.queryElements(webView);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
