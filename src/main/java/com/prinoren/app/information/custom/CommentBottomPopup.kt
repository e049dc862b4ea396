/*
 * A bottom sheet for writing a comment, with a face picker, @-mentions and topic tags. It
 * implements IPostCommentView, so CommunityCommentPresenter reads categoryId, parentTopicId,
 * quoteTopicId and the rewritten content through its getters when postDynamic runs. setData should
 * therefore come before the user sends. Mentions arrive through setAtMap and setTag. showType
 * records whether the pick started from a typed trigger character, so that character can be
 * removed before the span is inserted. On success the popup shows a toast, notifies the listener
 * and dismisses itself.
 */
package com.prinoren.app.information.custom

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.core.BottomPopupView
import com.sunhapper.x.spedit.view.SpXEditText
import com.prinoren.app.R
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.chat.fragment.FaceFragment
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.AtActivity
import com.prinoren.app.information.Mention
import com.prinoren.app.information.TopicTagActivity
import com.prinoren.app.information.adapter.FaceTabAdapter
import com.prinoren.app.information.presenter.CommunityCommentPresenter
import com.prinoren.app.information.response.CommentResponse
import com.prinoren.app.information.view.IPostCommentView
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.CommunityTextUtil

class CommentBottomPopup(context: Context) : BottomPopupView(context), IPostCommentView {

    //1 输入框中输入触发（需删除触发字符），0 点击按钮触发
    internal var showType = 0
    var onDismissListener: (() -> Unit)? = null
    private var onPostSuccessListener: (() -> Unit)? = null

    /**
     * The presenter is created on the first send and uses dialog-style request state.
     */
    internal val communityCommentPresenter: CommunityCommentPresenter by lazy {
        CommunityCommentPresenter(
            this,
            RequestState.STATE_DIALOG
        )
    }

    override fun getImplLayoutId(): Int = R.layout.layout_comment_bottom_popup

