/*
 * Shows a three-column grid of apps with pull-to-refresh and load-more, loaded fifteen at a time
 * through LabPresenter, which reads getPageIndex and getPageSize and answers with
 * getOauthAppSuccess or getOauthAppFailure. Tapping an app sends its JSON form to OauthActivity
 * under oauth_item. pageIndex is the state shared by these paths: refresh resets it to 1,
 * load-more raises it, page 1 replaces the list while later pages append, and a failed later page
 * steps it back. A LabPopup opens as soon as the view is built.
 */
package com.prinoren.app.main

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.GridDecoration
import com.prinoren.app.databinding.ActivityLabBinding
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.main.adapter.LabAdapter
import com.prinoren.app.main.custom.LabPopup
import com.prinoren.app.main.entity.LabResponse
import com.prinoren.app.main.presenter.LabPresenter
import com.prinoren.app.main.view.ILabView

class LabActivity : BaseBindActivity(), ILabView {

    private val bind by lazy { ActivityLabBinding.inflate(layoutInflater) }
    private val labPresenter by lazy { LabPresenter(this) }
    /**
     * 1-based page number sent as text; raised before a load-more request and lowered again only
     * if that request fails.
     */
    private var pageIndex = 1
    private val labAdapter by lazy {
        LabAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                startActivity("oauth_item", (data[position]).toJson(), OauthActivity::class.java)
            }
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }


    override fun getTop(): Nothing? {
        return null
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun initView() {
        showPopup()
        initTopParam()
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        labPresenter.getAppList()
    }

    private fun initTopParam() {
        // The params are changed and then assigned back, so the image takes the full screen width
        // and the height from getChangeHeight(1125, 572, 0).
        bind.ivTop.layoutParams = bind.ivTop.layoutParams.apply {
            width = getScreenWidth()
            height = getChangeHeight(1125, 572, 0)
        }
    }

    private fun showPopup() {
        XPopup.Builder(this).asCustom(LabPopup(this)).show()
    }

    override fun initListener() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request, so getPageIndex already returns the next page when
                // the presenter reads it.
                pageIndex++
                labPresenter.getAppList(RequestState.STATE_REFRESH)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                labPresenter.getAppList(RequestState.STATE_REFRESH)
            }
        })
    }

    private fun initRecyclerView() {
        val manager = GridLayoutManager(this, 3)
        bind.rvLab.apply {
            layoutManager = manager
            addItemDecoration(GridDecoration(getPxi(10), getPxi(5), 3))
            adapter = labAdapter
        }
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(getString(R.string.lab), -1, R.drawable.back_white)
            // The top margin is set to the status bar height so the head view sits below the
            // status bar.
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = getStatusBarHeight(this@LabActivity)
            layoutParams = lp
        }
    }


    override fun getPageIndex(): String = pageIndex.toString()

    override fun getPageSize(): String = "15"

    override fun getOauthAppSuccess(oauthAppList: LabResponse) {
        bind.refresh.finishAction()
        // Example: after a refresh pageIndex is 1 and the list is replaced; with pageIndex 2 the
        // new items are appended after page 1's.
        if (pageIndex == 1) labAdapter.setList(oauthAppList.data) else labAdapter.addData(oauthAppList.data)
        // The empty label shows only when the adapter holds no items after this page is applied.
        bind.tvEmpty.visibility = if (labAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getOauthAppFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Undoes the load-more increment, so the next load-more asks for the same page again; page
        // 1 is never lowered to 0.
        if (pageIndex != 1) pageIndex--
    }
}
