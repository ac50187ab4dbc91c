/*
 * Shows a web page whose address arrives as an intent extra under WEB_URL_KEY, with JavaScript
 * enabled. Setting a plain WebViewClient keeps link navigation inside this WebView instead of
 * handing URLs to another app. Without the extra, nothing is loaded.
 */
package com.zallelio.app.yzy.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.zallelio.app.yzy.R

const val WEB_URL_KEY: String = "web_url_key"

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            intent.getStringExtra(WEB_URL_KEY)?.let { loadUrl(it) }
        }
    }
}
