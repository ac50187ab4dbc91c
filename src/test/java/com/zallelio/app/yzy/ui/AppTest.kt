/*
 * Robolectric tests for the start-up flow, with MockWebServer standing in for the API. launch
 * queues a successful response carrying url, steps the main looper until the launcher starts an
 * activity, then builds that activity. The tests cover the first-start guide leading to the web
 * view, getPage's fallback address, and a launcher that is not the task root.
 */
package com.zallelio.app.yzy.ui

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.zallelio.app.yzy.R
import com.zallelio.app.yzy.util.RetrofitUtil
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * As a JUnit rule, the server is started and shut down around each test.
     */
    @get:Rule
    val server = MockWebServer()
    private val url = "http://localhost/start"

    @Before
    fun setUp() {
        // This must run before any api() call so requests reach the mock server.
        RetrofitUtil.baseUrl = server.url("/").toString()
    }

    private fun serve(body: String) = server.enqueue(MockResponse().setBody(body))

    // Runs the launcher past its wait and starts what it opened, which must be `opens`.
    private fun <T : Activity> launch(opens: Class<T>): T {
        serve("""{"metaInfo":{"code":0},"data":"$url"}""")
        val launcher = buildActivity(LauncherActivity::class.java).setup().get()
        // Each step advances fake time by 100 ms, so waited counts simulated milliseconds; the
        // loop gives up after 100,000.
        for (waited in 0..99_999 step 100) {
            val next = shadowOf(launcher).nextStartedActivity
            if (next != null) {
                // The launcher must wait at least 2000 simulated ms, finish itself, and pass on
                // the served url.
                assertTrue(waited >= 2000 && launcher.isFinishing && next.getStringExtra(WEB_URL_KEY) == url)
                assertEquals(opens.name, next.component!!.className)
                return buildActivity(opens, next).setup().get()
            }
            // A short real sleep lets work off the main thread, such as the server reply, progress
            // between looper steps.
            Thread.sleep(10)
            shadowOf(getMainLooper()).idleFor(100, MILLISECONDS)
        }
        throw AssertionError()
    }

    @Test
    fun firstStartGuidesToWebViewLaterStartsSkipGuide() {
        val guide = launch(GuidePageActivity::class.java)
        val start = guide.findViewById<View>(R.id.bt_start)
        // The start button stays hidden until the last of the three pages.
        assertFalse(start.isShown)
        guide.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        // Idling runs the page-change work posted to the main looper.
        shadowOf(getMainLooper()).idle()
        assertTrue(start.isShown)
        // On page 2, the first dot is back to normal and the third is focused.
        val dots = listOf(R.id.iv1, R.id.iv3).map { shadowOf(guide.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.dot_normal, R.drawable.dot_focus), dots)
        start.performClick()
        val web = buildActivity(WebViewActivity::class.java, shadowOf(guide).nextStartedActivity).setup().get()
        val view = web.findViewById<WebView>(R.id.webView)
        assertTrue(view.settings.javaScriptEnabled && shadowOf(view).lastLoadedUrl == url)
        // A second launch must go straight to WebViewActivity, skipping the guide.
        launch(WebViewActivity::class.java)
    }

    @Test
    fun getPageFallsBackToDefault() {
        // Four bad replies follow: a server error, no metaInfo, a non-zero code, and no data. Each
        // must yield the default address.
        server.enqueue(MockResponse().setResponseCode(500))
        serve("""{"data":"$url"}""")
        serve("""{"metaInfo":{"code":1},"data":"$url"}""")
        serve("""{"metaInfo":{"code":0}}""")
        repeat(4) { assertEquals("http://app.site.example/app/#/?q=app", runBlocking { LauncherActivity().getPage() }) }
    }

    @Test
    fun launcherNotTaskRootFinishes() {
        val launcher = buildActivity(LauncherActivity::class.java)
        shadowOf(launcher.get()).setIsTaskRoot(false)
        // A launcher that is not the task root finishes during onCreate.
        assertTrue(launcher.create().get().isFinishing)
    }
}
