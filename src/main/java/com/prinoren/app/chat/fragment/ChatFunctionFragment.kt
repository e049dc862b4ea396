/*
 * Builds the chat panel's paged grid of function entries and passes a tapped entry's function code
 * to the listener. The list starts with image and photo entries. initView then appends the
 * optional entries whose flags are set, plus a speak toggle for admins, hands the list to the grid
 * and updates the page indicator. Every flag except isShowCall is read only in initView, so it
 * must be set before the view is initialized; isShowCall can also change later and edits the live
 * list. Each icon picks a day or night drawable through isDay().
 */
package com.prinoren.app.chat.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.adapter.ChatFunction
import com.prinoren.app.chat.adapter.ChatFunctionAdapter
import com.prinoren.app.chat.listener.OnOperationListener
import com.prinoren.app.databinding.FragmentChatFunctionBinding

class ChatFunctionFragment : BaseBindFragment() {

    /**
     * Function codes carried by each ChatFunction and passed to OnOperationListener.selectFunction
     * when an entry is tapped.
     */
    companion object {
        const val FUNCTION_SELECT_IMAGE = 0 // 选择相册
        const val FUNCTION_TAKE_PHOTO = 1 // 拍照
        const val FUNCTION_SPEAK = 2 // 发言
        const val FUNCTION_CALL = 3 // 音视频通话

        const val FUNCTION_FILE_UPLOAD = 4 // 文件上传
        const val FUNCTION_PAY = 5 // 支付
        const val FUNCTION_TRANSFER = 6 // 转帐
        const val FUNCTION_RED_PACKET = 7 // 红包
        const val FUNCTION_GIFT = 8 // 礼物
    }

    private var bind: FragmentChatFunctionBinding? = null

    /**
     * Entry list shared by initView, the isShowCall setter and showIndicator; after each change
     * the grid is refreshed by passing this same list to setDataItems.
     */
    private val dataList: MutableList<ChatFunction> by lazy {
        mutableListOf(
            ChatFunction(
                R.string.chat_room_function_pic,
                if (isDay()) R.drawable.chat_menu_image else R.drawable.chat_menu_image_night,
                FUNCTION_SELECT_IMAGE
            ),
            ChatFunction(
                R.string.chat_room_function_take_photo,
                if (isDay()) R.drawable.chat_menu_photo else R.drawable.chat_menu_photo_night,
                FUNCTION_TAKE_PHOTO
            ),
        )
    }

    var isShowCall: Boolean = false
        set(value) {
            field = value
            bind?.rvFunction?.let { vg ->
                if (vg.childCount == 0) return@let
                val index = dataList.indexOfFirst { it.function == FUNCTION_CALL }
                if (value) {
                    if (index == -1) {
                        // Puts the call entry at index 2, right after image and photo; with only
                        // those two present this branch is skipped, and appending gives the same
                        // position.
                        if (dataList.size > 2) {
                            dataList.add(
                                2, ChatFunction(
                                    R.string.chat_room_function_call,
                                    if (isDay()) R.drawable.chat_menu_call else R.drawable.chat_menu_call_night,
                                    FUNCTION_CALL
                                )
                            )
                        } else {
                            dataList.add(
                                ChatFunction(
                                    R.string.chat_room_function_call,
                                    if (isDay()) R.drawable.chat_menu_call else R.drawable.chat_menu_call_night,
                                    FUNCTION_CALL
                                )
                            )
                        }
                    }
                    bind?.rvFunction?.setDataItems(dataList)
                } else {
                    if (index != -1) {
                        dataList.removeAt(index)
                        bind?.rvFunction?.setDataItems(dataList)
                    }
                }
            }
            // Runs even when the grid was empty; showIndicator copes with a null binding and
            // recounts the entries against the eight-per-page limit.
            showIndicator()
        }
    var isShowDocument: Boolean = true
    var isShowPay: Boolean = false
    var isShowTransfer: Boolean = false
    var isShowRedPacket: Boolean = false
    var isShowGift: Boolean = true
    var listener: OnOperationListener? = null

    private val functionAdapter: ChatFunctionAdapter by lazy {
        ChatFunctionAdapter().apply {
            onItemClick = { function ->
                listener?.selectFunction(function)
            }
        }
    }

    override fun initBinding() {
        bind = FragmentChatFunctionBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        if (isShowCall) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_call,
                    if (isDay()) R.drawable.chat_menu_call else R.drawable.chat_menu_call_night,
                    FUNCTION_CALL
                )
            )
        }
        if (isShowDocument) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_file_upload,
                    if (isDay()) R.drawable.chat_menu_document else R.drawable.chat_menu_document_night,
                    FUNCTION_FILE_UPLOAD
                )
            )
        }
        if (isShowTransfer) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_transfer,
                    if (isDay()) R.drawable.chat_menu_transfer else R.drawable.chat_menu_transfer_night,
                    FUNCTION_TRANSFER
                )
            )
        }
        if (isShowRedPacket) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_red_packet,
                    if (isDay()) R.drawable.chat_menu_red_packet else R.drawable.chat_menu_red_packet_night,
                    FUNCTION_RED_PACKET
                )
            )
        }
        if (isShowGift) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_gift,
                    if (isDay()) R.drawable.chat_menu_gift else R.drawable.chat_menu_gift_night,
                    FUNCTION_GIFT
                )
            )
        }
        if (isShowPay) {
            dataList.add(
                ChatFunction(
                    R.string.chat_room_function_pay,
                    if (isDay()) R.drawable.chat_menu_pay else R.drawable.chat_menu_pay_night,
                    FUNCTION_PAY
                )
            )
        }
        // Entry shown only when admin status is 1. With speak status 1 the icon is the can-speak
        // drawable with a night variant; any other status uses can_not_speak, which has no night
        // variant.
        if (listener?.getAdminStatus() == 1) {
            dataList.add(
                ChatFunction(
                    R.string.all_speaking_not_allowed,
                    when {
                        (listener?.getSpeakStatus() == 1 && isDay()) -> R.drawable.chat_menu_can_speak
                        (listener?.getSpeakStatus() == 1 && !isDay()) -> R.drawable.chat_menu_can_speak_night
                        else -> R.drawable.chat_menu_can_not_speak
                    },
                    FUNCTION_SPEAK
                )
            )
        }
        // Four columns by two rows gives eight entries per page, the threshold that showIndicator
        // checks.
        bind?.rvFunction?.apply {
            gridViewAdapter = functionAdapter
            setPageColumns(4)
            setPageRows(2)
            setDataItems(dataList)
        }
        showIndicator()
    }

    private fun showIndicator() {
        bind?.apply {
            // Example: nine entries fill one page plus one cell of a second, so the indicator is
            // shown with the adapter's page count and current page, then bound to the grid so it
            // follows paging.
            if (dataList.size <= 8) {// 只有一页，不显示
                indicatorView.visibility = View.GONE
            } else {
                indicatorView.visibility = View.VISIBLE
                indicatorView.initIndicator(rvFunction.adapter!!.count, rvFunction.currentItem)
                indicatorView.setupViewPager(rvFunction)
            }
        }
    }

    /**
     * Clears the binding so later setter calls and showIndicator see null and skip view work.
     */
    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
