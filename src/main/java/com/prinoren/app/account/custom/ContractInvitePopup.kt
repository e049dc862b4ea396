/*
 * Shows a bottom sheet with an invite QR code, built from the invite address, plus buttons to copy
 * the code, copy the link, save the QR image to the gallery or open a share sheet. The caller must
 * assign invite before the popup is created, because onCreate reads it at once. onCreate then
 * builds bitmap, and the save button and the nested share popup both reuse that same image. Each
 * button listener keeps its own lastClickTime and ignores taps less than 2000 ms after its last
 * accepted one.
 */
package com.prinoren.app.account.custom

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.prinoren.app.R
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.ext.copy
import com.prinoren.app.ext.copyText
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.GroupAdapter
import com.prinoren.app.utils.QrUtil

class ContractInvitePopup(context: Context) : BottomPopupView(context) {
  /**
   * Must be assigned before the popup is shown; reading this unset lateinit in onCreate throws.
   */
  lateinit var invite: ContractRebateResponse.ContractRebate.ContractInviteAddress
  /**
   * Assigned in onCreate from the invite address; read later by the save handler and by
   * ContractInviteSharePopup.
   */
  lateinit var bitmap: Bitmap

  override fun getImplLayoutId(): Int = R.layout.popup_contract_invite

  override fun onCreate() {
    val context = context
    val invite = invite

    bitmap = QrUtil.createQrcode(invite.inviteAddress)
    findViewById<ImageView>(R.id.iv_code).setImageBitmap(bitmap)

    findViewById<ImageView>(R.id.iv_close).setOnClickListener {
      dismiss()
    }

    findViewById<TextView>(R.id.tv_recommend_id).apply {
      text = invite.code
      setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first tap always passes; with an accepted tap at t, a tap at t+1500
        // is ignored and one at t+2100 is handled.
        private var lastClickTime = 0L

        override fun onClick(v: View) {
          val currentClickTime = System.currentTimeMillis()
          if (currentClickTime - lastClickTime < 2000L) return
          lastClickTime = currentClickTime
          context.copyText(invite.code)
          // The Boolean returned by copy chooses the message: true shows copy_success, false shows
          // copy_failure.
          showMessagePopup(context.getString(if (context.copy(invite.code)) R.string.copy_success else R.string.copy_failure))
        }
      })
    }

    findViewById<TextView>(R.id.tv_recommend_link).apply {
      text = invite.inviteAddress
      setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
          val currentClickTime = System.currentTimeMillis()
          if (currentClickTime - lastClickTime < 2000L) return
          lastClickTime = currentClickTime
          // The clipboard gets two lines: the address, a newline, then the contract_invite_suffix
          // string.
          val text = "${invite.inviteAddress}\n${context.getString(R.string.contract_invite_suffix)}"
          showMessagePopup(context.getString(if (context.copy(text)) R.string.copy_success else R.string.copy_failure))
        }
      })
    }

    findViewById<View>(R.id.tv_save).setOnClickListener(object : View.OnClickListener {
      private var lastClickTime = 0L

      override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < 2000L) return
        lastClickTime = currentClickTime

        // saveImageToGallery's Boolean result selects save_success or save_failure.
        showMessagePopup(context.getString(if (context.saveImageToGallery(bitmap)) R.string.save_success else R.string.save_failure))
      }
    })

    findViewById<View>(R.id.tv_share).setOnClickListener(object : View.OnClickListener {
      private var lastClickTime = 0L

      override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        if (currentClickTime - lastClickTime < 2000L) return
        lastClickTime = currentClickTime

        XPopup.Builder(context)
          .asCustom(ContractInviteSharePopup())
          .show()
      }
    })
  }

  /**
   * Declared inner so it can read the outer popup's bitmap through this@ContractInvitePopup.
   */
  inner class ContractInviteSharePopup : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.popup_contract_invite_share

    override fun onCreate() {
      // Captured because inside the adapter's apply block and click lambda, this refers to the
      // adapter, not this popup.
      val sharePopup = this

      findViewById<RecyclerView>(R.id.rv_share).apply {
        // Two columns with the two items below fill a single row.
        layoutManager = GridLayoutManager(context, 2)
        adapter = GroupAdapter().apply {
          setList(listOf(
            R.drawable.group_self_chat to R.string.my_friend,
            R.drawable.group_chat_room to R.string.chat_room
          ))
          // Position 0 is the first item, my_friend; any other position, which here can only be
          // chat_room, opens the public-room share popup.
          setOnItemClickListener { adapter, _, position ->
            if (position == 0) {
              // The image goes into the disk cache under share_image_bitmap rather than into the
              // bundle, which carries only the share type.
              CacheDiskStaticUtils.put("share_image_bitmap", this@ContractInvitePopup.bitmap)
              adapter.context.startActivity(SelfShareActivity::class.java, bundleOf(Pair("share_type", "share_type_financial")))
            } else {
              XPopup.Builder(adapter.context)
                .asCustom(ShareToPopup(adapter.context).apply {
                  shareTo = "to_public_room"
                  setBitmap(this@ContractInvitePopup.bitmap)
                  setShareType("share_type_income")
                })
                .show()
            }
            // Runs after either branch, so the share sheet closes whichever item was chosen.
            sharePopup.dismiss()
          }
        }
      }
      findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
        sharePopup.dismiss()
      }
    }
  }
}
