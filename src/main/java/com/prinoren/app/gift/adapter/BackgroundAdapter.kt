/*
 * Binds each gift background page of a banner. The background picture loads at its full size and
 * the image view is resized to match it, and a circular avatar and a user caption are drawn on
 * top. The adapter-wide fromValue, avatar and userName apply to every page, so callers set them
 * before pages are bound. bindData then fills in the picture, the background's mark and the
 * caption, and starts both image loads.
 */
package com.prinoren.app.gift.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.gift.entity.GiftBackground
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BackgroundAdapter : BaseBannerAdapter<GiftBackground>() {

    /**
     * Zero selects the gift caption; any other value selects the red packet caption.
     */
    var fromValue = 0
    var avatar: String = ""
    var userName: String = ""

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_gift_background
    }

    override fun bindData(
        holder: BaseViewHolder<GiftBackground>,
        data: GiftBackground,
        position: Int,
        pageSize: Int
    ) {
        val pictureImage = holder.findViewById<ImageView>(R.id.iv_picture)
        val context = pictureImage.context
        val userNameText = holder.findViewById<TextView>(R.id.tv_user)
        // Loading at Target.SIZE_ORIGINAL keeps the bitmap at its own pixel size, which the
        // callback then uses to size the view; on failure nothing is set.
        Glide.with(pictureImage)
            .asBitmap()
            .load(data.image)
            .override(Target.SIZE_ORIGINAL)
            .into(object : CustomViewTarget<ImageView, Bitmap>(pictureImage) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    val layoutParams = pictureImage.layoutParams
                    // The view is made 5% larger than the bitmap, so a 400 x 200 bitmap gives a
                    // 420 x 210 view.
                    layoutParams.width = (resource.width * 1.05).toInt()
                    layoutParams.height = (resource.height * 1.05).toInt()
                    pictureImage.layoutParams = layoutParams
                    pictureImage.setImageBitmap(resource)
                    val userLayoutParams = userNameText.layoutParams
                    userLayoutParams as ConstraintLayout.LayoutParams
                    // The caption's max width follows the resized picture, less getPxi(30), so a
                    // long name stays inside it.
                    userLayoutParams.matchConstraintMaxWidth = layoutParams.width - getPxi(30)
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    pictureImage.setImageDrawable(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) = Unit

            })
        holder.findViewById<TextView>(R.id.tv_name).text = data.mark
        userNameText.text = context.getString(
            if (fromValue == 0) R.string.gift_user else R.string.red_packet_user,
            userName
        )
        // The circle-cropped avatar becomes the caption's start drawable; when the load is cleared
        // nothing is changed, so the last avatar stays shown.
        Glide.with(context)
            .asDrawable()
            .load(avatar)
            .transform(CircleCrop())
            .override(getPxi(24))
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    userNameText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        resource,
                        null,
                        null,
                        null
                    )
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit

            })
    }
}
