/*
 * Hosts a WebView that renders the HTML from EXTRA_DATA against the base URL from EXTRA_URL. It
 * closes itself as soon as a page load starts at a URL containing On3dsCompleted.
 */
package com.privatix.taxiritm.ui.common

import com.privatix.taxiritm.databinding.ActivityThreeDsCheckBinding as SwitchRootBinding
import logging.Logger2
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

class ThreeDSCheckWebViewActivity : AppCompatActivity() {
    lateinit var binding: SwitchRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val webChromeClient = WebChromeClient()
        binding.extraView.webChromeClient = webChromeClient
        val webClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger2.tag("webview url").log(url.toString())
                // Matching at page start closes the screen before the completion page renders. No
                // result is set, so the caller gets the default canceled result.
                if (url != null && url.contains("On3dsCompleted")) {
                    finish()
                }
            }
        }
        binding.extraView.webViewClient = webClient
        binding.extraView.settings.javaScriptEnabled = true
        binding.extraView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Remote WebView inspection is turned on only for debuggable builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Without EXTRA_DATA nothing is loaded, and the screen stays blank until the user leaves.
        intent.extras?.getString("EXTRA_DATA")?.let { data ->
            binding.extraView.loadDataWithBaseURL(
                intent.extras?.getString("EXTRA_URL"),
                data,
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
