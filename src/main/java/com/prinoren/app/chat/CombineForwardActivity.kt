/*
 * Displays a merged-forward chat record: the forwarded message bean comes either from a one-shot
 * disk-cache entry or from CombineForwardPresenter, and both paths end in initHeadView then
 * showData. The bean's content is a JSON object whose "title" and "data" strings are parsed into
 * the header name and the adapter's message list. The list adapter is attached in initView before
 * any data exists, so the name it holds is refreshed once the title is known. The forward button
 * passes the loaded bean's id on to SelfShareActivity and does nothing until a bean has been
 * loaded.
 */
package com.prinoren.app.chat

import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.adapter.CombineForwardAdapter
import com.prinoren.app.chat.entity.MsgDataBean
import com.prinoren.app.chat.presenter.CombineForwardPresenter
import com.prinoren.app.chat.view.ICombineForwardView
import com.prinoren.app.databinding.ActivityCombineForwardBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.utils.FastJsonUtils
import org.json.JSONObject

class CombineForwardActivity : BaseBindActivity(), ICombineForwardView {

    companion object {
        const val FROM_CHAT = "from_chat"
        const val FROM_FORWARD_DETAIL = "from_forward_detail"
    }

    private val bind by lazy { ActivityCombineForwardBinding.inflate(layoutInflater) }
    private val forwardPresenter by lazy { CombineForwardPresenter(this) }
    private val forwardAdapter by lazy { CombineForwardAdapter(this) }

    /**
     * A missing "from" extra falls back to FROM_CHAT, which makes initData ask the presenter for
     * the record.
     */
    private val from by lazy { intent.getStringExtra("from") ?: FROM_CHAT }
    private val chatPeerId by lazy { intent.getStringExtra("chat_peer_id") ?: "" }
    private val session by lazy { intent.getStringExtra("chat_session_index") ?: "" }

    /**
     * Set only by initData's cache path or by getCombineForwardSuccess; the forward click checks
     * isInitialized because either path can leave it unset, through an empty cache entry or a
     * failed request.
     */
    private lateinit var forward: MsgDataBean

    private var name = ""

    override fun getRoot(): LinearLayout = bind.root

    override fun getTop(): View = bind.top

    override fun initView() {
        initRecyclerView()
    }

    private fun initHeadView() {
        // 标题取第一个和最后一个参与者
        val json = JSONObject(forward.content).getString("title")
        val title = GsonUtils.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type)
        // The title list decides the display name: an empty list gives the group-chat string, one
        // entry is used as is, and ["A","B","C"] becomes "A,C".
        val hit = when (title.size) {
            0 -> getString(R.string.group_chat)
            1 -> title.first()
            else -> "${title.first()},${title.last()}"
        }
        name = hit
        // The adapter received the still-empty name in initRecyclerView, so it is pushed again
        // here.
        forwardAdapter.chatName = name
        bind.tvName.text = String.format(getString(R.string.group_chat_record_belong), name)
    }

    private fun showData() {
        val json = JSONObject(forward.content).getString("data")
        val data = FastJsonUtils.getJsonToList(json, MsgDataBean::class.java)
        forwardAdapter.setData(data)
    }

    private fun initRecyclerView() {
        bind.rvForward.layoutManager = LinearLayoutManager(this)
        forwardAdapter.chatPeerId = chatPeerId
        forwardAdapter.chatName = name
        bind.rvForward.adapter = forwardAdapter
    }

    override fun initData() {
        if (from == FROM_FORWARD_DETAIL) {
            val content = CacheDiskStaticUtils.getString("group_forward_content", "")
            // The entry is removed right after reading, so it serves only one opening; a later
            // opening that finds empty content leaves the screen blank.
            CacheDiskStaticUtils.remove("group_forward_content")

            if (content.isNotEmpty()) {
                forward = FastJsonUtils.getJsonToBean(content, MsgDataBean::class.java)
                initHeadView()
                showData()
            }
        } else {
            forwardPresenter.getCombineForward()
        }
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        // 2 秒内的重复点击忽略
        var lastClick = 0L
        // lastClick is captured by the listener and starts at 0, so the first tap always passes;
        // later taps within 2000 ms of the last accepted one are dropped.
        bind.ivForward.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick < 2000L) return@setOnClickListener
            lastClick = now
            if (!::forward.isInitialized) return@setOnClickListener
            startActivity(
                SelfShareActivity::class.java,
                bundleOf(
                    "share_type" to "share_type_forward",
                    "forward_from_name" to name,
                    "chat_peer_id" to chatPeerId,
                    "forward_type" to "4", // 合并转发
                    "forward_id_list" to listOf(forward.id).toJson()
                )
            )
        }
    }

    override fun getPeerId() = chatPeerId

    override fun getSessionIndex() = session

    override fun getCombineForwardSuccess(response: MsgDataBean) {
        forward = response
        initHeadView()
        showData()
    }

    override fun getCombineForwardFailure(msg: String) {
        makeToast(msg)
    }
}
