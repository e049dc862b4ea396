/*
 * Shows a paged list of invite codes in a refreshable list. From each row the user can copy a code
 * or link, set the default code, edit a note or open the friend popup, and a header button adds a
 * new code. Pull-to-refresh and load-more change pageIndex, which the presenter reads through
 * getPageNo. List results replace or append rows and track defaultIndex. Row actions store
 * operateIndex before calling a presenter, which reads getCodeId and getMark. The result callbacks
 * then update that same row, so operateIndex must still point at it when the result arrives.
 */
package com.prinoren.app.account

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.adapter.InviteCodeDetailAdapter
import com.prinoren.app.account.custom.AddInvitePopup
import com.prinoren.app.account.custom.FriendRebatePopup
import com.prinoren.app.account.custom.UpdateMarkPopup
import com.prinoren.app.account.entity.InviteCodeResponse
import com.prinoren.app.account.presenter.InviteCodePresenter
import com.prinoren.app.account.presenter.UpdateDefaultPresenter
import com.prinoren.app.account.presenter.UpdateMarkPresenter
import com.prinoren.app.account.view.IChangeMarkView
import com.prinoren.app.account.view.IInviteCodeView
import com.prinoren.app.account.view.IUpdateDefaultView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityRebateLinkBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class RebateLinkActivity : BaseBindActivity(), IInviteCodeView, IUpdateDefaultView,
    IChangeMarkView {

    private val bind by lazy { ActivityRebateLinkBinding.inflate(layoutInflater) }
    private val codePresenter by lazy { InviteCodePresenter(this) }
    private val updatePresenter by lazy { UpdateDefaultPresenter(this) }
    private val markPresenter by lazy { UpdateMarkPresenter(this) }
    /**
     * One-based page number returned by getPageNo. It is reset to 1 on refresh or after adding a
     * code, raised on load-more, and lowered again when a load-more fails.
     */
    private var pageIndex = 1
    /**
     * Stays -1 until a row action sets it. getCodeId and both result callbacks index
     * detailAdapter.data with it.
     */
    private var operateIndex = -1// 当前操作的index
    /**
     * Adapter position of the row whose isDefault is 1, or -1 when no loaded row has it.
     */
    private var defaultIndex = -1// 默认的index
    /**
     * Holds the confirmed note text. The presenter reads it through getMark and changeMarkResult
     * writes it into the row.
     */
    private var markInput = ""
    /**
     * Prefix read once from the "invite_path" shared-preference entry. The copied link is this
     * value followed by the code.
     */
    private val path by lazy { getSpString("invite_path") }

    override fun getRoot(): LinearLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initView() {
        initRefresh()
        initHeadView()
        initRecyclerView()
        initClickListener()
    }

    override fun initData() {
        codePresenter.getInviteCodeList(RequestState.STATE_DIALOG)
    }

    private fun showFriendDialog(codeId: String){
        val popup = XPopup.Builder(this)
            .enableDrag(false)
            .asCustom(FriendRebatePopup(this).apply {
                setCodeId(codeId)
            })
        popup.show()
    }

    private fun showUpdateMarkDialog() {
        val popup = XPopup.Builder(this)
            .autoOpenSoftInput(true)
            .asCustom(UpdateMarkPopup(this).apply {
                setOnConfirmListener { content ->
                    markInput = content
                    // markInput is assigned before this call, so getMark already returns the new
                    // text.
                    markPresenter.updateMark()
                }
            })
        popup.show()
    }

    private fun initHeadView() {
        bind.headView.apply {
            init(getString(R.string.yibi_rebate), defaultTitleColor, defaultBackIcon)
        }
    }

    /**
     * Parsed on first use from the "invite_rule_data" intent extra into a list of string lists,
     * then handed to AddInvitePopup.
     */
    private val ruleList: List<List<String>> by lazy {
        GsonUtils.fromJson(
            intent.getStringExtra("invite_rule_data"),
            object : TypeToken<List<List<String>>>() {}.type
        )
    }

    private fun initClickListener() {
        // Local value captured by the click lambda. A click within 2000 ms of the last accepted
        // click is ignored. For example, clicks at t and t+1500 open one popup, while a third
        // click at t+2100 opens another.
        var mLastClickTime = 0L
        bind.tvAdd.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            if (currentClickTime - mLastClickTime < 2000) {
                return@setOnClickListener
            }
            mLastClickTime = currentClickTime
            val popupView = XPopup.Builder(this)
                .moveUpToKeyboard(true)
                .asCustom(AddInvitePopup(this).apply {
                    setRuleList(this@RebateLinkActivity.ruleList)
                    // After a code is added, the list is reloaded from page 1 so the new code
                    // appears.
                    this.updateListener = {
                        pageIndex = 1
                        codePresenter.getInviteCodeList()
                    }
                })
            popupView.show()
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        bind.rvLink.apply {
            layoutManager = manager
            addItemDecoration(VerticalDecoration(10.getPxi())) // 添加item间距
            adapter = detailAdapter
        }
    }

    /**
     * Created lazily and first touched in initRecyclerView. Each listed child id sends its click
     * to the when below with the tapped row's position.
     */
    private val detailAdapter by lazy {
        InviteCodeDetailAdapter().apply {
            addChildClickViewIds(
                R.id.tv_code,
                R.id.tv_default,
                R.id.tv_link,
                R.id.tv_mark,
                R.id.tv_friend
            )
            setOnItemChildClickListener { _, view, position ->
                val item = data[position]
                when (view.id) {
                    R.id.tv_code -> copyText(this@RebateLinkActivity, item.code)

                    // Tapping the default label on the row that is already default sends no
                    // request.
                    R.id.tv_default -> if (position != defaultIndex) {
                        operateIndex = position
                        updatePresenter.updateDefault()
                    }
                    R.id.tv_link -> copyText(this@RebateLinkActivity,path + item.code)
                    R.id.tv_mark -> {
                        operateIndex = position
                        showUpdateMarkDialog()
                    }
                    R.id.tv_friend -> showFriendDialog(item.id)
                }
            }
        }
    }

    private fun initRefresh() {
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request so getPageNo already returns the next page.
                pageIndex++
                codePresenter.getInviteCodeList(RequestState.STATE_REFRESH)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                codePresenter.getInviteCodeList(RequestState.STATE_REFRESH)
            }

        })
    }

    override fun getPageNo(): String {
        return pageIndex.toString()
    }

    override fun getInviteCodeListSuccess(response: InviteCodeResponse) {
        bind.refresh.finishAction()
        // If data is null, neither the rows nor defaultIndex change.
        response.data?.let { data ->
            if (pageIndex == 1) {
                detailAdapter.setList(data.list)
                // 初次加载找出默认
                defaultIndex = data.list.indexOfFirst { it.isDefault == 1 }

            } else {
                // The size is taken before appending so that a page-local index becomes an adapter
                // index. For example, with 10 rows loaded and a default at index 3 of the new
                // page, defaultIndex becomes 13. If the page has no default row, the old value is
                // kept.
                val beforeListSize = detailAdapter.data.size
                detailAdapter.addData(data.list)
                val indexInPage = data.list.indexOfFirst { it.isDefault == 1 }
                if (indexInPage != -1) {
                    defaultIndex = indexInPage + beforeListSize
                }

            }
        }
    }

    override fun getInviteCodeListFailure(msg: String) {
        bind.refresh.finishAction()
        makeToast(msg)
        // Undoes the load-more increment so the next attempt asks for the same page. For example,
        // a failed request for page 3 sets pageIndex back to 2, and the next load-more asks for 3
        // again.
        if(pageIndex != 1){
            pageIndex--
        }
    }

    override fun getCodeId(): String {
        val item = detailAdapter.data[operateIndex]
        return item.id
    }

    override fun getMark(): String {
        return markInput
    }

    /**
     * 修改备注结果
     */
    override fun changeMarkResult(isSuccess: Boolean, msg: String?) {
        msg?.also { makeToast(it) }
        if (isSuccess) {
            // operateIndex is the row whose note label was tapped.
            val item = detailAdapter.data[operateIndex]
            item.mark = markInput
            detailAdapter.notifyDataSetChanged()
        }
    }

    override fun updateResult(isSuccess: Boolean, msg: String?) {
        msg?.also { makeToast(it) }
        if(isSuccess){
            // The chosen row is marked first, then the previous default is cleared if one is
            // known. defaultIndex is updated only after that, so the old row is still reachable
            // when it is cleared. A broadcast then tells other subscribers that the default
            // changed.
            detailAdapter.data[operateIndex].isDefault = 1
            if(defaultIndex != -1)detailAdapter.data[defaultIndex].isDefault = 0
            detailAdapter.notifyDataSetChanged()
            defaultIndex = operateIndex
            EventBus.getDefault().post(Event("update_invite_default"))
        }
    }
}
