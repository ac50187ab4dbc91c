@file:JvmName("LauncherActivityKt")

package com.zallelio.app.yzy.ui

import android.app.Activity
import android.content.Intent

/**
 * Opens the web view with the URL, which may be null, and finishes the calling activity so back
 * does not return to it.
 */
fun navigationToMain(url: String?, context: Activity) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra(WEB_URL_KEY, url)
    context.startActivity(intent)
    context.finish()
}