    private val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager) }
    private val rvFace by lazy { findViewById<RecyclerView>(R.id.rv_face) }
    internal val etComment: SpXEditText by lazy { findViewById(R.id.etComment) }
    internal val faceLayout: LinearLayout by lazy { findViewById(R.id.face_layout) }

    private var categoryId = ""
    private var parentTopicId = ""
    private var quoteTopicId = ""
    internal var content = ""
    /**
     * Keys are mention ids and insertion order is kept. Picks add up across calls, and a repeated
     * id overwrites its earlier entry.
     */
    internal val atMap = LinkedHashMap<String, Mention>()
    private val tagMap = LinkedHashMap<String, Mention>()

    override fun onCreate() {
        super.onCreate()
        // Focusing the text field hides the face panel, so the keyboard and the panel are not
        // shown together.
        etComment.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) faceLayout.visibility = View.GONE
        }
        // The callback gets the trigger character. "@" opens AtActivity and any other character
        // opens TopicTagActivity. showType 1 tells setAtMap and setTag to delete that character.
        CommunityTextUtil.handleFaceDelete(etComment, {
            showType = 1
            if (it == "@")
                startActivity(context, AtActivity::class.java)
            else
                startActivity(context, TopicTagActivity::class.java)
        })
        // Each button's lambda keeps its own last-accepted time. A tap within 2000 ms of that time
        // is ignored: with a tap accepted at 10000, one at 11500 is dropped and one at 12100 is
        // accepted.
        var lastClickTime = 0L
        findViewById<View>(R.id.tvSend).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 2000)
                return@setOnClickListener
            lastClickTime = currentTime
            KeyboardUtils.hideSoftInput(this)
            content = etComment.text.toString()
            // A blank comment only shows a toast, and no request is sent.
            if (content.isBlank()) {
                makeToast(context, R.string.content_blank)
                return@setOnClickListener
            }
            // Display names are replaced with "@id " starting with the longest. With "Ann" and
            // "Anna", replacing "@Ann" first would turn "@Anna" into "@<id> a", so the longer name
            // must go first.
            atMap.entries.sortedByDescending { it.value.name.length }.forEach { (key, mention) ->
                content = content.replace("@" + mention.name, "@" + key + " ")
            }
            communityCommentPresenter.postDynamic()
        }
        var lastClickTime1 = 0L
        findViewById<View>(R.id.iv_face).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime1 < 2000)
                return@setOnClickListener
            lastClickTime1 = currentTime
            // Focus is cleared before the panel is shown. Tapping the field again gives it focus,
            // and the listener hides the panel.
            etComment.clearFocus()
            faceLayout.visibility = View.VISIBLE
            KeyboardUtils.hideSoftInput(this)
        }
        var lastClickTime2 = 0L
        findViewById<View>(R.id.iv_at).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime2 < 2000)
                return@setOnClickListener
            lastClickTime2 = currentTime
            // The action was started by a button, so no trigger character needs deleting later.
            showType = 0
            startActivity(context, AtActivity::class.java)
        }
        var lastClickTime3 = 0L
        findViewById<View>(R.id.iv_tag).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime3 < 2000)
                return@setOnClickListener
            lastClickTime3 = currentTime
            showType = 0
            startActivity(context, TopicTagActivity::class.java)
        }
        initViewPager()
        initRecyclerView()
    }

    /**
     * 初始化face view pager
     */
    private fun initViewPager() {
        viewPager?.also {
            // Swiping is off, so pages change only through the tab list.
            it.isUserInputEnabled = false
            it.adapter = viewPagerAdapter
        }
    }

    /**
     * 初始化traditional face view
     */
    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvFace.layoutManager = mLayoutManager

        val dynamicAdapter = FaceTabAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position != viewPager.currentItem) {
                    selectIndex = position
                    viewPager.currentItem = position
                }
            }
        }
        val faceTabList = ArrayList<FaceBean.DataBean>()
        faceList.forEach {
            // Tabs use the same is_single == 0 filter as the pager's fragments, so tab positions
            // match page positions.
            if (it.is_single == 0) {
                faceTabList.add(it)
            }
        }
        dynamicAdapter.setList(faceTabList)
        rvFace.adapter = dynamicAdapter
    }

    /**
     * 表情列表
     */
    private val faceList: List<FaceBean.DataBean> = ChatFaceUtil.getFaceList()

    private val viewPagerAdapter: BaseViewPagerAdapter by lazy {
        val faceFragmentList: ArrayList<FaceFragment> = ArrayList()
        faceList.forEachIndexed { index, faceBean ->
            if (faceBean.is_single == 0) {
                val faceFragment =
                    FaceFragment.instance(index)
                faceFragment.onFaceClickListener = {
                    val newText = etComment.text.toString() + it.alt
                    etComment.append(it.alt)
                    etComment.setSelection(newText.length)
                }
                faceFragmentList.add(faceFragment)
            }
        }
        BaseViewPagerAdapter(
            context as FragmentActivity,
            faceFragmentList
        )
    }

    /**
     * Picked mentions are merged into atMap, then each span is inserted into the field's text.
     */
    fun setAtMap(map: Map<String, Mention>) {
        atMap.putAll(map)
        etComment.text?.also {
            if (showType == 1) {
                // With showType 1 the trigger character is still just before the cursor, so it is
                // removed before the mention span is inserted.
                val start = etComment.selectionStart
                // The start > 0 check stops a delete before the first character when the cursor is
                // at the start.
                if (start > 0) it.delete(start - 1, start)
            }
            map.forEach { (_, mention) ->
                insertSpannableString(it, mention.spannableString)
            }
        }
    }

    fun setTag(mention: Mention) {
        // Tags are stored by mention id. Only the span is inserted into the text, and tags are not
        // rewritten at send.
        tagMap[mention.id] = mention
        etComment.text?.also {
            if (showType == 1) {
                val start = etComment.selectionStart
                if (start > 0) it.delete(start - 1, start)
            }
            insertSpannableString(it, mention.spannableString)
        }
    }

    fun setData(categoryId: String, parentTopicId: String, quoteTopicId: String) {
        this.categoryId = categoryId
        this.parentTopicId = parentTopicId
        this.quoteTopicId = quoteTopicId
    }

    fun setCommentListener(onPostSuccessListener: () -> Unit) {
        this.onPostSuccessListener = onPostSuccessListener
    }

    override fun getPostCommentSuccess(commentResponse: CommentResponse) {
        makeToast(commentResponse.message)
        onPostSuccessListener?.invoke()
        dismiss()
    }

    override fun onDismiss() {
        onDismissListener?.invoke()
    }

    /**
     * On failure the popup stays open with the text kept, so the user can send again.
     */
    override fun getPostCommentFailure(msg: String) {
        makeToast(msg)
    }

    override fun getCategoryId(): String {
        return categoryId
    }

    override fun getComment(): String {
        return content
    }

    override fun getParentTopicId(): String {
        return parentTopicId
    }

    override fun getQuoteTopicId(): String {
        return quoteTopicId
    }

    override fun obtainActivity(): Activity {
        // The popup's context must be an Activity for this cast to succeed.
        return context as Activity
    }

}
