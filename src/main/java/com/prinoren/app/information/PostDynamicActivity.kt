/*
 * Lets the user compose and send a community post: text with @-mentions and topic tags, up to nine
 * uploaded photos, and an optional single-choice vote. Photos upload one at a time through
 * CommunityUploadPresenter, which gets the file from getFile; uploadSuccess then adds the server
 * id to photoIdStringBuilder and the path to the grid. On send, onRightTextClick validates the
 * input, rewrites mention spans, computes the vote end time and stores content before calling
 * CommunityPostDynamicPresenter.postDynamic; the IPostDynamicView getters expose those fields.
 * Mentions come back through atLauncher and topic tags through EventBus, and showType decides
 * whether the typed trigger character is removed first.
 */
package com.prinoren.app.information

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.GifImageLoader
import com.prinoren.app.chat.fragment.FaceButtonFragment
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityPostDynamicBinding
import com.prinoren.app.ext.getLauncher
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.insertSpannableString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.information.adapter.PostPhotoAdapter
import com.prinoren.app.information.adapter.VoteItemAdapter
import com.prinoren.app.information.custom.VoteTimePopup
import com.prinoren.app.information.presenter.CommunityPostDynamicPresenter
import com.prinoren.app.information.presenter.CommunityUploadPresenter
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.information.response.PostDynamicResponse
import com.prinoren.app.information.view.IPostDynamicView
import com.prinoren.app.information.view.IUploadFileView
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.events.Event
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PostDynamicActivity : BaseBindActivity(), IUploadFileView, IPostDynamicView {
    private val bind by lazy { ActivityPostDynamicBinding.inflate(layoutInflater) }
    /**
     * Filled from the required "community_category_id" extra in initData; the `!!` there throws if
     * the extra is missing.
     */
    private var categoryId = ""

    //是否是投票动态 0=否 1=是
    private var isVote = 0

    //投票截止时间结构,天,小时,分钟
    private val voteTimeList = mutableListOf(1, 0, 0)

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View {
        return bind.top
    }

    override fun initStatusBar() {
        showStatusBarForResize(this, bind.top, isDay())
    }

    override fun initView() {
        bind.headView.init(getString(R.string.post_dynamic), getDefaultTitleColor(), getDefaultBackIcon(), rightText = R.string.send)
        bind.headView.setRightTextColor(R.color.df_FF6A1B)
        // Head view click codes: 0 closes the screen, 3 is the right-hand send text, and any other
        // code is ignored.
        bind.headView.setOnClick {
            when (it) {
                0 -> finish()
                3 -> onRightTextClick()
            }
        }
        // The first callback receives the typed trigger: "@" opens AtActivity, anything else opens
        // TopicTagActivity. showType = 1 makes the result handlers delete that trigger character.
        // The second callback receives the current length for the "/500" counter.
        CommunityTextUtil.handleFaceDelete(bind.etContent, {
            showType = 1
            if (it == "@") {
                atLauncher.launch(newIntent(AtActivity::class.java))
            } else {
                startActivity(TopicTagActivity::class.java)
            }
            KeyboardUtils.hideSoftInput(this)
        }, {
            bind.tvCount.text = it.toString() + "/500"
        })
        initFace()
    }

    private fun onRightTextClick() {
        val et = bind.etContent.text ?: return
        if (et.isEmpty()) {
            makeToast(R.string.post_content_cannot_be_empty)
            return
        }
        if (isVote == 1) {
            //验证投票选项是否为空和是否有内容
            val adapter = voteItemAdapter ?: return
            // A vote needs at least two option rows, so zero or one row is rejected.
            if (adapter.data.isEmpty() || adapter.data.size == 1) {
                showMessagePopup(getString(R.string.vote_item_empty))
                return
            }
            // Only all-blank options are rejected here. A mix of filled and blank rows passes, and
            // getVoteOptionNames drops the blank ones.
            if (adapter.data.all { it.isBlank() }) {
                showMessagePopup(getString(R.string.input_vote_content))
                return
            }
        }
        //转换投票截止时间
        val num1 = 24 * 60 * 60 * 1000
        val num2 = 60 * 60 * 1000
        val num3 = 60 * 1000
        // Runs even when the post is not a vote. With the default (1, 0, 0) it is now + 86,400,000
        // ms, divided by 1000 to give seconds since the epoch.
        voteTime = (System.currentTimeMillis() + voteTimeList[0] * num1 + voteTimeList[1] * num2 + voteTimeList[2] * num3) / 1000
        //转换
        var inputText = et.toString()
        //插入的长度
        var ff = 0
        // Spans are processed left to right so ff holds the total length change from all earlier
        // replacements. Positions taken from the editable are shifted by ff to match inputText.
        for (mention in et.getSpans(0, et.length, Mention::class.java).sortedBy { et.getSpanStart(it) }) {
            var start = et.getSpanStart(mention)
            var end = et.getSpanEnd(mention)
            if (mention.type == 0) {
                val at = "@" + mention.id + " "
                if (ff != 0) {
                    start += ff
                    end += ff
                }
                // Example: a span at 0..5 showing "@Tom " becomes "@12345 " (7 chars), so ff = 2
                // and a later span at 10..15 is replaced at 12..17. Spans whose type is not 0 keep
                // their displayed text.
                ff += at.length - (end - start)
                inputText = inputText.replaceRange(start, end, at)
            }
        }
        content = inputText
        communityPostDynamicPresenter.postDynamic()
        isShowFace = false
        KeyboardUtils.hideSoftInput(this)
    }

    private fun initFace() {
        faceFragment.onFaceClick = setOnFaceClick@{
            val firstText = bind.etContent.text ?: return@setOnFaceClick
            val newText = firstText.toString().plus(it.alt)
            // Keeps the 500-character limit shown by the counter. A face's alt text is appended
            // only if the whole text still fits, and the cursor then moves to the end.
            if (newText.length <= 500) {
                bind.etContent.append(it.alt)
                bind.etContent.setSelection(newText.length)
            }
        }
    }

    /**
     * Looks up the fragment in R.id.container on first use. The cast throws if that container does
     * not hold a FaceButtonFragment.
     */
    private val faceFragment by lazy {
        (supportFragmentManager.findFragmentById(R.id.container)) as FaceButtonFragment
    }
    override fun initData() {
        EventBus.getDefault().register(this)
        categoryId = intent.getStringExtra("community_category_id")!!
        bind.photoRv.layoutManager = GridLayoutManager(this, 3)
        bind.photoRv.adapter = postPhotoAdapter
        // The empty-string entry is the "add photo" slot. The item click handler treats the last
        // position as that slot, and uploadSuccess inserts photos at index 0 so it stays last.
        postPhotoAdapter.addData("")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Event) {
        // A topic tag chosen elsewhere arrives as an Event with this type whose data is a Mention.
        // It is inserted the same way as an @-mention from atLauncher.
        if (event.type == "community_topic_tag") {
            val me = event.data as Mention
            //插入文字
            val text = bind.etContent.text
            if (text != null) {
                // showType 1 means the picker was opened by typing "@" or "#". That trigger char
                // sits just before the cursor and is removed before the chosen item is inserted.
                if (showType == 1) {
                    text.delete(bind.etContent.selectionStart - 1, bind.etContent.selectionStart)
                }
                insertSpannableString(text, me.spannableString)
            }
            bind.etContent.postDelayed({
                bind.etContent.requestFocus()
                KeyboardUtils.showSoftInput(bind.etContent)
            }, 100)
        }
    }

    private fun showVote() {
        bind.apply {
            // The adapter is created only the first time voting is switched on, starting with two
            // empty options. Later toggles reuse it, so options already typed survive hiding, and
            // the item decoration is added only once.
            if (voteItemAdapter == null) {
                voteItemAdapter = VoteItemAdapter()
                voteItemAdapter?.setList(listOf("", ""))
                voteItemAdapter?.addChildClickViewIds(R.id.iv_delete)
                voteItemAdapter?.setOnItemChildClickListener { adapter, _, position ->
                    if (adapter.data.size > 2) {
                        adapter.removeAt(position)
                    }
                }
                rvItem.layoutManager = LinearLayoutManager(this@PostDynamicActivity)
                rvItem.adapter = voteItemAdapter
                rvItem.addItemDecoration(VerticalDecoration(9.getPxi()))
            }
            rvItem.visibility = View.VISIBLE
            tvAdd.visibility = View.VISIBLE
            llDate.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        postPhotoAdapter.addChildClickViewIds(R.id.ivDel)
        postPhotoAdapter.setOnItemChildClickListener { _, _, position ->
            postPhotoAdapter.data.removeAt(position)
            // The ids are joined in upload order while the newest photo sits first in the grid.
            val ids = photoIdStringBuilder.split(",").toMutableList()
            // Example: ids "a,b,c" uploaded in that order show in the grid as c, b, a, then the
            // add slot. Deleting position 0 (c) removes index 3 - 1 - 0 = 2.
            ids.removeAt(ids.size - 1 - position)
            photoIdStringBuilder.clear().append(ids.joinToString(","))
            postPhotoAdapter.notifyDataSetChanged()
        }
        postPhotoAdapter.setOnItemClickListener { adapter, _, position ->
            //选择图片照片
            if (position == postPhotoAdapter.data.size - 1) {
                // Remaining slots equal photoNum minus the photos already shown. For example, 4
                // photos plus the placeholder gives size 5, so 9 - 4 = 5 can be picked.
                showPhotoDialog(photoNum - (postPhotoAdapter.data.size - 1)) { result ->
                    for (file in result) {
                        val path = file.path
                        if (path != null) {
                            // getFile reads photoPath, so it is set right before each upload call.
                            photoPath = path
                            uploadPresenter.uploadFile()
                        }
                    }
                }
            } else {
                XPopup.Builder(this).asImageViewer(adapter.getViewByPosition(position, R.id.ivPhoto) as ImageView, postPhotoAdapter.data[position], GifImageLoader(R.drawable.banner_error, true)).show()
            }
        }
        bind.apply {
            // Switching off only hides the vote views. The adapter keeps its options, and isVote =
            // 0 makes onRightTextClick skip the vote checks.
            btnSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    isVote = 1
                    showVote()
                } else {
                    isVote = 0
                    rvItem.visibility = View.GONE
                    tvAdd.visibility = View.GONE
                    llDate.visibility = View.GONE
                }
            }
            tvAdd.setOnClickListener {
                //添加投票子动态
                voteItemAdapter?.also { adapter ->
                    if (adapter.data.size == 30) {
                        makeToast(R.string.vote_item_max)
                    } else adapter.addData(adapter.data.size, "")
                }
            }
            //选择投票截止日期
            var lastLlDateClickTime = 0L
            llDate.setOnClickListener {
                //防止重复点击
                val nowTime = System.currentTimeMillis()
                // Ignores clicks within 2 seconds of the last accepted one. Each button keeps its
                // own timestamp, captured by its listener.
                if (nowTime - lastLlDateClickTime < 2000) {
                    return@setOnClickListener
                }
                lastLlDateClickTime = nowTime
                showVoteTimePopup()
            }

            //表情按钮
            var lastFaceClickTime = 0L
            bind.tvFace.setOnClickListener {
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastFaceClickTime < 2000) {
                    return@setOnClickListener
                }
                lastFaceClickTime = nowTime
                // Switches between the face panel and the soft keyboard, with isShowFace recording
                // which one is currently shown.
                if (isShowFace) {
                    isShowFace = false
                    bind.container.visibility = View.GONE
                    bind.tvFace.text = getString(R.string.dynamic_keyboard)
                    KeyboardUtils.showSoftInput()
                } else {
                    isShowFace = true
                    bind.container.visibility = View.VISIBLE
                    bind.tvFace.text = getString(R.string.dynamic_emote)
                    KeyboardUtils.hideSoftInput(this@PostDynamicActivity)
                }
            }
            //@按钮
            var lastAtClickTime = 0L
            bind.tvAt.setOnClickListener {
                //防止重复点击
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastAtClickTime < 2000) {
                    return@setOnClickListener
                }
                lastAtClickTime = nowTime
                // Opened from a button, so no trigger character was typed and nothing is deleted
                // when the result returns.
                showType = 0
                atLauncher.launch(this@PostDynamicActivity.newIntent(AtActivity::class.java))
                bind.container.visibility = View.GONE
                KeyboardUtils.hideSoftInput(this@PostDynamicActivity)
            }
            //话题标签按钮
            var lastTagClickTime = 0L
            bind.tvTag.setOnClickListener {
                //防止重复点击
                val nowTime = System.currentTimeMillis()
                if (nowTime - lastTagClickTime < 2000) {
                    return@setOnClickListener
                }
                lastTagClickTime = nowTime
                showType = 0
                this@PostDynamicActivity.startActivity(TopicTagActivity::class.java)
                bind.container.visibility = View.GONE
                KeyboardUtils.hideSoftInput(this@PostDynamicActivity)
            }
        }
    }

    /**
     * 显示投票截止日期弹Popup
     */
    internal fun showVoteTimePopup() {
        XPopup.Builder(this)
                .asCustom(VoteTimePopup(this).apply {
                    day = voteTimeList[0]
                    hour = voteTimeList[1]
                    minute = voteTimeList[2]
                    // Stores the confirmed values and builds the label from the non-zero parts
                    // only. For example, (1, 0, 30) shows the day part and the minutes part with
                    // no hour part, and all zeros gives an empty label.
                    onConfirmClick = { day, hour, minute ->
                        voteTimeList[0] = day
                        voteTimeList[1] = hour
                        voteTimeList[2] = minute
                        bind.tvDate.text = "${if (day != 0) "${day}${getString(R.string.day)}" else ""}${if (hour != 0) "${hour}${getString(R.string.hour)}" else ""}${if (minute != 0) "${minute}${getString(R.string.kline_minutes)}" else ""}"
                    }
                })
                .show()
    }


    private val uploadPresenter by lazy {
        CommunityUploadPresenter(this)
    }
    private val postPhotoAdapter by lazy {
        PostPhotoAdapter()
    }
    private val communityPostDynamicPresenter by lazy {
        CommunityPostDynamicPresenter(this)
    }
    /**
     * Maximum number of photos per post, used to limit each picker call.
     */
    private var photoNum = 9
    private var photoPath = ""
    /**
     * Server ids of the uploaded photos, comma-joined in upload order and returned by getFileId.
     * Deletions remove entries by reversing the grid position.
     */
    private val photoIdStringBuilder = StringBuilder()
    private var content = ""
    override fun getFile(): File {
        return File(photoPath)
    }

    override fun uploadSuccess(response: FileUploadResponse) {
        // A comma is added only between ids, never before the first one.
        if (photoIdStringBuilder.isNotEmpty()) {
            photoIdStringBuilder.append(",")
        }
        photoIdStringBuilder.append(response.data.id)
        postPhotoAdapter.addData(0,response.data.path)
        // Size 10 means nine photos plus the placeholder. In that case the whole grid is
        // refreshed, not only the inserted row.
        if (postPhotoAdapter.data.size==10){
            postPhotoAdapter.notifyDataSetChanged()
        }
    }

    override fun uploadFailure(msg: String) {
        makeToast(msg)
    }

    override fun getFileId(): String {
        return photoIdStringBuilder.toString()
    }

    /**
     * Posts a "post_dynamic" Event on EventBus before closing the screen.
     */
    override fun getPostDynamicSuccess(postDynamicResponse: PostDynamicResponse) {
        EventBus.getDefault().post(Event("post_dynamic"))
        makeToast(R.string.post_successfully)
        finish()
    }

    override fun getPostDynamicFailure(msg: String) {
        makeToast(msg)
    }

    override fun getCategoryId(): String {
        return categoryId
    }

    override fun getContent(): String {
        return content
    }

    override fun getIsVote(): String {
        return isVote.toString()
    }

    override fun getVoteEndTime(): String {
        return voteTime.toString()
    }

    /**
     * Every vote is sent as single-choice.
     */
    override fun getVoteMaxChoice(): String {
        return "1"
    }

    /**
     * Sends only non-blank options. Without a vote adapter the list is empty.
     */
    override fun getVoteOptionNames(): List<String> {
        return voteItemAdapter?.data?.filter {
            it.isNotBlank()
        } ?: emptyList()
    }

    //是否显示表情框 true=显示
    internal var isShowFace = false

    //1=输入@或#触发选择,插入时删除该字符 0=按钮触发选择
    internal var showType = 0

    /**
     * The result carries "at_map", a JSON map of Mention values, and each value's spannable is
     * inserted at the cursor. A missing or empty result leaves the text unchanged. The trigger
     * character is removed first when showType is 1.
     */
    private val atLauncher = getLauncher {
        val atJson = it.getStringExtra("at_map")
        if (!atJson.isNullOrEmpty()) {
            val map = GsonUtils.fromJson<Map<String, Mention>>(atJson, object : TypeToken<Map<String, Mention>>() {}.type)
            //插入文字
            val text = bind.etContent.text
            if (text != null) {
                if (showType == 1) {
                    text.delete(bind.etContent.selectionStart - 1, bind.etContent.selectionStart)
                }
                for (f in map){
                    insertSpannableString(text, f.value.spannableString)
                }
            }
            bind.etContent.postDelayed({
                bind.etContent.requestFocus()
                KeyboardUtils.showSoftInput(bind.etContent)
            }, 100)
        }
    }

    /**
     * 投票动态子动态适配器
     */
    private var voteItemAdapter: VoteItemAdapter? = null
    /**
     * Releases the launcher, the EventBus registration made in initData, and the soft-input
     * listener attached to the window.
     */
    override fun onDestroy() {
        super.onDestroy()
        atLauncher.unregister()
        EventBus.getDefault().unregister(this)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Vote deadline in seconds since the epoch, set in onRightTextClick and returned as text by
     * getVoteEndTime.
     */
    private var voteTime = 0L
}
