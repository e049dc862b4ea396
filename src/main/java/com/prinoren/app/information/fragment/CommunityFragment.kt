/*
 * Builds the tabbed community screen. Three fixed post pages with ids "0", "-1" and "-2" exist
 * from the start, and the category request in initData adds one tab and one page for each category
 * whose is_top is 1. The tab views and fragmentList grow in the same order, so a tab index and a
 * page index point to the same page. Tab reselection and pager changes call scrollTop and refresh
 * on the page at that index. A floating button attached through fx opens the posting screen, and
 * canScroll lets child pages lock swiping.
 */
package com.prinoren.app.information.fragment

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.noober.background.drawable.DrawableCreator
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.ScopeHelper
import com.petterp.floatingx.listener.control.IFxControl
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentCommunityBinding
import com.prinoren.app.ext.loginActionOrLogin
import com.prinoren.app.ext.px
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.CommunityTopicSearchActivity
import com.prinoren.app.information.PostDynamicActivity
import com.prinoren.app.information.adapter.CommunityViewPagerFragmentAdapter
import com.prinoren.app.information.response.CommunityCategoryResponse
import com.prinoren.app.quote.fragment.ViewPager2Delegate2

class CommunityFragment : BaseBindFragment(), BaseCommunityFragment.OnRefreshAndLoadMore {
    private var bind: FragmentCommunityBinding? = null
    /**
     * These three pages line up with the three fixed tabs that initData adds first. Only these
     * three register this fragment as onRefreshListener; the pages added per category do not.
     */
    private val fragmentList: MutableList<RecommendPostFragment> =
        mutableListOf(
            RecommendPostFragment().apply {
                arguments = bundleOf("community_category_id" to "0")
                onRefreshListener = this@CommunityFragment
            },
            RecommendPostFragment().apply {
                arguments = bundleOf("community_category_id" to "-1")
                onRefreshListener = this@CommunityFragment
            },
            RecommendPostFragment().apply {
                arguments = bundleOf("community_category_id" to "-2")
                onRefreshListener = this@CommunityFragment
            },
        )
    private val categoryList: MutableList<CommunityCategoryResponse.Data> = ArrayList()
    /**
     * Built on first access, which happens in initView, and scoped to this fragment through
     * toControl(this). A tap runs through loginActionOrLogin on the host activity and then opens
     * PostDynamicActivity with community_category_id "1".
     */
    private val fx: IFxControl by lazy(LazyThreadSafetyMode.NONE) {
        ScopeHelper.Builder().apply {
            setGravity(FxGravity.RIGHT_OR_CENTER)
            setLayout(R.layout.float_community)
            setOnClickListener {
                this@CommunityFragment.activity?.loginActionOrLogin {
                    startActivity(
                        "community_category_id",
                        "1",
                        PostDynamicActivity::class.java
                    )
                }
            }
        }.build().toControl(this)
    }

    override fun initBinding() {
        bind = FragmentCommunityBinding.inflate(layoutInflater)
    }

    override fun getRoot(): FrameLayout? {
        return bind?.root
    }

    override fun initView() {
        bind?.tabLayout?.tabIndicator?.setIndicatorDrawable(
            DrawableCreator.Builder()
                .setCornersRadius(2.px)
                .setSolidColor(requireContext().getColor(R.color.df_FF6A1B))
                .build()
        )
        // This first access is what creates the floating control before showing it.
        fx.show()
    }

    override fun initData() {
        NetWork.getLangIdToken(
            Http.GET_COMMUNITY_CATEGORY,
            requireActivity(),
            object : OnBaseDataListener<String> {
                override fun onNewData(data: String) {
                    // The response can arrive after the fragment is detached, and getString below
                    // needs an attached fragment.
                    if (!isAdded) return
                    categoryList.addAll(
                        data.toObject(CommunityCategoryResponse::class.java).data
                    )
                    bind?.run {
                        tabLayout.addView(generateTab(getString(R.string.recommend_community)))
                        tabLayout.addView(generateTab(getString(R.string.square)))
                        tabLayout.addView(generateTab(getString(R.string.follow)))
                        for (item in categoryList) {
                            // For example, categories [A with is_top 1, B with is_top 0, C with
                            // is_top 1] give tabs 3 and 4 for A and C, and fragmentList grows from
                            // 3 to 5 pages.
                            if (1 == item.is_top) {
                                tabLayout.addView(generateTab(item.name))
                                fragmentList.add(RecommendPostFragment().apply {
                                    arguments = bundleOf("community_category_id" to item.id)
                                })
                            }
                        }
                        // The adapter gets fragmentList only after the loop, so it sees the fixed
                        // pages and every top category.
                        viewPager.adapter = CommunityViewPagerFragmentAdapter(
                            this@CommunityFragment, fragmentList
                        )
                        tabLayout.configTabLayoutConfig {
                            // When the tab already showing is selected again while viewPagerMoving
                            // is true, that page scrolls to its top instead of switching.
                            setOnSelectItemView { _, index, select, viewPagerMoving ->
                                if (viewPagerMoving && index == viewPager.currentItem) {
                                    fragmentList[index].scrollTop()
                                }
                                false
                            }
                        }
                        // The callback refreshes the page at the index it reports, which relies on
                        // fragmentList matching the tab order.
                        ViewPager2Delegate2.install(viewPager, tabLayout) { _, index ->
                            fragmentList[index].refresh()
                        }
                        // The current item is set to 0 only when the request returned at least one
                        // category.
                        if (categoryList.isNotEmpty()) {
                            viewPager.currentItem = 0
                        }
                    }
                }

                override fun onError(code: String) {
                }

            }, RequestState.STATE_DIALOG
        )
    }

    /**
     * Each tab is a plain centred label with text size 16 sp and 10.pxi of horizontal padding.
     */
    private fun generateTab(name: String): TextView {
        return TextView(context).apply {
            text = name
            gravity = Gravity.CENTER
            textSize = 16f
            setPadding(10.pxi, 0, 10.pxi, 0)
        }
    }

    override fun initListener() {
        bind?.run {
            // lastClick is captured by the click listener, so it lasts as long as that listener
            // does.
            var lastClick = 0L
            ivSearch.setOnClickListener {
                // Ignore repeated clicks within 2 seconds
                val currentTimeMillis = System.currentTimeMillis()
                // Example: taps at 1000 ms and 2500 ms are 1500 ms apart, so the second tap
                // returns early and lastClick stays at 1000.
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                context?.startActivity(CommunityTopicSearchActivity::class.java)
            }
        }
    }

    /**
     * Child pages call this through OnRefreshAndLoadMore; passing false stops the user from
     * swiping between pages.
     */
    override fun canScroll(canScroll: Boolean) {
        bind?.viewPager?.isUserInputEnabled = canScroll
    }

    /**
     * The binding is dropped here, so later callbacks see null through bind?.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
