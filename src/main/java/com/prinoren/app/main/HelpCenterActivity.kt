/*
 * Shows a help-center screen with a four-column grid of six fixed help topics and a list of hot
 * articles loaded through HotArticlePresenter, which answers through getHotArticleSuccess or
 * getHotArticleFailure. Tapping a topic opens AnnouncementActivity with that topic's type number,
 * and tapping an article opens WebActivity with its id and release time. Two flags from the start
 * intent set the exit path: from_start_ad decides whether leaving also starts MainActivity, and
 * show_fork decides whether the head view gets a fork icon.
 */
package com.prinoren.app.main

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLView
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HeadView
import com.prinoren.app.databinding.ActivityHelpCenterBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.main.adapter.AnnouncementAdapter
import com.prinoren.app.main.adapter.HelpArticle
import com.prinoren.app.main.adapter.HelpCenterAdapter
import com.prinoren.app.main.entity.Announcement
import com.prinoren.app.main.entity.HotArticleResponse
import com.prinoren.app.main.presenter.HotArticlePresenter
import com.prinoren.app.main.view.IHotArticleView

class HelpCenterActivity : BaseBindActivity(), IHotArticleView {

    private val bind by lazy { ActivityHelpCenterBinding.inflate(layoutInflater) }
    override fun getRoot(): BLLinearLayout {
        return bind.root
    }

    override fun getTop(): BLView {
        return bind.top
    }

    override fun isDark(): Boolean {
        return isDay()
    }

    /**
     * The grid shows these entries in list order, so a tapped position maps straight to one entry;
     * its third value, 1 to 6, is sent as notice_type.
     */
    private val itemList = listOf(
        HelpArticle(R.string.sgd_go_online, R.drawable.new_coin, 1),
        HelpArticle(R.string.new_announcement, R.drawable.announcement, 2),
        HelpArticle(R.string.common_problem, R.drawable.question, 3),
        HelpArticle(R.string.term_description, R.drawable.term, 4),
        HelpArticle(R.string.message_publicity, R.drawable.publicity, 5),
        HelpArticle(R.string.about_us, R.drawable.about_platform, 6)
    )
    private val helpAdapter by lazy {
        HelpCenterAdapter().apply {
            // data is the adapter's own list, filled from itemList by setList below, so
            // data[position] is the tapped topic.
            setOnItemClickListener { adapter, view, position ->
                startActivity(AnnouncementActivity::class.java, bundleOf(Pair("notice_type", data[position].type),Pair("show_fork",true)))
            }
            setList(itemList)
        }
    }

    private val hotArticleAdapter by lazy {
        AnnouncementAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val hotArticle = adapter.data[position] as Announcement
                startActivity(WebActivity::class.java, bundleOf(Pair("article_id", hotArticle.id),
                    Pair("release_time", hotArticle.releaseTime),
                    Pair("show_fork",true)
                ))
            }
        }
    }

    private val articlePresenter by lazy { HotArticlePresenter(this) }
    private var fromAd = false
    private var showFork = false

    override fun initView() {
        // Both flags are read before initHeadView runs, because the head icon depends on showFork
        // and the click handling depends on fromAd through toMain.
        fromAd = intent.getBooleanExtra("from_start_ad", false)
        showFork = intent.getBooleanExtra("show_fork", false)
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        articlePresenter.getHotArticle()
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(getString(R.string.help_center), -1, R.drawable.back_white, if (showFork) R.drawable.fork_white else 0)
            // Click index 0 goes through toMain, as a back press does; index 1 starts MainActivity
            // with FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is brought up
            // and the activities above it are cleared.
            setOnClick {
                when (it) {
                    0 -> toMain()
                    1 -> {
                        val intent = newIntent(MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        val manager = GridLayoutManager(this, 4)
        val linearManager = LinearLayoutManager(this)
        bind?.run {
            rvOperate.layoutManager = manager
            rvOperate.adapter = helpAdapter

            rvHotArticle.layoutManager = linearManager
            rvHotArticle.adapter = hotArticleAdapter
        }
    }

    override fun getHotArticleSuccess(hotArticle: HotArticleResponse) {
        // A null data list leaves the adapter's current items unchanged.
        hotArticle.data?.run { hotArticleAdapter.setList(this) }
    }

    override fun getHotArticleFailure(msg: String) {
        makeToast(msg)
    }

    override fun backPress(): OnBackPressedCallback? {
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toMain()
            }
        }
    }

    /**
     * With fromAd set, MainActivity is started before this activity finishes, so leaving lands on
     * the main screen; otherwise finish alone returns to whatever lies below.
     */
    private fun toMain() {
        if (fromAd) {
            startActivity(MainActivity::class.java)
        }
        finish()
    }

}
