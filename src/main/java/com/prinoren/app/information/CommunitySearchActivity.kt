/*
 * Runs a live search over three result sections: private contacts, group chats and chat records.
 * Each non-empty edit of the search field is queued, and 500 ms later the text is searched only if
 * it still matches the field; the query is then stored in `search`, which getSearchText returns to
 * the presenter's view interface. communitySearchSuccess fills the three adapters, shows or hides
 * each section and its "more" link, and item clicks open the matching chat or record screen.
 * Clearing the field empties the queue, hides all sections and resets the adapters.
 */
package com.prinoren.app.information

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.GroupChatActivity
import com.prinoren.app.chat.PrivateChatActivity
import com.prinoren.app.databinding.ActivityCommunitySearchBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.adapter.CommunitySearchAdapter
import com.prinoren.app.information.presenter.CommunitySearchPresenter
import com.prinoren.app.information.response.CommunitySearchContact
import com.prinoren.app.information.response.CommunitySearchGroup
import com.prinoren.app.information.response.CommunitySearchRecord
import com.prinoren.app.information.response.CommunitySearchResponse
import com.prinoren.app.information.view.ICommunitySearchView

class CommunitySearchActivity : BaseBindActivity(), ICommunitySearchView {

    override fun getRoot(): ConstraintLayout = binding.root

    override fun getTop(): View = binding.top

    /**
     * Created on first access; getRoot and getTop both read it, so they inflate the layout if
     * nothing else has yet.
     */
    private val binding by lazy { ActivityCommunitySearchBinding.inflate(layoutInflater) }

    /**
     * The presenter is built with this activity as its view, so it works against the
     * ICommunitySearchView methods below.
     */
    private val searchPresenter by lazy { CommunitySearchPresenter(this) }

