/*
 * Sizes and loads the photos of a community post with Glide. When the list holds exactly one
 * photo, the view is first given a provisional size and is then resized from the decoded image's
 * own pixel size, capped by screen dimensions. GIF paths load as GifDrawable and are sized in
 * setResource, while other paths load as a full-size Bitmap and are sized in onResourceReady. With
 * two or more photos, each cell gets a fixed grid size and Glide loads straight into the view.
 */
package com.prinoren.app.information.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prinoren.app.R
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.information.response.CommunityPhotoBean

class CommunityPhotoAdapter : BaseQuickAdapter<CommunityPhotoBean, BaseViewHolder>(R.layout.item_community_photo) {

    /**
     * The id is the adapter position itself, so the first row always has id 0 whatever photo it
     * holds.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun convert(holder: BaseViewHolder, item: CommunityPhotoBean) {
        val view = holder.getView<ImageView>(R.id.ivPhoto)
        // The check looks at the whole list, not at the item, so a single photo switches every row
        // to the proportional path below.
        if (data.size == 1) {//单张图片等比例
            val layoutParams = view.layoutParams
            layoutParams.width = item.width
            // This height is provisional: the load callbacks overwrite both dimensions once the
            // image's real size is known.
            layoutParams.height = ScreenUtils.getScreenHeight() / 2
            view.layoutParams = layoutParams
            if (item.path.endsWith(".gif")) {
                Glide.with(view.context)
                    .asGif()
                    .load(item.path)
                    .into(object : ImageViewTarget<GifDrawable>(view) {
                        // Glide also calls setResource with null, for example when a load starts
                        // or is cleared; null is skipped so the view keeps its current size.
                        override fun setResource(resource: GifDrawable?) {
                            if (resource != null) {
                                val width: Int
                                val height: Int
                                // Wider-than-tall images are capped by width. Square and tall
                                // images fall to the else branch and are capped by height.
                                if (resource.intrinsicWidth > resource.intrinsicHeight) {
                                    val maxSize =
                                        (getScreenWidth() - getPxi(30)) / 2
                                    width = if (resource.intrinsicWidth > maxSize) {
                                        maxSize
                                    } else {
                                        resource.intrinsicWidth
                                    }
                                    height = width * resource.intrinsicHeight / resource.intrinsicWidth
                                } else {
                                    // The height cap is a quarter of the screen height. With a
                                    // 2400 px screen the cap is 600, so an 800×1200 image becomes
                                    // 600 high and 600·800/1200 = 400 wide. Images smaller than
                                    // the cap keep their own size.
                                    val maxSize = ScreenUtils.getScreenHeight() / 4
                                    height = if (resource.intrinsicHeight > maxSize) {
                                        maxSize
                                    } else {
                                        resource.intrinsicHeight
                                    }
                                    width = height * resource.intrinsicWidth / resource.intrinsicHeight
                                }
                                val layoutParams = view.layoutParams
                                layoutParams.width = width
                                layoutParams.height = height
                                view.layoutParams = layoutParams
                                view.setImageDrawable(resource)
                            }
                        }
                    })
            } else {
                Glide.with(view.context)
                    .asBitmap()
                    .load(item.path)
                    .override(Target.SIZE_ORIGINAL)
                    .into(object : ImageViewTarget<Bitmap>(view) {
                        // Left empty because onResourceReady below sets the bitmap itself without
                        // calling super, so this is never used to show the image.
                        override fun setResource(resource: Bitmap?) {}

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val width: Int
                            val height: Int
                            if (resource.width > resource.height) {//宽大于高
                                val maxSize =
                                    (getScreenWidth() - getPxi(30)) / 2
                                width = if (resource.width > maxSize) {
                                    maxSize
                                } else {
                                    resource.width
                                }
                                height = width * resource.height / resource.width
                            } else {//高大于宽
                                val maxSize = ScreenUtils.getScreenHeight() / 4
                                height = if (resource.height > maxSize) {
                                    maxSize
                                } else {
                                    resource.height
                                }
                                width = height * resource.width / resource.height
                            }
                            val layoutParams = view.layoutParams
                            layoutParams.width = width
                            layoutParams.height = height
                            view.layoutParams = layoutParams
                            view.setImageBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            super.onLoadCleared(placeholder)
                        }

                    })
            }
        } else {
            // Two or more photos form three columns across the screen width, less getPxi(30) and
            // getPxi(10); the height is a sixth of getAppScreenHeight rather than getScreenHeight.
            val width = (getScreenWidth() - getPxi(30) - getPxi(10)) / 3
            val height = ScreenUtils.getAppScreenHeight() / 6
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
            // dontAnimate turns off Glide's default fade, so recycled grid cells swap images
            // without a transition.
            Glide.with(view.context)
                .load(item.path)
                .dontAnimate()
                .into(view)
        }
    }

}
