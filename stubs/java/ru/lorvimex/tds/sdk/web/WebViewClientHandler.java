// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.web;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Catches the page's form post, which an HTML challenge sends to an address whose query is the
 * answer, and hands the answer on instead of loading it.
 */
public class WebViewClientHandler extends WebViewClient {
    public interface ChallengeDataListener {
        void onChallengeData(String challengeData);
    }

    private final ChallengeDataListener listener;

    public WebViewClientHandler(ChallengeDataListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri address = request.getUrl();
        listener.onChallengeData(address.getEncodedQuery() != null ? address.getEncodedQuery() : "");
        return true;
    }
}
