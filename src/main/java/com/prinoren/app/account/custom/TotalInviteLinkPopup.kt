/*
 * Bottom sheet that lists the user's invite codes page by page and lets the user pick one as the
 * default, add a code, or open the rules screen. InviteCodePresenter fetches each page using
 * getPageNo, and its success callback either replaces or appends the adapter items depending on
 * pageIndex. Tapping a non-default row stores that row in middleIndex and asks
 * UpdateDefaultPresenter to update it; getCodeId supplies the id from that row. updateResult then
 * moves the isDefault flag and selectIndex to the tapped row. onUpdateListener passes on the new
 * default code, as well as whatever AddInvitePopup reports.
 */
package com.prinoren.app.account.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.account.RebateLinkActivity
import com.prinoren.app.account.adapter.InviteLinkAdapter
import com.prinoren.app.account.entity.InviteCode
import com.prinoren.app.account.entity.InviteCodeResponse
import com.prinoren.app.account.presenter.InviteCodePresenter
import com.prinoren.app.account.presenter.UpdateDefaultPresenter
import com.prinoren.app.account.view.IInviteCodeView
import com.prinoren.app.account.view.IUpdateDefaultView
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class TotalInviteLinkPopup(context: Context) : BottomPopupView(context),IInviteCodeView,IUpdateDefaultView {
    private val invitePresenter by lazy { InviteCodePresenter(this) }
    private val updatePresenter by lazy { UpdateDefaultPresenter(this) }
    private val rvLink by lazy { findViewById<RecyclerView>(R.id.rv_link) }
    private val refresh by lazy { findViewById<SmartRefreshLayout>(R.id.refresh) }
    private val tvLave by lazy { findViewById<TextView>(R.id.tv_lave) }
    /**
     * Adapter position of the row whose isDefault is 1, or -1 when no loaded row is the default.
     */
    private var selectIndex:Int=-1
    /**
     * Position of the row waiting for an update result; getCodeId reads it, so it must be set
     * before updateDefault is called.
     */
    private var middleIndex:Int=-1
    /**
     * One-based page number sent by getPageNo; 1 means the list is replaced rather than extended.
     */
    private var pageIndex = 1
    /**
     * Total number of links allowed; the remaining count shown is this minus the server total.
     */
    var linkLimit=20
    private val ruleList= mutableListOf<List<String>>()
    private val inviteAdapter by lazy { InviteLinkAdapter().apply {
        setOnItemClickListener { _, _, position ->
            val code = this.data[position]
            // Tapping the row that is already the default sends no request.
            if(position!=selectIndex){
                middleIndex=position
                updatePresenter.updateDefault()
            }
        }
    } }

    /**
     * Adds to the existing rules without clearing them, and returns this so calls can be chained
     * before show.
     */
    fun setRuleList(dataList: List<List<String>>):TotalInviteLinkPopup{
        ruleList.addAll(dataList)
         return this
    }

    override fun getImplLayoutId(): Int = R.layout.popup_total_invite_link

    override fun onCreate() {
        super.onCreate()
        initRefresh()
        initRecyclerView()
        initClickListener()
        // The first load runs as soon as the popup is created, using the dialog request state.
        invitePresenter.getInviteCodeList(RequestState.STATE_DIALOG)
    }

    var onUpdateListener:((InviteCode?)->Unit)?=null

    private fun initRecyclerView(){
        rvLink.layoutManager=LinearLayoutManager(rvLink.context)
        rvLink.adapter=inviteAdapter
    }

    private fun initRefresh() {
        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex=1
                invitePresenter.getInviteCodeList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // If the load fails, getInviteCodeListFailure steps this back so the next load
                // asks for the same page again.
                pageIndex++
                invitePresenter.getInviteCodeList()
            }
        })
    }

    private fun initClickListener(){
        // Each button ignores clicks within 2 seconds of its last accepted click
        var totalLastClick = 0L
        findViewById<View>(R.id.tv_total).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - totalLastClick < 2000L) return@setOnClickListener
            totalLastClick = now
            dismiss()
        }
        var linkLastClick = 0L
        findViewById<View>(R.id.iv_link).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - linkLastClick < 2000L) return@setOnClickListener
            linkLastClick = now
            // The rules screen opens only once at least one code has loaded.
            if(inviteAdapter.data.isNotEmpty()){
                context.startActivity("invite_rule_data", ruleList.toJson(),RebateLinkActivity::class.java)
                dismiss()
            }
        }

        var addLastClick = 0L
        findViewById<View>(R.id.tv_add).setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - addLastClick < 2000L) return@setOnClickListener
            addLastClick = now
            val builder = XPopup.Builder(context).moveUpToKeyboard(true)
            val popup = AddInvitePopup(context)
            popup.setRuleList(ruleList)
            // After a code is added, the list reloads from page 1 so the new code appears.
            popup.updateListener = {
                onUpdateListener?.invoke(it)
                pageIndex=1
                invitePresenter.getInviteCodeList(RequestState.STATE_REFRESH)
            }
            builder.asCustom(popup).show()
        }
    }

    override fun getPageNo(): String {
        return pageIndex.toString()
    }

    override fun getInviteCodeListSuccess(response: InviteCodeResponse) {
        refresh.finishAction()
        response.data?.let {
            // For example, with linkLimit 20 and a total of 7, the label ends in 13.
            tvLave.text=context.getString(R.string.link_lave)+"${linkLimit-it.total}"
             val index = it.list.indexOfFirst { it.isDefault == 1 }
            if(index!=-1){
                // On the first page the adapter's old items are replaced, so no offset applies
                selectIndex=if(pageIndex==1) index else inviteAdapter.data.size+index
            }else if(pageIndex==1){
                selectIndex=-1
            }
            // selectIndex is worked out above, before the items are added, so adapter.data.size is
            // still the old count: if 20 rows are already loaded and the default is at index 3 of
            // page 2, selectIndex becomes 23.
            if(pageIndex==1){
                inviteAdapter.setList(it.list)
            }else{
                inviteAdapter.addData(it.list)
            }
        }
    }

    override fun getInviteCodeListFailure(msg: String) {
        refresh.finishAction()
        makeToast(msg)
        // Undoes the increment from onLoadMore; page 1 is never decremented.
        if(pageIndex!=1){
            pageIndex--
        }
    }

    override fun getCodeId(): String {
        // Indexes the adapter with the position saved by the last item tap.
        return  inviteAdapter.data[middleIndex].id
    }

    override fun updateResult(isSuccess: Boolean, msg: String?) {
        msg?.let{
            makeToast(it)
        }
        try {
            if(isSuccess){
                // With no previous default there is no old flag to clear, so only the new row is
                // marked.
                if(selectIndex==-1){
                    selectIndex=middleIndex
                    inviteAdapter.data[selectIndex].isDefault = 1
                }else{
                    inviteAdapter.data[selectIndex].isDefault = 0
                    inviteAdapter.data[middleIndex].isDefault = 1
                    selectIndex=middleIndex
                }
                inviteAdapter.notifyDataSetChanged()
                onUpdateListener?.invoke(inviteAdapter.data[selectIndex])
            }else{
                // On failure the pending choice falls back to the current default.
                middleIndex=selectIndex
            }
        }catch (e:Exception){
        }
    }

    override fun obtainActivity(): Activity {
        return context as Activity
    }
}
