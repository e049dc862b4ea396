/*
 * Searches the chat records of the contact whose id is passed as "chat_contact_id". Each non-blank
 * edit of the search field stores the query, hands it to the adapter, resets paging and requests
 * records. Paging works by cursor: an empty lastMessageId asks for the first page, and load-more
 * sends the id of the last loaded record. Tapping a result posts a "self_chat_search" event with
 * that record's id on the default EventBus and closes the screen.
 */
package com.prinoren.app.chat

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatRecordAdapter
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.databinding.ActivityChatSearchBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.information.presenter.ChatRecordPresenter
import com.prinoren.app.information.view.IChatRecordView
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class ChatSearchActivity : BaseBindActivity(), IChatRecordView {

    private val bind by lazy { ActivityChatSearchBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top

    override fun initStatusBar() {
        showStatusBarForResize(getTop(), isDay())
    }

    /**
     * The !! means the activity must be started with this extra, or the first read throws.
     */
    private val chatContactId by lazy { intent.getStringExtra("chat_contact_id")!! }
    /**
     * Paging cursor, where an empty string means the first page.
     */
    private var lastMessageId = ""
    internal val recordPresenter by lazy { ChatRecordPresenter(this) }
    private var search: String = ""
    override fun getSearch(): String = search
    internal val recordAdapter by lazy {
        ChatRecordAdapter().apply {
            setOnItemClickListener { _, _, position ->
                EventBus.getDefault().post(Event("self_chat_search",
                    data[position].id))
                finish()
            }
        }
    }

    override fun initView() {
        bind.rvRecord.run {
            layoutManager = LinearLayoutManager(this@ChatSearchActivity)
            adapter = recordAdapter
        }
    }

    override fun initListener() {
        bind.tvCancel.setOnClickListener { finish() }
        bind.refresh.setOnRefreshLoadMoreListener( object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastMessageId = ""
                recordPresenter.getChatRecord()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Continues from the oldest record currently shown by sending the last adapter
                // item's id.
                lastMessageId = recordAdapter.data.last().id
                recordPresenter.getChatRecord()
            }
        } )
        bind.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                bind.searchResult.visibility =
                    if (s.toString().isBlank()) View.GONE else View.VISIBLE
                // Blank input hides the results and returns early, so the previous query and rows
                // are kept and no request is sent.
                if (s.toString().isBlank()) return
                search = s.toString()
                recordAdapter.search = search
                // Prepares the empty-state text from no_search_record, formatted with the current
                // query.
                CommunityTextUtil.handleSearchText(bind.tvEmpty, search, getString(R.string.no_search_record).format(search))
                // A new query always starts again from the first page.
                lastMessageId = ""
                recordPresenter.getChatRecord()
            }
        })
    }

    override fun getContactId() = chatContactId

    override fun getLastId() = lastMessageId

    override fun getChatRecordSuccess(response: MsgBean) {
        bind.refresh.finishAction()
        // When data is null the spinner is still stopped, but the rows and visibility stay
        // unchanged.
        val data = response.data ?: return
        if (lastMessageId == "") recordAdapter.setList(data) // 第一页
        else recordAdapter.addData(data)
        // The list and the empty view are toggled opposite each other, based on the adapter's
        // total rows after the merge.
        bind.refresh.visibility = if (recordAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        bind.tvEmpty.visibility = if (recordAdapter.data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getChatRecordFailure(msg: String) {
        bind.refresh.finishAction()
        // lastMessageId is left as it was, so the next load-more derives the cursor from the last
        // row again.
        makeToast(msg)
    }



}