    private val contactAdapter by lazy {
        CommunitySearchAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = data[position] as CommunitySearchContact
                startActivity(
                    PrivateChatActivity::class.java, bundleOf(
                        "chat_name" to bean.name,
                        "chat_avatar" to bean.avatar,
                        "chat_user_id" to bean.to_user_id
                    )
                )
            }
        }
    }
    private val groupAdapter by lazy {
        CommunitySearchAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = data[position] as CommunitySearchGroup
                startActivity(
                    GroupChatActivity::class.java, bundleOf(
                        "group_name" to bean.name,
                        "group_room_id" to bean.to_room_id,
                        "group_contact_id" to bean.id
                    )
                )
            }
        }
    }
    private val recordAdapter by lazy {
        CommunitySearchAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = data[position] as CommunitySearchRecord
                startActivity(
                    CommunitySearchRecordActivity::class.java, bundleOf(
                        "chat_user_id" to bean.to_user_id,
                        "group_room_id" to bean.to_room_id,
                        "group_contact_id" to bean.id,
                        // the adapter's own search text
                        "search_content" to this.search,
                        "search_name" to bean.name,
                        "search_avatar" to bean.avatar
                    )
                )
            }
        }
    }

    /**
     * One entry is added per non-empty text change, in order, and each delayed check removes
     * exactly one entry from the head.
     */
    private val searchList: MutableList<String> = mutableListOf() //搜索队列
    /**
     * The last query that passed the debounce check; it is returned by getSearchText and copied
     * into each adapter when results arrive.
     */
    private var search = ""

    override fun initView() {
        initRecyclerView()
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because a layout manager can be attached
     * to only one RecyclerView at a time.
     */
    private fun initRecyclerView() {
        val contactManager = LinearLayoutManager(this)
        val groupManager = LinearLayoutManager(this)
        val recordManager = LinearLayoutManager(this)
        binding.rvContact.layoutManager = contactManager
        binding.rvContact.adapter = contactAdapter
        binding.rvGroup.layoutManager = groupManager
        binding.rvGroup.adapter = groupAdapter
        binding.rvRecord.layoutManager = recordManager
        binding.rvRecord.adapter = recordAdapter
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener {
            finish()
        }

        binding.ivClear.setOnClickListener {
            binding.ivClear.isVisible = false
            // Setting empty text also fires afterTextChanged, which clears the queue, hides the
            // sections and empties the adapters.
            binding.etSearch.setText("")
        }

        // clicks within 2 seconds of the last one are ignored
        var lastContactClick = 0L
        binding.tvMoreContact.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: clicks at 10000 and 11500 ms differ by 1500, so the second is ignored and
            // lastContactClick stays 10000; a click at 12100 opens the screen.
            if (currentTimeMillis - lastContactClick < 2000L) {
                return@setOnClickListener
            }
            lastContactClick = currentTimeMillis
            // Uses the field's current text, not the debounced `search`, and search_type 1 marks
            // the contact list.
            val searchContent = binding.etSearch.text.toString()
            startActivity(
                SingleCommunitySearchActivity::class.java,
                bundleOf(
                    "search_content" to searchContent,
                    "search_type" to 1
                )
            )
        }

        // Same 2-second guard as above, tracked separately, with search_type 2 for groups.
        var lastGroupClick = 0L
        binding.tvMoreGroup.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastGroupClick < 2000L) {
                return@setOnClickListener
            }
            lastGroupClick = currentTimeMillis
            val searchContent = binding.etSearch.text.toString()
            startActivity(
                SingleCommunitySearchActivity::class.java,
                bundleOf(
                    "search_content" to searchContent,
                    "search_type" to 2
                )
            )
        }

        // Same guard again, with search_type 3 for chat records.
        var lastRecordClick = 0L
        binding.tvMoreRecord.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastRecordClick < 2000L) {
                return@setOnClickListener
            }
            lastRecordClick = currentTimeMillis
            val searchContent = binding.etSearch.text.toString()
            startActivity(
                SingleCommunitySearchActivity::class.java,
                bundleOf(
                    "search_content" to searchContent,
                    "search_type" to 3
                )
            )
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This local shadows the field; the field is only set inside the delayed check.
                val search = s.toString()
                if (search.isEmpty()) {
                    // After the clear, any pending delayed check finds an empty queue and gets "",
                    // which matches the empty field but fails isNotBlank, so no search runs.
                    searchList.clear()
                    binding.ivClear.isVisible = false
                    binding.contactLayout.isVisible = false
                    binding.groupLayout.isVisible = false
                    binding.recordLayout.isVisible = false
                    contactAdapter.setList(emptyList())
                    groupAdapter.setList(emptyList())
                    recordAdapter.setList(emptyList())
                } else {
                    binding.ivClear.isVisible = true
                    searchList.add(search)
                    // Example: typing "a" then "ab" 200 ms apart queues ["a","ab"]. At 500 ms "a"
                    // is removed and does not match "ab", so it is skipped; at 700 ms "ab" matches
                    // and is searched.
                    binding.etSearch.postDelayed({
                        val input = binding.etSearch.text.toString()
                        val inputText = if (searchList.isEmpty()) "" else searchList.removeAt(0)

                        if (input == inputText) {
                            // Whitespace-only text is queued and removed like any other, but never
                            // searched.
                            if (input.isNotBlank()) {
                                // The field must be set before the call, because getSearchText
                                // returns it for this query.
                                this@CommunitySearchActivity.search = inputText
                                searchPresenter.communitySearch()
                            }
                        }
                    }, 500)
                }
            }
        })
    }

    override fun getSearchText(): String {
        return search
    }

    override fun getSize(): String {
        return "3"
    }

    override fun communitySearchSuccess(response: CommunitySearchResponse) {
        // A response with null data leaves all three sections as they were.
        response.data?.let {
            // A section is shown only when its group is non-null and non-empty; otherwise it is
            // hidden, though its adapter keeps the previous list.
            if (it.privateChat != null && it.privateChat!!.list.isNotEmpty()) {
                binding.contactLayout.isVisible = true
                it.privateChat!!.list.let { list ->
                    binding.tvMoreContact.visibility =
                        if (it.privateChat!!.next) View.VISIBLE else View.GONE
                    // The adapter gets the query these results belong to; the record adapter's
                    // click handler passes it on as search_content.
                    contactAdapter.search = search
                    contactAdapter.setList(list)
                }
            } else {
                binding.contactLayout.isVisible = false
            }

            if (it.groupChatAndMember != null && it.groupChatAndMember!!.list.isNotEmpty()) {
                binding.groupLayout.isVisible = true
                it.groupChatAndMember!!.list.let { list ->
                    binding.tvMoreGroup.visibility =
                        if (it.groupChatAndMember!!.next) View.VISIBLE else View.GONE
                    groupAdapter.search = search
                    groupAdapter.setList(list)
                }
            } else {
                binding.groupLayout.isVisible = false
            }

            if (it.chatMessage != null && it.chatMessage!!.list.isNotEmpty()) {
                binding.recordLayout.isVisible = true
                it.chatMessage!!.list.let { list ->
                    binding.tvMoreRecord.visibility =
                        if (!it.chatMessage!!.next) View.GONE else View.VISIBLE
                    recordAdapter.search = search
                    recordAdapter.setList(list)
                }
            } else {
                binding.recordLayout.isVisible = false
            }
        }
    }

    override fun communitySearchFailure(msg: String) {
        // On failure only a popup is shown; sections and adapters keep whatever the last
        // successful search left.
        msg.showMessagePopup()
    }
}
