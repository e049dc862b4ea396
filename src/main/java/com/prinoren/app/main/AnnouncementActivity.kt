/*
 * Lists announcements or help articles, chosen by the notice_type extra: types 1 and 2 load
 * announcements, and any other value loads help articles. Both requests go through the presenter,
 * and this activity receives the results as its view. initView reads the extras before it builds
 * the header, because the title, the fork icon and the list source all depend on them. Results
 * fill one adapter, tapping an item opens WebActivity, and leaving the screen goes through toMain.
 */
package com.prinoren.app.main

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityAnnouncementBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.adapter.AnnouncementAdapter
import com.prinoren.app.main.entity.AnnouncementResponse
import com.prinoren.app.main.entity.HelpResponse
import com.prinoren.app.main.presenter.AnnouncementPresenter
import com.prinoren.app.main.view.IAnnouncementView

class AnnouncementActivity : BaseBindActivity(), IAnnouncementView {
    private val bind by lazy { ActivityAnnouncementBinding.inflate(layoutInflater) }
    /**
     * Created on first use with this activity as its view, so results come back through
     * getHelpSuccess, getAnnouncementSuccess or failure.
     */
    private val announcementPresenter by lazy { AnnouncementPresenter(this) }
    /**
     * Defaults to 1 when the extra is absent. It picks the request type, the header title and
     * which response list is shown.
     */
    private var noticeType = 1
    /**
     * When true, leaving the screen also starts MainActivity, and the flag is forwarded to the
     * help center.
     */
    internal var fromAd = false
    private var showFork = false
    private val adapter by lazy {
        AnnouncementAdapter().apply {
            setOnItemClickListener { _, _, index ->
                val item = data[index]
                startActivity(
                    WebActivity::class.java, bundleOf(
                        "article_id" to item.id,
                        "notice_type" to noticeType,
                        "release_time" to item.releaseTime,
                        "show_fork" to true
                    )
                )

            }
        }
    }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun isDark(): Boolean {
        return isDay()
    }

    override fun initView() {
        fromAd = intent.getBooleanExtra("from_start_ad", false)
        noticeType = intent.getIntExtra("notice_type", 1)
        showFork = intent.getBooleanExtra("show_fork", false)
        bind.tvHelpCenter.text = getString(R.string.help_center) + " >"
        initRecyclerView()
        initRefreshLayout()
        initHeadView()
    }

    override fun initData() {
        bind.tvHelpCenter.setOnClickListener(object : View.OnClickListener {
            // Only accepted taps update this timestamp, so any tap within 2000 ms of the last
            // accepted one is ignored. For example, taps at T, T+1500 and T+2100 open the help
            // center twice.
            private var lastClick = 0L
            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClick < 2000) {
                    return
                }
                lastClick = now

                startActivity(
                    HelpCenterActivity::class.java,
                    bundleOf("show_fork" to true, "from_start_ad" to fromAd)
                )
            }

        })
        // Types 1 and 2 request announcements, and any other value requests help articles; both
        // requests use the dialog loading state.
        if (noticeType == 1 || noticeType == 2) {
            announcementPresenter.getAnnouncement(RequestState.STATE_DIALOG)
        } else {
            announcementPresenter.getHelpArticle(RequestState.STATE_DIALOG)
        }
    }

    private fun initRecyclerView() {
        bind.run {
            rvAnnouncement.layoutManager = LinearLayoutManager(this@AnnouncementActivity)
            rvAnnouncement.adapter = adapter
        }
    }

    private fun initRefreshLayout() {
        // Repeats the same branch as initData but uses the presenter's default request state
        // instead of STATE_DIALOG.
        bind.refresh.setOnRefreshListener {
            if (noticeType == 1 || noticeType == 2) {
                announcementPresenter.getAnnouncement()

            } else {
                announcementPresenter.getHelpArticle()
            }
        }
    }

    private fun initHeadView() {
        val content = getString(
            when (noticeType) {
                1 -> R.string.sgd_go_online
                2 -> R.string.new_announcement
                3 -> R.string.common_problem
                4 -> R.string.term_description
                5 -> R.string.message_publicity
                else -> R.string.about_us
            }
        )
        bind.run {
            tvNoticeType.text = content
            headView.init(
                content,
                defaultTitleColor,
                defaultBackIcon,
                if (showFork) {
                    if (isDay()) R.drawable.fork else R.drawable.fork_white
                } else 0
            )
            headView.setOnClick {
                // Index 0 goes through toMain, like the back callback. Index 1 starts MainActivity
                // with FLAG_ACTIVITY_CLEAR_TOP, so if an instance is already in the task, the
                // activities above it are closed.
                when (it) {
                    0 -> toMain()
                    1 -> startActivity(
                        newIntent(
                            MainActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        })
                }
            }
        }
    }

    override fun getHelpSuccess(response: HelpResponse) {
        bind.refresh.finishAction()
        // A null payload returns right after stopping the refresh, which leaves the previous list
        // and the empty label unchanged.
        val data = response.data ?: return
        // Types 3, 4 and 5 map to the problem, information and terms lists; any other type shows
        // aboutUsList.
        adapter.setList(
            when (noticeType) {
                3 -> data.problemList
                4 -> data.informationList
                5 -> data.termsList
                else -> data.aboutUsList
            }
        )
        bind.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getAnnouncementSuccess(response: AnnouncementResponse) {
        bind.refresh.finishRefresh()
        val data = response.data ?: return
        // Type 1 shows newCoinList. Any other type that reaches here, which by this activity's
        // branches is 2, shows newNoticeList.
        adapter.setList(if (noticeType == 1) data.newCoinList else data.newNoticeList)
        bind.tvEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only stops the refresh and shows the message; the list keeps whatever it showed before.
     */
    override fun failure(msg: String) {
        bind.refresh.finishRefresh()
        makeToast(msg)
    }

    override fun backPress(): OnBackPressedCallback {
        // Enabled from the start, so system back goes through toMain instead of the default
        // finish.
        return object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                toMain()
            }
        }
    }

    private fun toMain() {
        // When the screen was opened from the start ad, MainActivity is started before this screen
        // finishes; otherwise only finish runs.
        if (fromAd) {
            startActivity(MainActivity::class.java)
        }
        finish()
    }
}
