/*
 * Shows a paged list of rebate records with pull-to-refresh and load-more. initData requests the
 * first page. The presenter reads the type, page index and page size back from this activity
 * through the view interface, then calls the success or failure callback. currentPage is the
 * shared state: refresh resets it to 1, load-more increments it before requesting, and a failed
 * load-more steps it back so the same page is requested again next time.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.R
import com.prinoren.app.account.adapter.RebateAdapter
import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.account.presenter.RebateRecordPresenter
import com.prinoren.app.account.view.IRebateRecordView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityInviteDetailBinding
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.doRefreshAndLoad
import com.prinoren.app.ext.finishAction

/**
 * 描述：邀请详情页
 */
class InviteDetailActivity : BaseBindActivity(), IRebateRecordView {

    private val bind: ActivityInviteDetailBinding by lazy {
        ActivityInviteDetailBinding.inflate(layoutInflater)
    }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    private val rebatePresenter: RebateRecordPresenter by lazy {
        RebateRecordPresenter(this)
    }

    override fun initView() {
        initRefresh()
        initHeadView()
        initRecyclerView()
    }

    override fun initData() {
        rebatePresenter.getRebateRecord()
    }

    private fun initHeadView() {
        bind.headView.init(getString(R.string.rebate_detail), defaultTitleColor, defaultBackIcon)
    }

    /**
     * Both callbacks set currentPage before calling the presenter, because the presenter reads the
     * page through getPageIndex rather than taking it as an argument.
     */
    private fun initRefresh() {
        bind.refresh.doRefreshAndLoad({
            currentPage = 1
            rebatePresenter.getRebateRecord()
        }, {
            currentPage++
            rebatePresenter.getRebateRecord()
        })
    }

    private val rebateAdapter: RebateAdapter by lazy {
        RebateAdapter()
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        with(bind.rvDetail) {
            layoutManager = linearLayoutManager
            addItemDecoration(VerticalDecoration(10.getPxi()))
            adapter = rebateAdapter
        }
    }

    override fun getType(): String = "1"

    private var currentPage = 1
    override fun getPageIndex(): String = currentPage.toString()

    override fun getPageSize(): String = "20"

    /**
     * Page 1 replaces the adapter contents and later pages append to them. If data or
     * feeRewordRecord is null the list is left as it was, but the refresh indicator is still
     * stopped.
     */
    override fun getRebateRecordSuccess(response: RebateResponse) {
        bind.refresh.finishAction()
        response.data?.feeRewordRecord?.let {
            if (currentPage == 1) {
                rebateAdapter.setList(it.list)
            } else {
                rebateAdapter.addData(it.list)
            }
        }
    }

    override fun getRebateRecordFailure(msg: String) {
        bind.refresh.finishAction()
        showMessagePopup(msg)
        // Undoes the load-more increment, so a failed request for page 3 leaves currentPage at 2.
        // A failed first page stays at 1.
        if (currentPage != 1)
            currentPage--
    }
}
