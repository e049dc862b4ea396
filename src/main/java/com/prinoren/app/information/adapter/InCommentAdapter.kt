/*
 * Binds one comment row into a single rich text line. The line starts with the commenter's name as
 * a link, then an optional "reply @user" link, then the content or its translation, then a
 * translate/original toggle link. Each link opens UserDetailActivity with that user's id. The row
 * also shows the time, the like state and a round avatar placed before the text. avatarTargets
 * keeps one Glide request per holder, so a recycled row cancels its old avatar load before
 * starting a new one. When no translation is cached, a click on the toggle is handed to
 * onTranslateClick.
 */
package com.prinoren.app.information.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.timeTypeConvert
import com.prinoren.app.information.UserDetailActivity
import com.prinoren.app.information.response.CommentData
import com.prinoren.app.utils.CommunityTextUtil
import java.security.MessageDigest

class InCommentAdapter(): BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.item_in_comment) {
    /**
     * This must be assigned before any toggle click that needs a translation, or it throws. It
     * receives the row's layoutPosition.
     */
    lateinit var onTranslateClick: (Int) -> Unit

    /**
     * This holds one live avatar target per view holder, replaced on every bind of that holder.
     */
    private val avatarTargets = HashMap<BaseViewHolder, CustomTarget<Drawable>>()

    override fun convert(holder: BaseViewHolder, item: CommentData) {
        val context = context
        val tvContent = holder.getView<TextView>(R.id.tv_community_content)
        val simpifySpanBuild: SimplifySpanBuild = SimplifySpanBuild()
                .append(SpecialTextUnit(item.user.name).setTextColor(context.getColor(R.color.df_FF6A1B))
                    .setClickableUnit(SpecialClickableUnit(tvContent) { _, _ ->
                        startActivity(context, "community_user_id", item.user_id, UserDetailActivity::class.java)
                    }))
        // With no quote, only the name leads the text. When a quote is present, its link opens the
        // quoted user's own id, not item.user_id.
        if (item.quote != null) {
            simpifySpanBuild
                    .append(" " + context.getString(R.string.reply) + " ")
                    .append(SpecialTextUnit("@" + item.quote.user.name).setTextColor(context.getColor(R.color.df_FF6A1B)).setClickableUnit(SpecialClickableUnit(tvContent) { _, _ ->
                        startActivity(context, "community_user_id", item.quote.user.id, UserDetailActivity::class.java)
                    }))
        }
        // The timestamp is multiplied by 1000 before formatting, so 120 becomes 120000.
        holder.setText(R.id.tv_time, timeTypeConvert(item.created_at_timestamp * 1000))
        holder.getView<TextView>(R.id.tv_like).let {
            it.text = item.like.toString()
            // An is_like of 0 means not liked and gives grey text with the unselected icon. Any
            // other value gives orange text with the selected icon.
            it.setTextColor(context.getColor(if (item.is_like == 0) R.color.df_808080 else R.color.df_FF6A1B))
            it.setCompoundDrawablesWithIntrinsicBounds(if (item.is_like == 0) R.drawable.like_unselect else R.drawable.like_select, 0, 0, 0)
        }

        // Clearing the previous target first stops a late result for the old item from placing the
        // wrong avatar on this rebound row.
        avatarTargets.remove(holder)?.let { Glide.with(context).clear(it) }
        // The transforms run in order: the dark background is filled first, then the image is
        // cropped to a circle. Transparent avatar pixels therefore show dark inside the circle.
        avatarTargets[holder] = Glide.with(context).asDrawable().load(item.user.avatar).override(getPxi(20))
                .transform(MultiTransformation(BackgroundColorTransformation(context.getColor(R.color.df_333333)), CircleCrop()))
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(resource, null, null, null)
                    }

                    // Per Glide's rules, the view must drop the cleared resource, so the drawable
                    // is swapped for Glide's placeholder, which is null here because none is set.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(placeholder, null, null, null)
                    }
                })
        // Three leading spaces separate the link from the content. The label is the opposite of
        // the current state.
        val span = SpecialTextUnit("   " + if (item.isShowTranslate) context.getString(R.string.view_original_text) else context.getString(R.string.translate))
                .setTextColor(context.getColor(R.color.df_FF6A1B))
                .setClickableUnit(SpecialClickableUnit(tvContent) { _, _ ->
                    if (item.isShowTranslate) {
                        // When the translation is showing, a click switches back to the original
                        // and rebinds only this row.
                        item.isShowTranslate = false
                        notifyItemChanged(holder.layoutPosition)
                        return@SpecialClickableUnit
                    }
                    if (item.translate == null) {
                        // No translation is cached, so nothing changes here. The row shows the
                        // translation only after item.translate is filled and the row is rebound.
                        onTranslateClick.invoke(holder.layoutPosition)
                        return@SpecialClickableUnit
                    }
                    // A cached translation is shown again without a new request.
                    item.isShowTranslate = true
                    notifyItemChanged(holder.layoutPosition)
                })
        // The ": " prefix makes the content follow the name (and reply) spans.
        val str = ": " + if (item.isShowTranslate) item.translate else item.content
        // This passes tvContent, the text, the mentions, the tags, the name builder and the toggle
        // span to CommunityTextUtil.handleText. This method sets no content text itself.
        CommunityTextUtil.handleText(tvContent, str, item.at, item.tags, simpifySpanBuild, span)
    }

    // Fills the bitmap's background with a solid color before drawing the image on top
    private class BackgroundColorTransformation(private val color: Int) : BitmapTransformation() {
        /**
         * The output keeps the input's size and ignores outWidth and outHeight. The pooled bitmap
         * may hold old pixels, but the full-size rectangle covers them all before the image is
         * drawn on top.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val width = toTransform.width
            val height = toTransform.height
            val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.color = color
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            canvas.drawBitmap(toTransform, 0f, 0f, null)
            return bitmap
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {}
    }
}
