/*
 * Shows a group's QR code under a header and the group name, and lets the user save or share it as
 * an image. The room id, name and avatar come from intent extras. initData asks GroupCodePresenter
 * for the code, and the presenter reads the room id back through getRoomId. On success, Glide
 * loads the avatar as a circle and the QR code for the returned url is drawn with or without it.
 * Each header, name and code is set on a pair of views. The `picture` view is rendered to a
 * bitmap, which is either saved to the gallery or handed to GroupSharePopup.
 */
package com.prinoren.app.chat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.chat.custom.GroupSharePopup
import com.prinoren.app.chat.entity.GroupCodeResponse
import com.prinoren.app.chat.presenter.GroupCodePresenter
import com.prinoren.app.chat.view.IGroupCodeView
import com.prinoren.app.databinding.ActivityGroupCodeBinding
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.toBitmap

class GroupCodeActivity : BaseBindActivity(),IGroupCodeView {

    override fun fullScreen(): Boolean = true
    override fun getTop(): View? = null
    private val bind by lazy { ActivityGroupCodeBinding.inflate(layoutInflater) }
    override fun getRoot(): ConstraintLayout = bind.root

    private val codePresenter by lazy { GroupCodePresenter(this) }
    /**
     * Exposes the room id from the intent to the presenter through IGroupCodeView, with "" when
     * the extra is missing.
     */
    override fun getRoomId(): String =room

    private val room by lazy { intent.getStringExtra("group_room_id")?:"" }
    private val groupName by lazy { intent.getStringExtra("group_name")?:"" }
    private val avatar by lazy { intent.getStringExtra("group_avatar")?:"" }

    override fun initView() {
        // Both top images get the full screen width and this computed height, so the visible
        // header and the saved copy match.
        val topHeight = getChangeHeight(1125,674,0)
        bind.ivTop.layoutParams.apply {
            width = getScreenWidth()
            height = topHeight
        }.also { bind.ivTop.layoutParams = it }

        bind.ivTopSave.layoutParams.apply {
            width = getScreenWidth()
            height = topHeight
        }.also { bind.ivTopSave.layoutParams = it }

        // The span puts the group_chat_code text, a blank line, then the group name in 20sp bold
        // white.
        val spannable = SimplifySpanBuild(getString(R.string.group_chat_code))
            .append("\n\n")
            .append(SpecialTextUnit(groupName).setTextSize(20f).setTextColor(Color.WHITE).setTextStyle(Typeface.BOLD))
            .build()
        bind.tvName.text = spannable
        bind.tvNameSave.text = spannable
    }

    override fun initData() {
        codePresenter.getGroupCode()
    }

    override fun initListener() {

        bind.ivBack.setOnClickListener { finish() }

        bind.tvSave.setOnClickListener {
            // The shown `picture` view is drawn to a bitmap at click time, so the saved image
            // matches the screen once the code has loaded.
            val bitmap = bind.picture.toBitmap()
            // The toast is chosen from the boolean result of the save.
            makeToast(if(saveImageToGallery(this,bitmap)) R.string.save_success else R.string.save_failure)
        }

        bind.tvShare.setOnClickListener {
            val bitmap = bind.picture.toBitmap()
            // The same rendered bitmap is given to the share popup instead of saving it.
            XPopup.Builder(this)
                .asCustom(GroupSharePopup(this).apply { this.bitmap = bitmap })
                .show()

        }
    }

    override fun getGroupCodeSuccess(response: GroupCodeResponse) {

        // If the response has no data, no code is drawn and both code views stay empty.
        response.data?.apply {
            // The avatar is circle-cropped first because the code is drawn once that bitmap
            // is ready, or without a logo if it cannot be loaded.
            Glide.with(this@GroupCodeActivity).asBitmap()
                .load(this@GroupCodeActivity.avatar)
                .transform(CircleCrop())
                .into(object : CustomTarget<Bitmap>(){
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The circle-cropped avatar is passed as the logo inside the 600-pixel
                        // code, and the same bitmap is set on both code views.
                        val qrCode = CodeUtils.createQRCode(url,600,resource,0.3f)
                        bind.ivCode.setImageBitmap(qrCode)
                        bind.ivCodeSave.setImageBitmap(qrCode)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A failed avatar load still yields a scannable code of the same size,
                        // only without the logo.
                        val qrCode = CodeUtils.createQRCode(url,600)
                        bind.ivCode.setImageBitmap(qrCode)
                        bind.ivCodeSave.setImageBitmap(qrCode)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

    }

    override fun getGroupCodeFailure(msg: String) {
        // The presenter's failure message is shown directly as a toast.
        makeToast(msg)
    }

}
