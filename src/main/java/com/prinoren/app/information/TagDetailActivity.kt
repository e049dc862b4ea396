/*
 * Shows a community tag's detail screen: a header with banner, icon, name, read count, rank and
 * description, above a tab strip linked to a ViewPager2 of post lists. initView registers the
 * activity on EventBus and moves the back button below the status bar. initData reads the tag id
 * from the intent, requests categories to build the tabs and pages, and asks the presenter for the
 * tag detail, which answers through getTagDetailSuccess or getTagDetailFailure. The tagId field is
 * shared: the presenter reads it through getTagId, the pager adapter receives it, and a
 * "community_topic_tag" event replaces it, passes it to every page and reloads the header.
 */
package com.prinoren.app.information

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityTagDetailBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toObject
import com.prinoren.app.https.Http
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.CommunityViewPagerAdapter
import com.prinoren.app.information.fragment.RecommendPostFragment
import com.prinoren.app.information.presenter.TagDetailPresenter
import com.prinoren.app.information.response.CommunityCategoryResponse
import com.prinoren.app.information.response.TagDetailResponse
import com.prinoren.app.information.view.ITagDetailView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TagDetailActivity: BaseBindActivity(), ITagDetailView {

    private val bind by lazy { ActivityTagDetailBinding.inflate(layoutInflater) }
    private val tagPresenter by lazy { TagDetailPresenter(this) }
    private val categoryIdList = mutableListOf<String>()
    /**
     * The three fixed pages use category ids "0", "-1" and "-2", in the same order as the
     * recommend, square and follow tabs added first in getCategoryList. Category pages are
     * appended later, so page index i always matches tab index i.
     */
    private val fragmentList = mutableListOf(
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "0") },
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "-1") },
        RecommendPostFragment().apply { arguments = bundleOf("community_category_id" to "-2") }
    )
    /**
     * Stays empty if the intent has no "community_tag_id" extra.
     */
    private var tagId = ""
    private val eventBus = EventBus.getDefault()

    override fun getTop(): View? = null

    override fun getRoot(): ConstraintLayout = bind.root

    override fun initView() {
        eventBus.register(this)
        setParam()
        val indicator = bind.tabLayout.tabIndicator
        indicator.setIndicatorDrawable(DrawableCreator.Builder()
            .setCornersRadius(2.getPx())
            .setSolidColor(getColor(R.color.df_FF6A1B)).build())
    }

    override fun initData() {
        tagId = intent.getStringExtra("community_tag_id") ?: ""
        getCategoryList()
        tagPresenter.getTagDetail()
    }

    /**
     * 设置参数
     */
    private fun setParam() {
        val set = ConstraintSet()
        set.clone(getRoot())
        // Pins the back button's top to the parent top, offset by the status bar height plus 10
        // converted by getPxi, so it is not drawn under the status bar.
        set.connect(R.id.iv_back, ConstraintSet.TOP, 0, ConstraintSet.TOP, getStatusBarHeight() + 10.getPxi())
        set.applyTo(getRoot())
    }

    /**
     * 获取分类列表
     */
    private fun getCategoryList() {
        NetWork.getLangIdToken(Http.GET_COMMUNITY_CATEGORY, this, object: OnBaseDataListener<String> {
            override fun onNewData(data: String) {
                val response = data.toObject(CommunityCategoryResponse::class.java)
                if (response.success) {
                    categoryIdList.clear()
                    response.data.run {
                        // Each category with is_top == 1 adds both a tab and a page, keeping the
                        // two lists aligned; for example, categories flagged 1, 0, 1 give five
                        // tabs and five pages.
                        bind.tabLayout.addView(generateTab(getString(R.string.recommend_community)))
                        bind.tabLayout.addView(generateTab(getString(R.string.square)))
                        bind.tabLayout.addView(generateTab(getString(R.string.follow)))
                        forEach {
                            if (it.is_top == 1) {
                                bind.tabLayout.addView(generateTab(it.name))
                                fragmentList.add(RecommendPostFragment().apply {
                                    arguments = bundleOf("community_category_id" to it.id)
                                })
                            }
                        }
                    }
                    // The adapter is created only after fragmentList is complete, because it
                    // receives the finished list together with the current tagId.
                    bind.viewPager.adapter = CommunityViewPagerAdapter(this@TagDetailActivity, fragmentList, tagId)
                    ViewPager2Delegate.install(bind.viewPager, bind.tabLayout)
                    // A non-empty category list opens the square tab at index 1; an empty list
                    // leaves the pager on the recommend tab at index 0.
                    if (response.data.isNotEmpty()) {
                        bind.viewPager.currentItem = 1
                    }
                } else makeToast(response.message)
            }

            // Errors are ignored, so no tabs are added and the pager has no adapter.
            override fun onError(code: String) {
            }

        }, RequestState.STATE_REFRESH)
    }

    private fun generateTab(name: String): TextView {
        return TextView(this).apply {
            text = name
            gravity = Gravity.CENTER
            textSize = 18f
            setPadding(15.getPxi(), 0, 15.getPxi(), 0)
        }
    }

    override fun initListener() {
        bind.apply {
            // Each listener keeps its own timestamp in its closure; starting at 0 means the first
            // click always goes through.
            var lastBackClick = 0L
            ivBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 2 seconds
                if (currentTimeMillis - lastBackClick < 2000L) return@setOnClickListener
                lastBackClick = currentTimeMillis
                finish()
            }
            var lastSearchClick = 0L
            tvSearch.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // ignore repeated clicks within 2 seconds
                if (currentTimeMillis - lastSearchClick < 2000L) return@setOnClickListener
                lastSearchClick = currentTimeMillis
                startActivity(TopicTagActivity::class.java)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "community_topic_tag" -> {
                // The cast assumes events of this type carry a Mention, and it throws if they
                // carry anything else.
                val mention = event.data as Mention
                tagId = mention.id
                // Every page is handed the new id, the category pages included, and then the
                // header is fetched again for that id.
                fragmentList.forEach {
                    it.updateTag(tagId)
                }
                tagPresenter.getTagDetail()
            }
            else -> {}
        }
    }

    override fun getTagId(): String = tagId

    override fun getTagDetailSuccess(response: TagDetailResponse) {
        bind.run {
            // When data is null, the header keeps whatever it showed before.
            response.data?.run {
                if (this.banner.isNotEmpty()) ivBanner.loadPicture(this.banner)
                tvSearch.text = "#${this.name}"
                // An empty logo falls back to the bundled drawable; otherwise Glide center-crops
                // the logo and rounds its corners by 12 converted by getPxi.
                if (this.logo.isEmpty()) ivIcon.setImageResource(R.drawable.yibi_logo)
                else Glide.with(this@TagDetailActivity).load(this.logo)
                    .transform(CenterCrop(), RoundedCorners(12.getPxi()))
                    .into(ivIcon)
                tvTag.text = "#${this.name}"
                setTagParam(this.is_hot == 1)
                tvRead.text = String.format(getString(R.string.read_count), this.hits)
                tvMsg.text = this.description
                // A rank below 1 hides the label, so rank 0 is hidden and rank 3 is shown through
                // the tag_rank format.
                if (this.rank < 1) tvRank.visibility = View.GONE
                else {
                    tvRank.visibility = View.VISIBLE
                    tvRank.text = String.format(getString(R.string.tag_rank), this.rank)
                }
            }
        }
    }

    private fun setTagParam(isShowHot: Boolean) {
        bind.run {
            hot.visibility = if (isShowHot) View.VISIBLE else View.GONE
            // If the name fits on one line and the hot badge is visible, clearing both END
            // constraints lets the tag and badge sit side by side at their natural width. Any
            // other line count clamps the name to one line, including 0, which a TextView reports
            // before it has a layout.
            if (tvTag.lineCount == 1) {
                if (isShowHot) {
                    val set = ConstraintSet()
                    set.clone(getRoot())
                    set.clear(tvTag.id, ConstraintSet.END)
                    set.clear(hot.id, ConstraintSet.END)
                    set.applyTo(getRoot())
                }
            } else tvTag.maxLines = 1
        }
    }

    override fun getTagDetailFailure(msg: String) {
        makeToast(msg)
    }

    /**
     * Pairs with the register call in initView, so the bus no longer delivers events to this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
    }
}
