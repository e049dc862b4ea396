/*
 * Runs the chat screen for one order. It reads the order details from the launching intent, asks
 * the chat presenter for messages every two seconds, and sends typed text or an uploaded picture
 * through the same presenter. The presenters read their inputs back through the getters near the
 * end of the class, so each field must be set before the matching presenter call. Polling starts
 * in initData and again in onResume, and stops in onPause and onDestroy. A layout listener scrolls
 * to the newest message when the visible area shrinks, and an event-bus handler updates the order
 * status label.
 */
package com.prinoren.app.otc

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.prinoren.app.R
import com.prinoren.app.account.presenter.FileUploadPresenter
import com.prinoren.app.account.view.IFileUploadView
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.databinding.ActivityChatBinding
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.getOssImageName
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.newIntent
import com.prinoren.app.ext.pxi
import com.prinoren.app.ext.showPhotoDialog
import com.prinoren.app.ext.showStatusBarForResize
import com.prinoren.app.ext.startActivity
import com.prinoren.app.https.RequestState
import com.prinoren.app.otc.adapter.ChatDataAdapter
import com.prinoren.app.otc.presenter.ChatPresenter
import com.prinoren.app.otc.response.ChatResponse
import com.prinoren.app.otc.view.IChatView
import com.prinoren.app.otc.response.getPictureTemplate
import com.prinoren.app.otc.response.getTextTemplate
import com.prinoren.app.otc.response.removePictureTemplate
import com.prinoren.app.otc.response.removeTextTemplate
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class ChatActivity : BaseBindActivity(), IFileUploadView, IChatView {
    private val bind by lazy { ActivityChatBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = bind.root
    override fun getTop(): View = bind.top
    override fun initStatusBar() {
        showStatusBarForResize(bind.top)
    }

    private val uploadPresenter by lazy {
        FileUploadPresenter(this)
    }
    private val chatPresenter by lazy {
        ChatPresenter(this, RequestState.STATE_REFRESH)
    }
    private lateinit var chatAdapter: ChatDataAdapter
    private val chatList = mutableListOf<ChatResponse.ChatData.Message>()
    private var otherName = ""
    private val eventBus = EventBus.getDefault()
    /**
     * A visible frame whose bottom differs from this height is treated as the keyboard being open.
     */
    private var screenHeight = ScreenUtils.getScreenHeight()// 屏幕高度
    /**
     * Each layout pass flips this flag. A pass with a shortened frame scrolls and clears it, and
     * any other pass sets it again. So while the frame stays short, the list scrolls on every
     * second pass.
     */
    private var isShow = true// 视图显示状态
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = null
    override fun initData() {
        chatPresenter.getChatData()
        initTimeTask()
    }

    override fun initView() {
        eventBus.register(this)
        intent.apply {
            orderId = getStringExtra("otc_order_id") ?: ""
            // A missing other_name extra throws here. In the business branch an empty name throws
            // at otherName[0].
            otherName = getStringExtra("other_name")!!
            // Defaults: status 2 shows order_finish, and isBusiness 1 takes the business layout.
            val status = getIntExtra("order_status", 2)
            val isBusiness = getIntExtra("is_business", 1)
            if (isBusiness == 1) {
                bind.tvOtherName.text = otherName
                bind.tvOtherNameText.text = getString(R.string.business_real_name) + ":"
                bind.tvHead.text = otherName[0].toString()
            } else {
                bind.tvHead.visibility = View.GONE
                bind.tvOtherNameText.visibility = View.GONE
                bind.tvOtherName.text = getString(R.string.user_real_name) + ":" + otherName
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 0, 0, 0)
                bind.tvOtherName.layoutParams = layoutParams
            }
            // For a non-business chat this keeps the head hidden as set above. For a business chat
            // it makes the head visible.
            bind.tvHead.visibility = if (isBusiness == 1) View.VISIBLE else View.GONE
            bind.tvMoney.text = getStringExtra("money")
            bind.tvStatus.setText(
                when (status) {
                    0 -> R.string.order_unpaid
                    1 -> R.string.order_already_paid
                    3 -> R.string.order_appealing
                    else -> R.string.order_finish
                }
            )
            // The appeal button appears only for status 1, and it is set only here. Status events
            // change the label but never this button.
            bind.tvAppeal.visibility = if (status == 1) View.VISIBLE else View.GONE
            initRecyclerView()
            initClickListener()
            initKeyBoardListener()
        }
    }

    /**
     * 监听视图变化
     */
    private fun initKeyBoardListener() {
        val window = this.window
        if (window != null) {
            // The listener is kept in a field so removeKeyBoardListener can detach exactly this
            // instance.
            listener = ViewTreeObserver.OnGlobalLayoutListener {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                // 比较屏幕高度与当前可见区域的底部
                if (screenHeight != rect.bottom && isShow) {
                    isShow = false
                    // Jumps to the newest message so it stays visible above the keyboard.
                    bind.rvChat.scrollToPosition(chatList.size - 1)
                } else {
                    isShow = true
                }
            }
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    private fun removeKeyBoardListener() {
        if (listener != null && window != null) {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            listener = null
        }
    }

    /**
     * 初始化聊天列表
     */
    private fun initRecyclerView() {
        chatAdapter = ChatDataAdapter()
        bind.rvChat.layoutManager = LinearLayoutManager(this)
        bind.rvChat.addItemDecoration(VerticalDecoration(8.pxi,true))
        chatAdapter.run {
            // Only these child views produce callbacks in the item-child listener below.
            addChildClickViewIds(R.id.iv_picture_left, R.id.iv_picture_right, R.id.tv_message_left, R.id.tv_message_right)
            bind.rvChat.adapter = this
            setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as ChatResponse.ChatData.Message
                when (view.id) {
                    R.id.iv_picture_left, R.id.iv_picture_right -> {
                        val intent = this@ChatActivity.newIntent(QrCodeActivity::class.java)
                        // Removes the picture wrapper so the viewer receives a bare picture URL.
                        intent.putExtra("picture_url", data.message.removePictureTemplate())
                        this@ChatActivity.startActivity(intent)
                    }
                    // Copies the text without its template wrapper.
                    R.id.tv_message_left, R.id.tv_message_right -> this@ChatActivity.copyText(data.message.removeTextTemplate())
                }
            }
        }
    }

    /**
     * 两次点击间隔不足2秒时忽略
     */
    private fun initClickListener() {
        bind.apply {
            // Each button keeps its own last-click time inside its closure. The first click always
            // passes because the baseline is 0. For example, clicks at 1000 ms and 2500 ms: the
            // second is ignored since 1500 < 2000, and a click at 3000 ms is accepted.
            var backLastClick = 0L
            ivBack.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - backLastClick < 2000L) return@setOnClickListener
                backLastClick = currentTimeMillis
                finish()
            }
            var appealLastClick = 0L
            tvAppeal.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - appealLastClick < 2000L) return@setOnClickListener
                appealLastClick = currentTimeMillis
                startActivity("otc_order_id", orderId, AppealActivity::class.java)
                // Closes the chat once the appeal screen is started.
                finish()
            }
            var uploadLastClick = 0L
            ivUpload.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - uploadLastClick < 2000L) return@setOnClickListener
                uploadLastClick = currentTimeMillis
                showPhotoDialog(1) { resultList ->
                    resultList.first().path?.let { path ->
                        imageName = getOssImageName()
                        imagePath = path
                        // Only the first picked file is used, and a null path means no upload.
                        // Name and path are set first because the upload presenter reads them
                        // through getImageName and getImagePath.
                        uploadPresenter.uploadPicture()
                    }
                }
            }
            var sendLastClick = 0L
            tvSend.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - sendLastClick < 2000L) return@setOnClickListener
                sendLastClick = currentTimeMillis
                val content = etChat.text.toString()
                if (content.isNotBlank()) {
                    // msg must be set before sendChatData, which reads it through getMsg. The
                    // input box is cleared right away, not after a successful send.
                    msg = content.getTextTemplate()
                    chatPresenter.sendChatData()
                    etChat.setText("")
                } else
                    getString(R.string.content_blank).makeToast()
            }
        }
    }

    /**
     * 订单更新事件
     */
    @Subscribe
    fun onEventMainThread(event: Event) {
        when (event.type) {
            "order_state" -> {
                // event.data is cast to Int, so an order_state event carrying any other type
                // throws here.
                bind.tvStatus.setText(
                    when (event.data as Int) {
                        0 -> R.string.order_unpaid
                        1 -> R.string.order_already_paid
                        3 -> R.string.order_appealing
                        else -> R.string.order_finish
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register call in initView, so the bus stops delivering to
        // this activity once it is destroyed.
        eventBus.unregister(this)
        cancelTimeTask()
        removeKeyBoardListener()
    }

    override fun onPause() {
        super.onPause()
        cancelTimeTask()
    }

    override fun onResume() {
        super.onResume()
        initTimeTask()
    }

    /**
     * 定时拉取聊天记录
     */
    private var timer: Timer? = null
    /**
     * Holds the task so it can be cancelled separately from the timer.
     */
    private var task: Task? = null
    private fun initTimeTask() {
        // The null check stops a second timer when onResume follows initData.
        if (timer == null) {
            timer = Timer()
            task = Task(this)
            // The task runs at once and then every 2000 ms on the Timer's own thread, so
            // getChatData is called off the main thread.
            timer!!.schedule(task, 0, 2000)
        }
    }

    /**
     * A cancelled java.util.Timer cannot be scheduled again. Setting both fields to null lets
     * initTimeTask build fresh ones on the next resume.
     */
    private fun cancelTimeTask() {
        if (task != null) {
            task!!.cancel()
            task = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    class Task(activity: ChatActivity) : TimerTask() {
        /**
         * The task holds the activity only weakly, so the timer does not keep it alive. Once the
         * activity has been collected, run does nothing.
         */
        private val activity: WeakReference<ChatActivity> = WeakReference(activity)
        override fun run() {
            activity.get()?.chatPresenter?.getChatData()
        }
    }

    private var msg = ""
    override fun getMsg() = msg
    private var imageName = ""
    override fun getImageName() = imageName
    private var orderId = ""
    override fun getOrderId() = orderId
    /**
     * Only failures are reported. A successful send shows up on the next poll.
     */
    override fun sendChatResult(isSuccess: Boolean, msg: String) {
        if (!isSuccess)
            msg.makeToast()
    }

    override fun getChatDataSuccess(response: ChatResponse) {
        response.data?.let { data ->
            if (chatList.size != data.message.count { it.message.removeTextTemplate().isNotBlank() }) {
                chatList.apply {
                    clear()
                    data.message.forEach { item ->
                        if (item.message.removeTextTemplate().isNotBlank()) {
                            add(item)
                        }
                    }
                }
                // The adapter gets the activity's own list instance, and later rebuilds clear and
                // refill that same list.
                chatAdapter.setList(chatList)
                bind.rvChat.scrollToPosition(chatList.size - 1)
            }
        }
    }

    override fun getChatDataFailure(msg: String) {
        msg.makeToast()
    }

    override fun uploadResult(isSuccess: Boolean, data: String) {
        (if (isSuccess) getString(R.string.success) else data).makeToast()
        if (isSuccess) {
            // The returned string is wrapped as a picture message and sent like text through
            // getMsg.
            msg = getPictureTemplate(data)
            chatPresenter.sendChatData()
        }
    }

    private var imagePath: String = ""
    override fun getImagePath() = imagePath
}
