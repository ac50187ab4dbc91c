@file:JvmName("WebViewActivityKt")

package com.zallelio.app.yzy.ui

/**
 * Intent extra key shared by launcher, guide and web view for the page URL.
 */
const val WEB_URL_KEY: String = "web_url_key"
