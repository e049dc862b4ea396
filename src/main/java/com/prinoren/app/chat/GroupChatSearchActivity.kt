/*
 * Searches one group chat's message history for a typed term and lets the user pick a hit. Typing
 * a nonblank term stores it in `search` and in the adapter, then getMsg("") loads the first page.
 * Pull-to-refresh reloads that page, and load-more passes the id of the last shown message so the
 * server returns the next page. Each response is filtered to supported content types, then
 * replaces or extends the adapter list and switches between the list and the empty view. Tapping a
 * result posts its message id over EventBus and closes the screen.
 */
package com.prinoren.app.chat

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.ChatRecordAdapter
import com.prinoren.app.chat.entity.MsgBean
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.databinding.ActivityGroupChatSearchBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.FastJsonUtils
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class GroupChatSearchActivity : BaseBindActivity() {

    private val bind by lazy { ActivityGroupChatSearchBinding.inflate(layoutInflater) }

    /**
     * Read with `!!`, so opening this screen without the "group_contact_id" extra throws on first
     * use.
     */
    private val contactId by lazy { intent.getStringExtra("group_contact_id")!! }

    override fun getRoot(): LinearLayout =bind.root
    override fun getTop(): View = bind.top

    private val recordAdapter by lazy { ChatRecordAdapter().apply {
        setOnItemClickListener { _, _, pos ->
            val bean = data[pos]
            // The event carries the tapped message's id under the "group_chat_search" tag, and it
            // is posted before the activity finishes.
            EventBus.getDefault().post(Event("group_chat_search",bean.id))
            finish()
        }
    }}

    /**
     * Holds the latest nonblank term; clearing the field hides the results but leaves this value
     * as it was.
     */
    private var search = ""

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        bind.rvRecord.layoutManager = layoutManager
        bind.rvRecord.adapter = recordAdapter
    }

    override fun initListener() {

        bind.tvCancel.setOnClickListener { finish() }

        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getMsg("")
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The last loaded message id acts as the paging cursor for the next request.
                val id = recordAdapter.data.last().id
                getMsg(id)
            }
        })

        bind.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val input = s.toString()
                bind.searchResult.visibility = if(input.isNotBlank()) View.VISIBLE else View.GONE
                if(input.isNotBlank()){
                    search = input
                    recordAdapter.search = search
                    // The empty-state label is rebuilt for each new term, so it always names the
                    // term being searched.
                    CommunityTextUtil.handleSearchText(bind.tvEmpty, search, String.format(getString(R.string.no_search_record), search))
                    getMsg("")
                }
            }
        })

    }

    private fun getMsg(msgId: String,state: RequestState = RequestState.STATE_REFRESH){
        // For example, msgId "42" with term "a b" gives
        // "/chat/group/history?contactId=<id>&lastMessageId=42&search=a%20b".
        val msgUrl = if (msgId.isEmpty()) "" else "&lastMessageId=$msgId"
        // The term is captured at request time so the response can be compared against whatever
        // `search` holds when it arrives.
        val term = search
        val searchUrl = if (term.isNotEmpty()) "&search=${Uri.encode(term)}" else ""
        val url = "/chat/group/history?contactId=$contactId$msgUrl$searchUrl"
        NetWork.getLangIdToken(url,this,object : OnBaseDataListener<String>{
            override fun onNewData(data: String) {
                // The refresh or load-more spinner is stopped before the staleness check, so it
                // also stops for responses that are discarded.
                bind.refresh.finishAction()
                // A response for a term that has since been replaced is ignored.
                if (term != search) return
                try{
                    val bean = FastJsonUtils.getJsonToBean(data, MsgBean::class.java)
                    if (bean.isSuccess){
                        val list = bean.data
                        // Messages whose content_type is not in SUPPORT_ARRAY are removed in place
                        // before they reach the adapter.
                        val iterator = list.iterator()
                        while (iterator.hasNext()){
                            if (!MsgDataBean.SUPPORT_ARRAY.contains(iterator.next().content_type)){
                                iterator.remove()
                            }
                        }
                        // An empty msgId marks a first-page request, which replaces the list; any
                        // other id appends a following page.
                        if (msgId == "") recordAdapter.setList(list) else recordAdapter.addData(list)
                        // Visibility depends on everything the adapter holds, not only this page,
                        // so an empty later page keeps earlier results on screen.
                        bind.refresh.visibility = if(recordAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
                        bind.tvEmpty.visibility = if(recordAdapter.data.isNotEmpty()) View.GONE else View.VISIBLE

                    }else makeToast(bean.message)
                }catch (_: Exception){}
            }

            override fun onError(code: String) {
                bind.refresh.finishAction()
                // The error code is shown as the toast text.
                makeToast(code)
            }

        },state)
    }
}
