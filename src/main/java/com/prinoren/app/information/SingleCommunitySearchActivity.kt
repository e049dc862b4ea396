/*
 * Runs a search of one kind, chosen by an intent code: contacts, group chats or chat records. It
 * lists the results, and tapping one opens a private chat, a group chat or a record screen with
 * the matching extras. The initial term comes from the intent and is searched once at start. Later
 * edits pass through a 500 ms check built on the searchList queue, so only text that stays
 * unchanged is searched. The term and type are available through getSearchText and getSearchType.
 * A successful result is matched to its response class at runtime before the adapter is filled.
 */
package com.prinoren.app.information

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.databinding.ActivitySingleCommunitySearchBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.adapter.CommunitySearchAdapter
import com.prinoren.app.information.presenter.SingleCommunitySearchPresenter
import com.prinoren.app.information.response.CommunitySearchContact
import com.prinoren.app.information.response.CommunitySearchContactResponse
import com.prinoren.app.information.response.CommunitySearchGroup
import com.prinoren.app.information.response.CommunitySearchGroupResponse
import com.prinoren.app.information.response.CommunitySearchRecord
import com.prinoren.app.information.response.CommunitySearchRecordResponse
import com.prinoren.app.information.view.ISingleCommunitySearchView

/**
 * This extra key is read here for the initial term and is also passed to the record screen with
 * the current term.
 */
const val SEARCH_CONTENT = "search_content"

class SingleCommunitySearchActivity : BaseBindActivity(), ISingleCommunitySearchView {

    companion object {
        /**
         * Codes 1 to 3 go in this extra. Any code other than CONTACT or GROUP is labelled and
         * treated as a record search.
         */
        const val SEARCH_TYPE = "search_type"
        const val CONTACT = 1
        const val GROUP = 2
        const val RECORD = 3
    }


    private val bind by lazy { ActivitySingleCommunitySearchBinding.inflate(layoutInflater) }

    private val searchPresenter by lazy { SingleCommunitySearchPresenter(this) }

    private val resultAdapter by lazy {
        CommunitySearchAdapter().apply {
            // The runtime type of the tapped item picks the destination. An item of any other type
            // is ignored.
            setOnItemClickListener { _, _, position ->
                val model = data[position]
                if (model is CommunitySearchContact) {
                    startActivity(
                        this@SingleCommunitySearchActivity,
                        PrivateChatActivity::class.java,
                        bundleOf(
                            Pair("chat_name", model.name),
                            Pair("chat_avatar", model.avatar),
                            Pair("chat_user_id", model.to_user_id)
                        )
                    )
                } else if (model is CommunitySearchGroup) {
                    startActivity(
                        this@SingleCommunitySearchActivity,
                        GroupChatActivity::class.java,
                        bundleOf(
                            Pair("group_name", model.name),
                            Pair("group_room_id", model.to_room_id),
                            Pair("group_contact_id", model.id)
                        )
                    )
                } else if (model is CommunitySearchRecord) {
                    // A record result passes both user and room ids, plus the search term in
                    // effect when the tap happens.
                    startActivity(
                        this@SingleCommunitySearchActivity,
                        CommunitySearchRecordActivity::class.java,
                        bundleOf(
                            Pair("chat_user_id", model.to_user_id),
                            Pair("group_room_id", model.to_room_id),
                            Pair("group_contact_id", model.id),
                            Pair(SEARCH_CONTENT, search),
                            Pair("search_name", model.name),
                            Pair("search_avatar", model.avatar)
                        )
                    )
                }
            }
        }
    }

    /**
     * Falls back to CONTACT when the extra is absent.
     */
    private val searchTypeCode by lazy { intent.getIntExtra(SEARCH_TYPE, CONTACT) }

    /**
     * Holds the term last sent for searching. It is read by getSearchText and copied into the
     * adapter when results arrive.
     */
    var search = ""

    /**
     * Works as a first-in, first-out queue: each non-empty edit adds its text, and each delayed
     * check removes the oldest one. Typing "a" then "ab" quickly queues both. The check for "a"
     * removes "a", sees "ab" in the field and skips. The check for "ab" removes "ab", finds a
     * match and searches.
     */
    val searchList = mutableListOf<String>()

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View = bind.top

    override fun initView() {
        initRecyclerView()
        search = intent.getStringExtra(SEARCH_CONTENT) ?: ""
        bind.etSearch.setText(search)
        bind.tvSearchType.text = when (searchTypeCode) {
            CONTACT -> getString(R.string.contact_person)
            GROUP -> getString(R.string.group_chat)
            else -> getString(R.string.group_chat_record)
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        bind.rvResult.layoutManager = linearLayoutManager
        bind.rvResult.adapter = resultAdapter
    }

    /**
     * Searches the intent term right away, without the 500 ms wait.
     */
    override fun initData() {
        searchPresenter.singleCommunitySearch()
    }

    override fun initListener() {
        bind.apply {
            tvCancel.setOnClickListener {
                // Cancel also closes CommunitySearchActivity, while the back icon closes only this
                // screen.
                ActivityUtils.finishActivity(CommunitySearchActivity::class.java)
                finish()
            }
            ivBack.setOnClickListener {
                finish()
            }
            // Setting empty text fires the watcher below, which also clears the queue, the results
            // and the list.
            ivClear.setOnClickListener {
                ivClear.isVisible = false
                etSearch.setText("")
            }
            etSearch.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s.toString().also {
                        if (it.isEmpty()) {
                            // Clearing the queue means pending checks find it empty, get "" and
                            // skip, so cleared text never starts a search.
                            searchList.clear()
                            ivClear.isVisible = false
                            resultLayout.isVisible = false
                            resultAdapter.setList(listOf())
                        } else {
                            ivClear.isVisible = true
                            resultLayout.isVisible = true
                            searchList.add(it)
                            // search only once the text has stayed unchanged for 500 ms
                            etSearch.postDelayed({
                                val searchText = etSearch.text.toString()
                                val text = if (searchList.isEmpty()) "" else searchList.removeAt(0)
                                // Blank text such as spaces is still queued but never searched.
                                if (searchText == text && searchText.isNotBlank()) {
                                    search = text
                                    searchPresenter.singleCommunitySearch()
                                }
                            }, 500)
                        }
                    }
                }
            })
            // Returning false leaves the touch to the list, so scrolling still works while the
            // keyboard is hidden.
            rvResult.setOnTouchListener { _, _ ->
                KeyboardUtils.hideSoftInput(this@SingleCommunitySearchActivity)
                false
            }
        }
    }

    override fun getSearchText(): String {
        return search
    }

    override fun getSearchType(): String {
        // Sent as a decimal string, for example "3" for RECORD.
        return searchTypeCode.toString()
    }

    override fun singleCommunitySearchSuccess(response: Any) {
        // The term is given to the adapter before the new list is bound, so rows built from that
        // list see the same term.
        resultAdapter.search = search
        // Each of the three response types has nullable data. Null data leaves the previous
        // results in place, and any other response type changes nothing.
        if (response is CommunitySearchContactResponse) {
            response.data?.apply {
                resultAdapter.setList(list)
            }
        } else if (response is CommunitySearchGroupResponse) {
            response.data?.apply {
                resultAdapter.setList(list)
            }
        } else if (response is CommunitySearchRecordResponse) {
            response.data?.apply {
                resultAdapter.setList(list)
            }
        }
    }

    override fun singleCommunitySearchFailure(msg: String) {
        // A failure shows a popup and leaves the current results unchanged.
        showMessagePopup(msg)
    }


}
