/*
 * Bottom sheet offering two share targets for a bitmap in a horizontal list. Position 0 caches the
 * bitmap on disk under "share_image_bitmap" and opens SelfShareActivity with a QR share type.
 * Position 1 opens a ShareToPopup aimed at a public room and carrying the same bitmap. Either tap
 * then closes the sheet.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.databinding.PopupGroupShareBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.GroupAdapter

class GroupSharePopup(context: Context) : BottomPopupView(context) {
    /**
     * Bound lazily from popupImplView on first use, which happens in onCreate.
     */
    private val bind by lazy { PopupGroupShareBinding.bind(popupImplView) }
    override fun getImplLayoutId(): Int = R.layout.popup_group_share
    /**
     * Must be assigned before an item is tapped, because both branches read it and an unset
     * lateinit throws.
     */
    lateinit var bitmap: Bitmap
    override fun onCreate() {
        bind.tvCancel.setOnClickListener { dismiss() }
        bind.rvShare.run {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            adapter = GroupAdapter().apply {
                // List order fixes the positions: index 0 is the friend entry and index 1 is the
                // chat room entry, matching the when branches below.
                setList(
                    mutableListOf(
                        R.drawable.group_self_chat to R.string.my_friend,
                        R.drawable.group_chat_room to R.string.chat_room,
                    )
                )
                setOnItemClickListener { _, _, position ->
                    when(position){
                        // 分享到我的好友
                        0->{
                            // The bitmap travels through the disk cache instead of the bundle,
                            // which carries only the share type.
                            CacheDiskStaticUtils.put("share_image_bitmap",bitmap)
                            context.startActivity(
                                SelfShareActivity::class.java,
                                bundleOf("share_type" to "share_type_qr")
                            )
                        }
                        // 分享到聊天房
                        1->{
                            XPopup.Builder(context)
                                .asCustom(ShareToPopup(context).apply {
                                    shareTo = "to_public_room"
                                    setBitmap(this@GroupSharePopup.bitmap)
                                    setShareType("share_type_income")
                                })
                                .show()
                        }
                    }
                    // Runs for every position, after the chosen share action has been started.
                    dismiss()
                }
            }
        }

    }
}
