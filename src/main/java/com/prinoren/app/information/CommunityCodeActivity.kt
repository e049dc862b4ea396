/*
 * Renders a community card made of a header image, the name with an optional description, and a QR
 * code for the share URL with the circle-cropped avatar in its centre. Its inputs come from intent
 * extras, and each one defaults to an empty string when the extra is missing. Every element is set
 * twice: once on the visible views and once on their Save counterparts, which get the same size,
 * text and bitmap. Save and share both snapshot bind.picture into a bitmap. Save writes that
 * bitmap to the gallery and reports the outcome in a toast, while share hands it to
 * GroupSharePopup.
 */
package com.prinoren.app.information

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
import com.prinoren.app.databinding.ActivityCommunityCodeBinding
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.toBitmap

/**
 * 社区二维码
 */
class CommunityCodeActivity : BaseBindActivity() {
    private val bind: ActivityCommunityCodeBinding by lazy {
        ActivityCommunityCodeBinding.inflate(layoutInflater)
    }

    private val username by lazy {
        intent.getStringExtra("group_name") ?: ""
    }
    private val description by lazy {
        intent.getStringExtra("community_user_description") ?: ""
    }
    private val url by lazy {
        intent.getStringExtra("community_user_share_url") ?: ""
    }
    private val avatar by lazy {
        intent.getStringExtra("group_avatar") ?: ""
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View? {
        return null
    }

    override fun initView() {
        // Both header images take the full screen width and the same height from getChangeHeight,
        // so they always match in size.
        val topHeight = getChangeHeight(1125, 674, 0)
        val layoutParams = bind.ivTop.layoutParams
        layoutParams.width = getScreenWidth()
        layoutParams.height = topHeight
        bind.ivTop.layoutParams = layoutParams

        val layoutParamsSave = bind.ivTopSave.layoutParams
        layoutParamsSave.width = getScreenWidth()
        layoutParamsSave.height = topHeight
        bind.ivTopSave.layoutParams = layoutParamsSave

        // The name is bold, white and size 20, and the description follows on a new line in the
        // default style.
        val nameBuilder = SimplifySpanBuild()
            .append(SpecialTextUnit(username).setTextSize(20f).setTextColor(Color.WHITE).setTextStyle(Typeface.BOLD))
        // Skipped when empty, so no blank trailing line is added.
        if (description.isNotEmpty()) {
            nameBuilder.append("\n$description")
        }
        val nameText = nameBuilder.build()
        bind.tvName.text = nameText
        // The same spannable is reused, so both views show identical text.
        bind.tvNameSave.text = nameText

        // The QR code is built only once the circle-cropped avatar has loaded, as a 600 px code
        // with the avatar at 0.3 of its size; if the avatar fails to load, the code is built without it.
        Glide.with(this).asBitmap().load(avatar).transform(CircleCrop()).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The bitmap is set on both code views inside the callback, because Glide delivers
                // the avatar later than initView returns.
                val bitmap = CodeUtils.createQRCode(url, 600, resource, 0.3f)
                bind.ivCode.setImageBitmap(bitmap)
                bind.ivCodeSave.setImageBitmap(bitmap)
            }
            override fun onLoadFailed(errorDrawable: Drawable?) {
                val bitmap = CodeUtils.createQRCode(url, 600)
                bind.ivCode.setImageBitmap(bitmap)
                bind.ivCodeSave.setImageBitmap(bitmap)
            }
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener {
            finish()
        }
        bind.tvSave.setOnClickListener {
            // Captures the view as it looks at the moment of the click.
            val bitmap = bind.picture.toBitmap()
            // saveImageToGallery reports success as a boolean, which picks the toast text.
            makeToast(if (saveImageToGallery(bitmap)) R.string.save_success else R.string.save_failure)
        }
        bind.tvShare.setOnClickListener {
            val bitmap = bind.picture.toBitmap()
            // The bitmap is assigned to the popup before show, so the popup has it from its first
            // display.
            XPopup.Builder(this).asCustom(GroupSharePopup(this).apply { this.bitmap = bitmap }).show()
        }
    }
}
