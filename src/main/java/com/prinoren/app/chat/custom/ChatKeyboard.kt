/*
 * Builds the chat input bar: a text field with a send button, a toggle to a press-to-talk area,
 * and a collapsible pager whose first page is a face picker and last page a function grid. The
 * field layoutType records which pager page is open, and hideLayout resets it whenever the soft
 * keyboard opens, so the pager and the keyboard are not shown together. Pressing the talk area
 * opens an AudioRecordPopup that follows the finger. A successful recording is uploaded through
 * NetWork.postFile, and the upload is reported to onUploadAudioListener by a placeholder id. Hosts
 * call setFaceData to attach the pager adapter and set onOperationListener to wire the fragments
 * to it.
 */
package com.prinoren.app.chat.custom

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.fragment.ChatFunctionFragment
import com.prinoren.app.chat.fragment.FaceButtonFragment
import com.prinoren.app.chat.listener.OnInputAtListener
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.chat.listener.OnUploadAudioListener
import com.prinoren.app.databinding.ChatKeyboardBinding
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.https.NetWork
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.utils.MediaPlayerManager
import com.prinoren.app.utils.Theme
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * 聊天界面中的键盘布局
 */
class ChatKeyboard(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Inflation attaches the children to this layout; the first access, in onFinishInflate,
     * creates them.
     */
    private val bind by lazy { ChatKeyboardBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * TYPE_AUDIO means the text field is active and the mic icon is shown; TYPE_KEYBOARD means the
     * press-to-talk area is shown.
     */
    private var audioType: Int = TYPE_AUDIO // 标识当前录音状态
    /**
     * Holds TYPE_HIDE, TYPE_FACE or TYPE_MORE; the face and more buttons read it to decide between
     * closing and switching.
     */
    private var layoutType: Int = TYPE_HIDE // 标识当前语句布局类型
    /**
     * Becomes true once the pager has been positioned; after that the more page can be selected
     * directly, without waiting for a layout pass.
     */
    private var isScroll: Boolean = false // 标识是否已切换过页面
    /**
     * Last raw screen Y of a touch on the talk area, passed to the popup to judge whether the
     * finger moved into the cancel zone.
     */
    private var move: Float = 0F // 手指点击的位置
    private var beforeText: String = ""
    /**
     * Length before each edit; afterTextChanged compares it with the new length to tell typing
     * from deleting.
     */
    private var beforeTextSize: Int = 0
    var atListener: OnInputAtListener? = null // 输入@监听事件
    /**
     * Read once at construction, so the icons picked later follow the theme that was active at
     * that moment.
     */
    private val isDay: Boolean = Theme.isDay()
    /**
     * Keeps the popup from the latest ACTION_DOWN so that later move and up events reach it; null
     * before the first press.
     */
    private var audioPopup: AudioRecordPopup? = null

    // 控件代理
    val editTextBox: EditText get() = bind.toolboxEtMessage
    val quoteLayout: LinearLayout get() = bind.quoteLayout
    val quoteMessage: TextView get() = bind.quoteMessage
    val quotePicture: ImageView get() = bind.quotePic

    // viewPager适配器
    private val viewPagerAdapter: BaseViewPagerAdapter by lazy {
        // The cast requires the host context to be a FragmentActivity. The order of the list
        // matters: index 0 is the face page and the last index is the function page, matching
        // currentItem 0 and 1 in changeLayout.
        BaseViewPagerAdapter(
            context as FragmentActivity,
            listOf(
                FaceButtonFragment().apply { isShowSingle = true },
                ChatFunctionFragment()
            )
        )
    }
    var onOperationListener: OnOperationListener? = null
        set(value) {
            field = value
            value?.run {
                // With the two fragments above, the last index gets the listener itself and every
                // other index is cast to FaceButtonFragment and given a face callback.
                viewPagerAdapter.fragmentList.forEachIndexed { index, fragment ->
                    when (index) {
                        viewPagerAdapter.fragmentList.lastIndex -> (fragment as ChatFunctionFragment).listener = this
                        else -> (fragment as FaceButtonFragment).onFaceClick = {
                            editTextBox.clearFocus()
                            onOperationListener?.selectFace(it)
                        }
                    }
                }
            }
        }
    /**
     * Must be assigned before a recording succeeds; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onUploadAudioListener: OnUploadAudioListener

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the content type directly, without modifying any other state of the field.
        editTextBox.setRawInputType(InputType.TYPE_CLASS_TEXT)
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility", "CheckResult")
    private fun initListener() {
        /**
         * 软键盘弹出时隐藏扩展布局
         */
        KeyboardUtils.registerSoftInputChangedListener(context as Activity) { height ->
            if (height > 0) {
                // Any positive height means the soft keyboard is showing, so the pager is
                // collapsed and layoutType goes back to TYPE_HIDE.
                hideLayout()
            }
        }

        bind.run {
            /**
             * 监听引用消息取消事件
             */
            cancelQuote.setOnClickListener {
                onOperationListener?.cancelQuote()
                // Hides the quote bar right after the listener is told, so the visible state
                // matches the cancelled quote.
                quoteLayout.isVisible = false
            }
            /**
             * 点击表情图标时，如果当前已是表情布局则隐藏布局；
             * 否则切换到表情布局并显示
             */
            toolboxBtnFace.setOnClickListener {
                // A second tap on the same button closes the pager; a tap while the other page is
                // open switches pages instead.
                when (layoutType) {
                    TYPE_FACE -> hideLayout() // 隐藏布局
                    else -> {
                        // layoutType is set first because changeLayout reads it to choose the
                        // page.
                        layoutType = TYPE_FACE
                        showLayout() // 显示布局
                        changeLayout() // 切换布局
                    }
                }
            }
            /**
             * 同上面的处理方式
             */
            toolboxBtnMore.setOnClickListener {
                when (layoutType) {
                    TYPE_MORE -> hideLayout()
                    else -> {
                        layoutType = TYPE_MORE
                        showLayout()
                        changeLayout()
                    }
                }
            }
            /**
             * 点击麦克风图标，则切换到语音界面，
             * 再次点击麦克风图标，则切换到文本来输入界面
             */
            ivAudio.setOnClickListener {
                when (audioType) {
                    TYPE_AUDIO -> {
                        audioType = TYPE_KEYBOARD
                        // 切换麦克风布局
                        ivAudio.setImageResource(if (isDay) R.drawable.chat_keyboard else R.drawable.chat_keyboard_night)
                        // Keyboard and pager are both closed so that only the talk area stays
                        // visible.
                        hideKeyboard() // 隐藏键盘
                        hideLayout() // 隐藏扩展布局
                        // Invisible rather than gone, so the field keeps its space in the bar.
                        editTextBox.isInvisible = true // 隐藏文本编辑框
                        tvPress.isVisible = true // 显示点击图标
                        tvSend.isGone = true
                    }

                    else -> {
                        audioType = TYPE_AUDIO
                        // 切换键盘布局
                        ivAudio.setImageResource(if (isDay) R.drawable.chat_audio else R.drawable.chat_audio_night)
                        editTextBox.isVisible = true // 显示文本编辑框
                        tvPress.isGone = true // 隐藏点击图标
                        // The send button comes back only when text remains, the same rule
                        // afterTextChanged applies.
                        if (editTextBox.text.toString().isNotEmpty()) tvSend.isVisible = true
                    }
                }
            }
            /**
             * 按下时显示语音录制弹窗，抬起或取消时结束录制
             */
            tvPress.setOnTouchListener { _, event ->
                if (audioPermissions()) {
                    // Updated on every event, moves included, so the popup can show or clear its
                    // cancel hint while the finger travels.
                    move = event.rawY
                    audioPopup?.showCancel(move.toInt())
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops any audio that is playing before a new recording starts.
                            MediaPlayerManager.reset()
                            AudioRecordPopup(context).apply {
                                this@ChatKeyboard.audioPopup = this
                                listener = object : AudioRecordPopup.OnRecordListener {
                                    override fun onRecordSuccess(url: String, time: Int) {
                                        // 录制成功，上传音频文件并且发送消息
                                        if (FileUtils.isFileExists(url)) {
                                            // A random id lets the list show a placeholder bubble
                                            // right away and later replace it with the uploaded id
                                            // or remove it.
                                            val placeholderId = UUID.randomUUID().toString()
                                            onUploadAudioListener.onShowPlaceholder(placeholderId, time)
                                            NetWork.postFile(
                                                File(url),
                                                context as Activity,
                                                object : OnBaseDataListener<String> {
                                                    override fun onNewData(data: String) {
                                                        try {
                                                            val jsonObject = JSONObject(data)
                                                            // The response must be JSON with a boolean success
                                                            // and data.id; a missing key or bad JSON falls into
                                                            // the catch below, which drops the placeholder.
                                                            if (jsonObject.getBoolean("success")) {
                                                                val id = jsonObject.getJSONObject("data").getString("id")
                                                                onUploadAudioListener.onUploadSuccess(placeholderId, id)
                                                            } else {
                                                                onUploadAudioListener.onRemovePlaceholder(placeholderId)
                                                            }
                                                        } catch (_: Exception) {
                                                            onUploadAudioListener.onRemovePlaceholder(placeholderId)
                                                        }
                                                    }

                                                    override fun onError(code: String) {
                                                        onUploadAudioListener.onRemovePlaceholder(placeholderId)
                                                        // On a network error the placeholder is removed and
                                                        // the error code is shown to the user.
                                                        showMessagePopup(code)
                                                    }
                                                },
                                                RequestState.STATE_REFRESH,
                                                false,
                                                time
                                            )
                                        }
                                    }

                                    override fun onRecordFailure() {
                                        showMessagePopup(context.getString(R.string.record_audio_failure))
                                    }
                                }
                                // The popup is shown through XPopup with this keyboard's context.
                                XPopup.Builder(this@ChatKeyboard.context).asCustom(this).show()
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // The finger position at release lets the popup decide between
                            // finishing and cancelling.
                            audioPopup?.actionUpResult(move.toInt())
                        }
                    }
                } else {
                    // Request code 1; the result goes to the activity, and this touch is consumed
                    // without starting a recording.
                    ActivityCompat.requestPermissions(
                        context as Activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
                // Returning true consumes the gesture, so the following move and up events are
                // delivered to this listener.
                true
            }
            /**
             * 点击文本输入框时把底部扩展布局隐藏
             */
            editTextBox.setOnClickListener {
                hideLayout()
            }
            /**
             * 文本内容的监听事件，根据内容显示或隐藏发送按钮，输入@字符时通知@监听
             */
            @Suppress("CheckResult")
            editTextBox.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    beforeText = s.toString()
                    beforeTextSize = s.length
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) {
                        tvSend.isGone = true
                    } else {
                        tvSend.isVisible = true
                        // 输入@字符时触发弹窗的显示
                        if (beforeTextSize <= s.length) {
                            // The last character of the whole text is checked, not the position of
                            // the edit.
                            if (s.last().toString() == "@") {
                                atListener?.at()
                            }
                        }
                    }
                }
            })
            /**
             * 点击发送事件监听，两秒内只响应一次；发送后清空输入框并隐藏引用布局
             */
            tvSend.setOnClickListener(object : View.OnClickListener {
                private var lastClick: Long = 0
                override fun onClick(view: View) {
                    val currentTimeClick = System.currentTimeMillis()
                    // Throttle example: clicks at 1000 and 2500 ms, 1500 apart, drop the second;
                    // an ignored click does not move lastClick, so a click at 3000 ms is accepted.
                    // The starting value 0 lets the first click through.
                    if (currentTimeClick - lastClick < 2000) {
                        return
                    }
                    lastClick = currentTimeClick

                    val message = editTextBox.text.toString()
                    onOperationListener?.send(message)
                    // Clearing the field also runs afterTextChanged, which hides the send button
                    // as well.
                    editTextBox.setText("")
                    quoteLayout.isVisible = false
                    // Called after the field is cleared, leaving the cursor adjustment to the
                    // listener.
                    onOperationListener?.setSelection()
                    tvSend.isGone = true
                }
            })
        }
    }

    /**
     * 显示发送按钮
     */
    fun showSend() {
        // Used by callers that put text into the field from outside the watcher.
        bind.tvSend.isVisible = true
    }

    /**
     * 是否显示+号
     */
    fun showMore(isShow: Boolean) {
        // Shows or hides the plus button that opens the function page.
        bind.toolboxBtnMore.isVisible = isShow
    }

    fun resetAudioStatus() {
        // Reuses the mic toggle so that switching back to text restores the field, the icon and
        // the send button in one place.
        if (audioType == TYPE_KEYBOARD) bind.ivAudio.performClick()
    }

    /**
     * 初始化表情数据源
     */
    fun setFaceData() {
        bind.toolboxPagersFace.run {
            adapter = viewPagerAdapter
            // Swiping is disabled, so pages change only through changeLayout.
            isUserInputEnabled = false
        }
    }

    /**
     * 判断是否具有录音权限
     */
    private fun audioPermissions(): Boolean {
        // Only RECORD_AUDIO is checked, although the request below also asks for storage.
        return PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        (context as? Activity)?.run {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Nothing is hidden unless some view in the activity has focus, because the focused
            // view's window token is needed.
            if (inputManager.isActive && currentFocus != null) {
                inputManager.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    0
                )
            }
        }
    }

    /**
     * 显示软键盘
     */
    fun showKeyboard() {
        (context as? Activity)?.run {
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputManager.isActive && currentFocus != null) {
                // Uses the focused view's token, then toggleSoftInput flips the keyboard's current
                // state.
                inputManager.showSoftInputFromInputMethod(currentFocus!!.windowToken, 0)
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * 显示扩展布局
     */
    private fun showLayout() {
        hideKeyboard() // 隐藏软键盘
        // The 50 ms delay lets the keyboard begin hiding before the pager appears, avoiding a
        // frame with both on screen.
        postDelayed({
            bind.toolboxPagersFace.isVisible = true
        }, 50) // 显示布局
        // Tells the screen the panel is opening so it can adjust the message list.
        onOperationListener?.showFunction() // 告知界面显示所有的列表的情况
    }

    /**
     * 切换Layout布局
     */
    private fun changeLayout() {
        bind.toolboxPagersFace.apply {
            when (layoutType) {
                TYPE_FACE -> {
                    // The face page is index 0 and is selected directly.
                    currentItem = 0
                    isScroll = true
                }

                TYPE_MORE -> {
                    if (isScroll) {
                        currentItem = 1
                    } else if (isLaidOut && !isLayoutRequested) { // 已经测量之后调用
                        isScroll = true
                        setCurrentItem(1, false)
                    } else { // 还没有经过测量
                        // Otherwise it waits for the first layout; the listener removes itself, so
                        // the jump happens once.
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View?,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v?.removeOnLayoutChangeListener(this)
                                isScroll = true
                                setCurrentItem(1, false)
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * 隐藏扩展布局
     */
    fun hideLayout() {
        layoutType = TYPE_HIDE
        // Gone rather than invisible, so the bar shrinks back when the panel closes.
        bind.toolboxPagersFace.isGone = true
    }

    /**
     * 扩展布局是否显示
     */
    fun isShowFragment(): Boolean = bind.toolboxPagersFace.isVisible

    /**
     * 是否显示Call服务
     */
    fun isShowCall(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowCall = isShow
    }

    /**
     * 是否显示文档
     */
    fun isShowDocument(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowDocument = isShow
    }

    /**
     * 是否显示收款
     */
    fun isShowPay(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowPay = isShow
    }

    /**
     * 是否显示转账
     */
    fun isShowTransfer(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowTransfer = isShow
    }

    /**
     * 是否显示红包
     */
    fun isShowRedPacket(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowRedPacket = isShow
    }

    /**
     * 是否显示Gift服务
     */
    fun isShowGift(isShow: Boolean) {
        (viewPagerAdapter.fragmentList.last() as ChatFunctionFragment).isShowGift = isShow
    }

    /**
     * The audio and layout constants share values (0 and 1) but live in separate fields, so they
     * are never compared with each other.
     */
    companion object {
        private const val TYPE_AUDIO = 0
        const val TYPE_HIDE = 0
        private const val TYPE_KEYBOARD = 1
        const val TYPE_FACE = 1
        const val TYPE_MORE = 2
    }
}
