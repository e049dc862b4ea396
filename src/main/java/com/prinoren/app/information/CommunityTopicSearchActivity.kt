/*
 * Shows a tabbed community search screen in which each tab is a page of posts or users, and the
 * search box filters the page content. The first four pages are fixed: posts with category ids
 * "0", "-1" and "-2", and a user page at position 2. initData then fetches the categories and
 * appends one post page and tab for each category whose is_top is 1. Tabs are created only after
 * that request succeeds. Typed text is debounced by 500 ms through the searchList queue and then
 * passed to the user page or to every post page. After setup, switching tabs clears the search.
 */
package com.prinoren.app.information

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityCommunityTopicSearchBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityViewPagerAdapter
import com.prinoren.app.information.fragment.CommunityUserFragment
import com.prinoren.app.information.fragment.RecommendPostFragment
import com.prinoren.app.information.response.CommunityCategoryResponse
import com.prinoren.app.quote.fragment.ViewPager2Delegate2

class CommunityTopicSearchActivity : BaseBindActivity() {

    private val bind by lazy { ActivityCommunityTopicSearchBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    /**
     * Order must match the tabs added in onNewData, because updateSearch casts position 2 to
     * CommunityUserFragment.
     */
    private val fragmentList = mutableListOf<Fragment>(
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "0") },
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "-1") },
        CommunityUserFragment(),
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "-2") }
    )

    private val categoryList = mutableListOf<CommunityCategoryResponse.Data>()
    /**
     * Defaults to 1, the second page (category "-1").
     */
    private val defaultIndex by lazy { intent.getIntExtra("community_search_default_index", 1) }
    /**
     * The last text actually searched; search() reads it for the current tab.
     */
    private var search: String = ""
    /**
     * Queue of pending inputs, one entry per non-empty text change; each delayed check removes the
     * oldest entry.
     */
    val searchList = mutableListOf<String>()
    /**
     * Keeps the tab-change callback from clearing the search while the pager is first installed
     * and positioned.
     */
    private var isFirst = true

    override fun initView() {

        bind.tabLayout.apply {
            tabIndicator.setIndicatorDrawable(
                DrawableCreator.Builder()
                    .setCornersRadius(getPx(2))
                    .setSolidColor(getColor(R.color.df_FF6A1B))
                    .build()
            )
        }

    }

    override fun initData() {

        NetWork.getLangIdToken(Http.GET_COMMUNITY_CATEGORY, this, object : OnBaseDataListener<String> {

            override fun onNewData(data: String) {
                categoryList.addAll(data.toObject(CommunityCategoryResponse::class.java).data)
                // The four fixed tabs are added in the same order as the initial fragmentList
                // entries.
                bind.tabLayout.addView(generateTab(getString(R.string.recommend_community)))
                bind.tabLayout.addView(generateTab(getString(R.string.square)))
                bind.tabLayout.addView(generateTab(getString(R.string.user)))
                bind.tabLayout.addView(generateTab(getString(R.string.follow)))
                (categoryList.filter { it.is_top == 1 }).forEach { category ->
                    bind.tabLayout.addView(generateTab(category.name))
                    // Each pinned category appends a tab and a matching page, so tab index and
                    // list index stay equal.
                    fragmentList.add(RecommendPostFragment().apply {
                        arguments = bundleOf("community_category_id" to category.id)
                    })
                }

                bind.viewPager.adapter = CommunityViewPagerAdapter(
                    this@CommunityTopicSearchActivity,
                    fragmentList
                )

                //设置适配器，连接ViewPage和TabLayout
                ViewPager2Delegate2.install(bind.viewPager, bind.tabLayout) { pos, _ ->
                    if (!isFirst) {
                        bind.etSearch.setText("")
                        updateSearch(pos, "")
                    }

                }
                // With no categories returned, the default page is not applied and the pager stays
                // on its first page.
                if (categoryList.isNotEmpty()) {
                    bind.viewPager.currentItem = defaultIndex
                }
                isFirst = false
            }

            // Errors are ignored, so the screen is left without tabs or pages.
            override fun onError(code: String) {
            }

        }, RequestState.STATE_DIALOG)

    }

    override fun initListener() {

        // Local value captured by the click lambda. It starts at 0, so the first click always
        // passes, and later clicks within 2000 ms of the last accepted one are ignored.
        var mLastClickTime = 0L
        bind.ivBack.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - mLastClickTime
            if (elapsedTime < 2 * 1000)
                return@setOnClickListener
            mLastClickTime = currentClickTime
            finish()
        }

        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Debounce trace: typing "a" then "ab" within 500 ms gives the queue ["a","ab"]. The
            // first check removes "a", which differs from "ab", so it skips. The second check
            // removes "ab", which matches, so "ab" is searched.
            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                // Empty input resets at once and drops queued entries. Checks still pending then
                // see "" equal to "", but the blank test skips them.
                if (input.isEmpty()) {
                    searchList.clear()
                    search = ""
                    search()
                } else {
                    searchList.add(input)
                    // Search only if the text did not change during the delay
                    bind.etSearch.postDelayed({
                        val content = bind.etSearch.text.toString()
                        val post = if (searchList.isEmpty()) "" else searchList.removeAt(0)
                        if (content == post) {
                            // Whitespace-only text never triggers a search.
                            if (content.isNotBlank()) {
                                search = post
                                search()
                            }
                        }
                    }, 500)
                }
            }
        })
    }

    fun search() {
        updateSearch(bind.tabLayout.currentItemIndex, search)
    }

    /**
     * Position 2 updates only the user page. Any other position updates every post page, including
     * pages that are off-screen.
     */
    private fun updateSearch(pos: Int, search: String) {
        when (pos) {
            2 -> (fragmentList[pos] as CommunityUserFragment).updateSearch(search)
            else -> {
                fragmentList.forEach {
                    if (it is RecommendPostFragment)
                        it.updateSearch(search)
                }
            }
        }
    }

    /**
     * Builds a centered 18sp tab label with 15 units of horizontal padding from getPxi.
     */
    private fun generateTab(name: String) = TextView(this).apply {
        text = name
        gravity = Gravity.CENTER
        textSize = 18f
        (setPadding(getPxi(15), 0, getPxi(15), 0))
    }
}
