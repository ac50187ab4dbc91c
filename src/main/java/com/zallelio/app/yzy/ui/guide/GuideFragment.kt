/*
 * Shows one of three guide images, picked by a position that newInstance stores in the arguments
 * bundle and onViewCreated reads back.
 */
package com.zallelio.app.yzy.ui.guide

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zallelio.app.yzy.R

class GuideFragment : Fragment(R.layout.fragment_guide) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The position must be 0 to 2, or indexing throws. The layout root must itself be an
        // ImageView.
        val images = intArrayOf(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3)
        (view as ImageView).setImageResource(images[requireArguments().getInt("position")])
    }

    companion object {
        fun newInstance(position: Int) = GuideFragment().apply {
            arguments = Bundle().apply { putInt("position", position) }
        }
    }
}
