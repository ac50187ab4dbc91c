/*
 * Shows a three-page swipeable guide whose dot indicators follow the selected page. The start
 * button appears only on the last page. Pressing it clears the first-start flag and opens the web
 * view with the URL extra that the launcher put on this activity's intent.
 */
package com.zallelio.app.yzy.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zallelio.app.yzy.R
import com.zallelio.app.yzy.ui.guide.GuideFragment
import com.zallelio.app.yzy.util.SharedStorage

//引导页
class GuidePageActivity : AppCompatActivity() {
    private lateinit var sharedStorage: SharedStorage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_page)
        sharedStorage = SharedStorage(this)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val adapter = GuidePageAdapter(this)
        viewPager.adapter = adapter
        val iv1 = findViewById<ImageView>(R.id.iv1)
        val iv2 = findViewById<ImageView>(R.id.iv2)
        val iv3 = findViewById<ImageView>(R.id.iv3)
        val startBtn = findViewById<Button>(R.id.bt_start)
        startBtn.setOnClickListener {
            // LauncherActivity routes to this guide only while firstStart reads true, so setting
            // it false here turns that branch off.
            sharedStorage.firstStart = false
            // The extra may be null if this activity was started without it. navigationToMain
            // passes it on unchanged and finishes this activity.
            navigationToMain(intent.getStringExtra(WEB_URL_KEY), this)
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every dot and the button are reset first, and then only the selected page is
                // highlighted. For example, swiping back from page 2 to page 1 hides the button
                // again.
                iv1.setImageResource(R.drawable.dot_normal)
                iv2.setImageResource(R.drawable.dot_normal)
                iv3.setImageResource(R.drawable.dot_normal)
                startBtn.visibility = View.GONE
                when (position) {
                    0 -> iv1.setImageResource(R.drawable.dot_focus)
                    1 -> iv2.setImageResource(R.drawable.dot_focus)
                    2 -> {
                        iv3.setImageResource(R.drawable.dot_focus)
                        startBtn.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    class GuidePageAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            // Each position gets its own fragment built from its index.
            return GuideFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            // This count of 3 must match the three dot views and the when branches above. Position
            // 2 is the last page and the only one that shows the start button.
            return 3
        }
    }
}
