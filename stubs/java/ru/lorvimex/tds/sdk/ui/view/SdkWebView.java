// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import ru.lorvimex.tds.sdk.web.WebViewClientHandler;

/** The web view an HTML challenge is shown in. */
public class SdkWebView extends WebView {
    public SdkWebView(Context context) {
        super(context);
    }

    public SdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSdkWebViewClient(WebViewClientHandler client) {
        setWebViewClient(client);
    }
}
