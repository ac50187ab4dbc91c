/*
 * Entry screen that fetches a web page URL, waits two seconds, and then opens the guide on first
 * start or the web view otherwise, passing the URL as an intent extra. getPage falls back to a
 * default URL when the response code isn't 0, the data is null, or the call throws. The top-level
 * navigationToMain is shared with the guide screen and finishes whichever activity calls it.
 */
package com.zallelio.app.yzy.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zallelio.app.yzy.R
import com.zallelio.app.yzy.util.RetrofitUtil
import com.zallelio.app.yzy.util.SharedStorage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//APP启动页
class LauncherActivity : AppCompatActivity() {
    private lateinit var sharedStorage: SharedStorage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When started on top of an existing task rather than as its root, the launcher closes at
        // once instead of showing a second splash.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(R.layout.activity_launcher)
        sharedStorage = SharedStorage(this)
        initUrl()
    }

    private fun initUrl() {
        lifecycleScope.launch {
            val url = getPage()
            // The delay begins only after the request returns, so the splash lasts for the request
            // time plus two seconds.
            delay(2000)
            if (sharedStorage.firstStart) {
                navigationToGuidePage(url)
            } else {
                navigationToMain(url, this@LauncherActivity)
            }
        }
    }

    suspend fun getPage(): String {
        val DEFAULT_H5_URL = "http://app.site.example/app/#/?q=app"
        var url: String = DEFAULT_H5_URL
        try {
            val response = RetrofitUtil.api().getPage()
            val metaInfo = response.metaInfo
            // Only a non-null metaInfo with code 0 counts as success. Any other result returns the
            // default at once.
            if (metaInfo != null && metaInfo.code == 0) {
                url = response.data ?: DEFAULT_H5_URL
            } else {
                return DEFAULT_H5_URL
            }
        } catch (e: Exception) {
            // An exception is only logged, and url still holds the default, which becomes the
            // result.
            e.printStackTrace()
        }
        return url
    }

    private fun navigationToGuidePage(url: String) {
        val intent = Intent(this, GuidePageActivity::class.java)
        intent.putExtra(WEB_URL_KEY, url)
        startActivity(intent)
        // Finishing removes the launcher from the back stack.
        finish()
    }
}

fun navigationToMain(url: String?, context: Activity) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra(WEB_URL_KEY, url)
    context.startActivity(intent)
    context.finish()
}
