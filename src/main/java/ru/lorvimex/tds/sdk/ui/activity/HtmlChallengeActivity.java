/*
 * Displays an HTML challenge in a web view and submits the challenge data the page produces, at
 * most once per activity, including across recreation. Both HTML extras arrive base64url-encoded
 * without padding and are decoded to UTF-8 strings in onCreate. After a pause that was not caused
 * by a configuration change, onResume shows the refresh HTML in place of the initial page, if
 * refresh HTML was supplied. The refreshUi and dataSubmitted flags survive recreation through the
 * saved-state bundle.
 */
package ru.lorvimex.tds.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.widget.Toolbar;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.lorvimex.tds.sdk.R;
import ru.lorvimex.tds.sdk.base.BaseChallengeActivity;
import ru.lorvimex.tds.sdk.model.SubmitMode;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;
import ru.lorvimex.tds.sdk.ui.view.SdkWebView;

public class HtmlChallengeActivity extends BaseChallengeActivity {

    public SdkWebView webView;
    public String htmlData;
    public String refreshHtmlData;
    public boolean refreshUi = false;
    /**
     * Only the first page submission is sent; any later one is logged and dropped.
     */
    public final AtomicBoolean dataSubmitted = new AtomicBoolean(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.challenge_html_activity);

        // Restoring both flags keeps a recreated activity from submitting a second time, and keeps
        // it showing the refresh page if it had already been paused before.
        if (savedInstanceState != null) {
            refreshUi = savedInstanceState.getBoolean("refreshUi");
            dataSubmitted.set(savedInstanceState.getBoolean("dataSubmitted"));
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        checkInitialized();

        webView = findViewById(R.id.webView);
        // Page data from the web client goes through submitOnUiThread, so the submission itself
        // always runs on the UI thread.
        ru.lorvimex.tds.sdk.web.WebViewClientHandler wvc = new ru.lorvimex.tds.sdk.web.WebViewClientHandler(
                challengeData -> HtmlChallengeActivity.this.submitOnUiThread(challengeData)
        );
        webView.setSdkWebViewClient(wvc);

        Intent intent = getIntent();
        String initialHtml = intent.getStringExtra("acsHtml");
        String refreshHtml = intent.getStringExtra("acsHTMLRefresh");

        if (initialHtml != null) {
            try {
                htmlData = new String(
                        Base64.decode(initialHtml.getBytes(StandardCharsets.UTF_8.name()),
                                Base64.URL_SAFE | Base64.NO_PADDING),
                        StandardCharsets.UTF_8.name()
                );
            } catch (UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e);
            }
            webView.loadDataWithBaseURL(null, htmlData, "text/html",
                    StandardCharsets.UTF_8.name(), null);
        } else {
            Logger.log(LogLevel.ERROR, "No HTML data to display. Finishing activity...");
            // finish does not return from onCreate, so the refresh extra below is still decoded.
            finish();
        }

        if (refreshHtml != null) {
            refreshHtmlData = null;
            try {
                refreshHtmlData = new String(
                        Base64.decode(refreshHtml.getBytes(StandardCharsets.UTF_8.name()),
                                Base64.URL_SAFE | Base64.NO_PADDING),
                        StandardCharsets.UTF_8.name()
                );
            } catch (UnsupportedEncodingException e) {
                Logger.log(LogLevel.ERROR, e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once set, refreshUi stays true. A pause caused by a configuration change such as
        // rotation does not set it, so that pause keeps the initial page.
        if (!refreshUi) {
            refreshUi = !isChangingConfigurations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded on every resume, so whatever state the page held is reset each time
        // the activity returns.
        if (refreshUi && refreshHtmlData != null) {
            webView.loadDataWithBaseURL(null, refreshHtmlData, "text/html",
                    StandardCharsets.UTF_8.name(), null);
        } else {
            webView.loadDataWithBaseURL(null, htmlData, "text/html",
                    StandardCharsets.UTF_8.name(), null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("refreshUi", refreshUi);
        outState.putBoolean("dataSubmitted", dataSubmitted.get());
    }

    private void submitData(String challengeData) {
        // compareAndSet checks and marks the flag in one step, so two submissions arriving
        // together still produce a single send.
        if (dataSubmitted.compareAndSet(false, true)) {
            prepareSubmission();
            resultSender.send(HtmlChallengeActivity.this, challengeData, SubmitMode.NO, false);
        } else {
            Logger.log(LogLevel.WARNING,
                    "Attempt to submit multiple challenge html data detected. "
                    + "Data ignored because another data already submitted.");
        }
    }

    private void submitOnUiThread(String challengeData) {
        runOnUiThread(() -> {
            submitData(challengeData);
        });
    }
}
