/*
 * Full-screen popup that shows a gift packet and lets the user share it as an image. The caller
 * must set gift before the popup is created, because onCreate reads its image, code, expiry time
 * and URL. The packet artwork loads asynchronously, the code is drawn with a copy icon, and a QR
 * code is built from the URL. Picking one of four share targets strips the close button and copy
 * icon, snapshots the packet view, scales it to two fifths, hands the bitmap to that target and
 * dismisses.
 */
package com.prinoren.app.gift.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.ext.copy
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.GroupAdapter
import com.prinoren.app.trading.custom.MessagePopup
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.Share2AppUtil

class GiftBoxPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Must be assigned before onCreate runs; because it is lateinit, reading it earlier throws.
     */
    lateinit var gift: GiftShareData

    private val tvCode by lazy { findViewById<TextView>(R.id.tv_code) }
    private val ivCode by lazy { findViewById<ImageView>(R.id.iv_code) }
    private val rvShare by lazy { findViewById<RecyclerView>(R.id.rv_share) }
    /**
     * Container that is rendered to a bitmap when sharing, so everything inside it ends up in the
     * shared image.
     */
    private val packet by lazy { findViewById<ConstraintLayout>(R.id.packet) }
    private val ivPicture by lazy { findViewById<ImageView>(R.id.iv_picture) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }

    override fun getImplLayoutId(): Int = R.layout.popup_gift_box
    override fun onCreate() {
        // The image view is resized to 1.2 times the loaded bitmap; for example, a 500x400 image
        // gives a 600x480 view.
        Glide.with(context).asBitmap().load(gift.image)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ivPicture.layoutParams = ivPicture.layoutParams.apply {
                        width = (resource.width * 1.2).toInt()
                        height = (resource.height * 1.2).toInt()
                    }
                    ivPicture.setImageBitmap(resource)
                }
            })
        ivClose.setOnClickListener { dismiss() }

        // Shows the label, then the code on its own line in bold at size 18, then a copy icon
        // after two spaces.
        tvCode.text = SimplifySpanBuild(context.getString(R.string.gift_password))
            .append("\n")
            .append(
                SpecialTextUnit(gift.code)
                    .setTextSize(18f)
                    .setTextColor(context.getColor(R.color.df_F9F0A2))
                    .setTextStyle(Typeface.BOLD)
            )
            .append("  ")
            .append(
                SpecialImageUnit(
                    context,
                    ImageUtils.getBitmap(R.drawable.icon_gift_copy)
                ).setGravity(1)
            )
            .build()
        // Tapping the code copies it and reports success or failure through a short-lived message
        // popup.
        tvCode.setOnClickListener {
            showMessage(
                context.getString(if (copy(context, gift.code)) R.string.copy_success else R.string.copy_failure)
            )
        }
        // gift_end_time is a format string that takes the expiry time as its argument.
        findViewById<TextView>(R.id.tv_end_time).text =
            context.getString(R.string.gift_end_time).format(gift.expireTime)
        // QR code of the gift URL, requested at size 600.
        ivCode.setImageBitmap(QrUtil.createQrcode(gift.url, 600))
        rvShare.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter = GroupAdapter()
        // Order matters: positions 0 to 3 map to friend chat, chat room, save to gallery and more,
        // as handled in the when below.
        adapter.setList(
            mutableListOf(
                R.drawable.group_self_chat to R.string.my_friend,
                R.drawable.group_chat_room to R.string.chat_room,
                R.drawable.save_picture to R.string.save_picture,
                R.drawable.icon_more to R.string.more,
            )
        )
        // Before capture, the close button is hidden and the code text is rebuilt without the copy
        // icon, so neither appears in the shared image.
        adapter.setOnItemClickListener { _, _, position ->
            ivClose.visibility = GONE
            tvCode.text = SimplifySpanBuild(context.getString(R.string.gift_password))
                .append("\n")
                .append(
                    SpecialTextUnit(gift.code)
                        .setTextSize(18f)
                        .setTextColor(context.getColor(R.color.df_F9F0A2))
                        .setTextStyle(Typeface.BOLD)
                )
                .build()
            // The snapshot is scaled to two fifths of its size; for example, 1000x1500 becomes
            // 400x600.
            val packetBitmap = packet.drawToBitmap()
            // The final true lets the full-size snapshot be recycled, so only the scaled bitmap is
            // used afterwards.
            val bitmap = ImageUtils.compressByScale(
                packetBitmap,
                packetBitmap.width * 2 / 5, packetBitmap.height * 2 / 5,
                true
            )
            when (position) {
                0 -> {
                    // The bitmap is passed through the disk cache under a fixed key, and only the
                    // share type travels in the bundle.
                    CacheDiskStaticUtils.put("share_image_bitmap", bitmap)
                    startActivity(
                        context,
                        SelfShareActivity::class.java,
                        bundleOf("share_type" to "share_type_financial")
                    )
                }
                1 -> {
                    // The share popup targets the public room and is built with the adapter's
                    // context.
                    val share = ShareToPopup(adapter.context).apply {
                        shareTo = "to_public_room"
                        setBitmap(bitmap)
                        setShareType("share_type_income")
                    }

                    XPopup.Builder(adapter.context).asCustom(share).show()
                }
                // The toast reports whether saving the image to the gallery succeeded.
                2 -> adapter.context.makeToast(
                    if (saveImageToGallery(
                            adapter.context,
                            bitmap
                        )
                    ) R.string.save_success
                    else R.string.save_failure
                )
                // Hands both the gift code and the image to Share2AppUtil.
                3 -> Share2AppUtil.shareImage(adapter.context, gift.code, bitmap)
            }
            // Any item tap dismisses the popup, so the hidden close button and the stripped copy
            // icon are not seen again.
            dismiss()
        }
        rvShare.adapter = adapter
    }

    /**
     * Shows the message 200 pixels below the top, destroying it on dismiss; the delayed call
     * closes it after two seconds.
     */
    private fun showMessage(msg: String) {
        val popup = XPopup.Builder(context).autoDismiss(true)
            .isDestroyOnDismiss(true)
            .isCenterHorizontal(true)
            .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
            .offsetY(200)
            .asCustom(MessagePopup(context).apply {
                message = msg
            }).show()
        postDelayed({
            popup.dismiss()
        }, 2000)
    }
}
