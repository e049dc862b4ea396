/*
 * Shows a searchable, paged list of topic tags, reports the tapped tag on the default EventBus and
 * then closes. The activity acts as its own ITopicTagView, exposing pageIndex and keyWord and
 * taking results in the success and failure callbacks. pageIndex is shared state: refresh and each
 * new search set it to 1, load-more raises it, and a failed later page lowers it again. Search
 * input is debounced by queueing each edit and acting only when the field still holds that edit
 * 500 ms later.
 */
package com.prinoren.app.information

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityTopicTagBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.adapter.TopicTagAdapter
import com.prinoren.app.information.presenter.CommunityTopicTagPresenter
import com.prinoren.app.information.response.TopicTagResponse
import com.prinoren.app.information.view.ITopicTagView
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

class TopicTagActivity: BaseBindActivity(),ITopicTagView {
    private val bind by lazy { ActivityTopicTagBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root
    override fun getTop(): View = bind.top
    val topicTagPresenter by lazy { CommunityTopicTagPresenter(this) }
    private val eventBus = EventBus.getDefault()
    override var pageIndex: Int = 1
    /**
     * Returns the last debounced search term rather than the live field text, so the first load
     * from initData runs with the initial empty value.
     */
    override val keyWord: String
        get() = search

    var search = ""
    private val searchList = mutableListOf<String>()
    private val topicTagAdapter by lazy {
        TopicTagAdapter().apply {
            // The event carries the tag's id and name in a Mention with a fixed third argument of
            // 1, and finish runs straight after posting, so the choice reaches only the listeners
            // already registered.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                eventBus.post(Event("community_topic_tag", Mention(item.id, item.name, 1)))
                finish()
            }
        }
    }

    override fun initStatusBar() {
        showStatusBarForResize(this,getTop(),isDay())
    }
    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView(){
        bind.rvTag.layoutManager = LinearLayoutManager(this)
        bind.rvTag.adapter = topicTagAdapter
    }

    override fun initData() {
        topicTagPresenter.getCommunityPostList(RequestState.STATE_DIALOG)
    }

    override fun initListener() {
        // This local is captured by the click lambda, so its value persists between taps for the
        // life of the listener.
        var lastClick = 0L
        bind.tvCancel.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated taps within two seconds
            if (currentTimeMillis - lastClick >= 2000L) {
                lastClick = currentTimeMillis
                finish()
            }
        }
        bind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                topicTagPresenter.getCommunityPostList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, and getTopicTagListFailure lowers it
                // again if the request fails.
                pageIndex++
                topicTagPresenter.getCommunityPostList()
            }
        })
        bind.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // For example, typing "a" then "ab" quickly queues ["a", "ab"]. After 500 ms the first
            // callback takes "a", which does not match the field's "ab", so it is skipped. The
            // second callback takes "ab", which matches, so only one request is sent.
            override fun afterTextChanged(e: Editable?) {
                val s = e.toString()
                // Clearing the field empties both the queue and the list. Callbacks still pending
                // then find an empty queue and compare against "", which matches but is blank, so
                // they send nothing.
                if (s.isEmpty()){
                    searchList.clear()
                    topicTagAdapter.setList(listOf())
                }else {
                    searchList.add(s)
                    bind.etSearch.postDelayed({
                        val text = bind.etSearch.text.toString()
                        val search = if (searchList.isEmpty()){
                            ""
                        }else{
                            searchList.removeAt(0)
                        }
                        if (text == search){
                            if (text.isNotBlank()){
                                this@TopicTagActivity.search = search
                                // Resetting to page 1 makes the success handler replace the old
                                // results instead of appending to them.
                                pageIndex = 1
                                topicTagPresenter.getCommunityPostList()
                            }
                        }
                    },500)
                }
            }
        })
    }

    override fun getTopicTagListSuccess(topicTagResponse: TopicTagResponse) {
        bind.refresh.finishAction()
        val data = topicTagResponse.data
        // Page 1 replaces the adapter's list. Any later page appends to the rows already shown.
        if (pageIndex == 1){
            topicTagAdapter.setList(data)
        }else{
            topicTagAdapter.addData(topicTagResponse.data)
        }
    }
    override fun getTopicTagListFailure(msg: String) {
        makeToast(msg)
        bind.refresh.finishAction()
        // Undoing the increment makes the next load-more ask for the same page again. A failed
        // first page leaves the index at 1.
        if (pageIndex != 1){
            pageIndex--
        }
    }

}
