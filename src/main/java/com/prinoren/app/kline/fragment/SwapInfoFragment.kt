/*
 * Shows a token's description, a grid of link icons and a list of info rows. updateData copies the
 * incoming data into the fragment's own fields and lists and pushes the lists to the two lazily
 * built adapters. initView later reads those same fields, so data given before the view exists
 * still appears once it is built. The description starts collapsed, and a one-time tap on tvView
 * expands it to full height.
 */
package com.prinoren.app.kline.fragment

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentSwapInfoBinding
import com.prinoren.app.ext.toWeb
import com.prinoren.app.kline.adapter.SwapInfoAdapter
import com.prinoren.app.kline.adapter.SwapMediaAdapter
import com.prinoren.app.kline.entity.SwapTokenResponse

class SwapInfoFragment : BaseBindFragment() {

    companion object {
        fun createInstance(): SwapInfoFragment {
            return SwapInfoFragment()
        }
    }

    private var bind: FragmentSwapInfoBinding? = null
    /**
     * Each item is an (icon resource, URL) pair; a tap opens the pair's URL through toWeb, and
     * only while the fragment is attached to an activity.
     */
    private val mediaAdapter: SwapMediaAdapter by lazy {
        SwapMediaAdapter().apply {
            setOnItemClickListener { _, _, position ->
                activity?.run {
                    toWeb(this, data[position].second)
                }
            }
        }
    }
    private val infoAdapter: SwapInfoAdapter by lazy { SwapInfoAdapter() }
    private var coinName = ""
    private var about = ""
    /**
     * Holds at most six entries, one per link kind, built by updateData.
     */
    private val sourceList = mutableListOf<Pair<Int, String>>()
    /**
     * The fragment's own copy of the info rows, so initRecyclerView can hand the adapter the
     * latest data again.
     */
    private val infoList = mutableListOf<SwapTokenResponse.SwapTokenData.Other.SwapInfo>()

    override fun initBinding() {
        bind = FragmentSwapInfoBinding.inflate(layoutInflater)
    }

    override fun getRoot(): LinearLayout? {
        return bind?.root
    }

    fun updateData(
        coinName: String,
        about: String,
        source: SwapTokenResponse.SwapTokenData.Source,
        infoList: List<SwapTokenResponse.SwapTokenData.Other.SwapInfo>
    ) {
        this.about = about
        this.coinName = coinName
        // Links are appended in a fixed order (website, white paper, twitter, github, telegram,
        // facebook), and null or empty ones are skipped; sourceList is cleared first, so each call
        // replaces earlier entries.
        sourceList.clear()
        source.run {
            if (!website.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_pc to website)
            }
            if (!whitePaper.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_white_paper to whitePaper)
            }
            if (!twitter.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_twitter to twitter)
            }
            if (!github.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_github to github)
            }
            if (!telegram.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_telegram to telegram)
            }
            if (!facebook.isNullOrEmpty()) {
                sourceList.add(R.drawable.icon_swap_facebook to facebook)
            }
        }
        if (sourceList.isNotEmpty()) {
            mediaAdapter.setList(sourceList)
        }
        // Copying rather than keeping the caller's list means later changes to that list don't
        // reach the adapter.
        this.infoList.clear()
        this.infoList.addAll(infoList)
        infoAdapter.setList(this.infoList)
    }

    //判断是否省略
    private fun isEllipsize(): Boolean {
        // With no layout yet, this returns false; checking only the last visible line is enough,
        // since truncation with an ellipsis happens there.
        bind?.tvAboutContent?.layout?.let { layout ->
            val lines: Int = layout.lineCount
            if (layout.getEllipsisCount(lines - 1) > 0) {
                return true
            }
        }
        return false
    }

    override fun initView() {
        showAbout()
        initRecyclerView()
    }

    override fun initListener() {
        bind?.run {
            // Kept in the closure so each tap compares against the previous accepted tap.
            var lastClick = 0L
            tvView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val currentTime = System.currentTimeMillis()
                    // Taps within 2000 ms of the last accepted one are dropped; e.g. taps at 0 and
                    // 1500 ms only act once.
                    if ((currentTime - lastClick) < 2000) {
                        return
                    }
                    lastClick = currentTime
                    tvView.visibility = View.GONE
                    // Removing the line limit shows the full text, and hiding tvView keeps it from
                    // being expanded again.
                    tvAboutContent.maxLines = Int.MAX_VALUE
                }
            })
        }
    }

    private fun showAbout() {
        bind?.run {
            tvAbout.text =
                getString(R.string.swap_about, coinName)
            tvAboutContent.text = about

            // Posting waits until the text has been laid out, because before that tvAboutContent
            // has no layout to measure.
            tvAboutContent.post {
                tvView.visibility = if (isEllipsize()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        }

    }

    private fun initRecyclerView() {
        bind?.run {
            // Six columns match the six link kinds, so every available link fits on one row.
            rvMedia.layoutManager = GridLayoutManager(context, 6)
            rvMedia.adapter = mediaAdapter.apply {
                setList(sourceList)
            }
            rvInfo.layoutManager = LinearLayoutManager(context)
            rvInfo.adapter = infoAdapter.apply {
                setList(infoList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding lets the views be released; later calls see null and skip view
        // work.
        bind = null
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass of the root each time the fragment returns to the foreground.
        bind?.root?.requestLayout()
    }
}
