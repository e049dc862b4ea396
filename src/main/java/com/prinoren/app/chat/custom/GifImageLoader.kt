/*
 * Supplies images to a full-screen image viewer popup. loadSnapshot fills the transition snapshot,
 * loadImage builds each page's view and starts its load, and getImageFile returns a downloaded
 * file. URIs whose string contains ".gif" always get a PhotoView loaded as an animated GIF. Other
 * URIs get a SubsamplingScaleImageView when mBigImage is true, and a PhotoView otherwise. Non-GIF
 * pages download the file first, then onResourceReady decodes it for display and onLoadFailed
 * shows errImg.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.SSIVListener
import com.lxj.xpopup.util.XPopupUtils
import java.io.File

/**
 * 图片加载器
 * 自定义大图浏览
 */


class GifImageLoader(@DrawableRes private val errImg: Int, private val mBigImage: Boolean) :
    XPopupImageLoader {
    /**
     * Invoked with the URI string and the downloaded file when a non-GIF page download succeeds,
     * just before the image is shown. It is not invoked for GIFs or for failed downloads.
     */
    var onPhotoReadyListener: ((uri: String, file: File) -> Unit)? = null

    // 负责将图片 URL 加载给 snapshot
    override fun loadSnapshot(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        // In big-image mode, a copy of the source thumbnail is shown first so the snapshot is not
        // blank while the full file downloads.
        if (mBigImage) {
            if (srcView != null && srcView.drawable != null) {
                try {
                    // newDrawable builds a separate drawable from the shared constant state, so
                    // the snapshot does not share bounds with srcView. Any exception leaves the
                    // snapshot empty.
                    snapshot.setImageDrawable(srcView.drawable.constantState?.newDrawable())
                } catch (ignored: java.lang.Exception) {
                }
            }
            // downloadOnly fetches the raw file without decoding it, so its pixel size and EXIF
            // rotation can be read before choosing how to decode.
            Glide.with(snapshot).downloadOnly().load(uri)
                .into(object : ImageDownloadTarget() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        super.onResourceReady(resource, transition)
                        val degree = XPopupUtils.getRotateDegree(resource.absolutePath)
                        val screenWidth = XPopupUtils.getAppWidth(snapshot.context)
                        val screenHeight = XPopupUtils.getAppHeight(snapshot.context)
                        val size = XPopupUtils.getImageSize(resource)
                        // Example: on a 1080x2340 screen, a 4000x3000 file exceeds the width, so
                        // it is decoded to fit the screen through getBitmap and rotated by the
                        // EXIF degree. An 800x600 file is loaded by Glide at exactly 800x600.
                        if ((size[0] > screenWidth) || (size[1] > screenHeight)) {
                            val bitmap = XPopupUtils.getBitmap(resource, screenWidth, screenHeight)
                            val rotateBitmap: Bitmap = XPopupUtils.rotate(
                                bitmap,
                                degree,
                                size[0] / 2.0f,
                                size[1] / 2.0f
                            )
                            snapshot.setImageBitmap(rotateBitmap)
                        } else {
                            Glide.with(snapshot)
                                .load(resource)
                                .apply(RequestOptions().override(size[0], size[1]))
                                .into(snapshot)
                        }
                    }
                })
        } else {
            // Outside big-image mode, the URI is loaded straight into the snapshot at its original
            // pixel size.
            Glide.with(snapshot).load(uri).override(SIZE_ORIGINAL)
                .into(snapshot)
        }
    }

    /**
     * Returns the page view at once and fills it asynchronously. The progress bar is hidden right
     * away for GIFs, on PhotoView success and on any failure.
     */
    override fun loadImage(
        position: Int,
        uri: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView,
        progressBar: ProgressBar
    ): View {
        // 1. show progress bar.
        progressBar.visibility = View.VISIBLE
        // 2. set snapshot to photoview
        val view: View =
            if (uri.toString().contains(".gif")) buildPhotoView(popupView, snapshot, position) else {
                // The GIF test is a substring match on the whole URI string, so ".gif" anywhere in
                // it selects the PhotoView and GIF path.
                if (mBigImage)
                    buildBigImageView(
                        popupView,
                        position
                    )
                else buildPhotoView(popupView, snapshot, position)
            }
        // The snapshot image is reused only when the snapshot's tag equals this position. The
        // subsampling view takes an ImageSource rather than a drawable, so the snapshot is
        // rendered to a bitmap for it.
        if (snapshot.drawable != null && (snapshot.tag as Int) == position) {
            // 将snapshot的图像设置给新建的view
            if (view is PhotoView) {
                try {
                    view.setImageDrawable(snapshot.drawable.constantState?.newDrawable())
                } catch (ignored: Exception) {
                }

            } else {
                (view as SubsamplingScaleImageView).setImage(ImageSource.bitmap(XPopupUtils.view2Bitmap(snapshot)))
            }
        }

        // 3. load image
        if (uri.toString().contains(".gif")) {
            progressBar.visibility = View.GONE
            // Glide decodes the animated drawable directly into the view and shows errImg on
            // failure. The cast holds because GIF URIs always receive a PhotoView.
            val requestBuilder: RequestBuilder<GifDrawable> =
                Glide.with(view).asGif().load(uri).error(errImg)
            requestBuilder.into(view as PhotoView)
            return view
        } else {
            // Non-GIF images are downloaded to a file so that the listener and the subsampling
            // view get a path, and the file's size and rotation can be read.
            Glide.with(view).downloadOnly().load(uri).into(object : ImageDownloadTarget() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    super.onResourceReady(resource, transition)
                    onPhotoReadyListener?.invoke(uri.toString(), resource)
                    // The qualified call reaches the private helper rather than this target's own
                    // override.
                    this@GifImageLoader.onResourceReady(view, progressBar, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    this@GifImageLoader.onLoadFailed(progressBar, view)
                }
            })
            return view
        }
    }

    private fun onResourceReady(imageView: View, progressBar: ProgressBar, resource: File) {
        // 加载成功后显示图片
        val ctx = imageView.context
        // Both bounds are doubled, so a PhotoView image is downscaled only past twice the screen.
        // Example: on a 1080x2340 screen, a 3000x2000 file exceeds 2160 and goes through
        // getBitmap, while a 2000x4000 file loads at full size.
        val screenWidth = XPopupUtils.getAppWidth(ctx) * 2
        val screenHeight = XPopupUtils.getScreenHeight(ctx) * 2
        val size = XPopupUtils.getImageSize(resource)
        val degree = XPopupUtils.getRotateDegree(resource.absolutePath)
        if (imageView is PhotoView) {
            progressBar.visibility = View.GONE
            // Zoom is enabled only once the real image arrives. buildPhotoView creates the view
            // unzoomable, and onLoadFailed disables zoom again.
            imageView.setZoomable(true)
            // 图片过大时用getBitmap获取一个缩放后的最适合屏幕的bitmap
            if ((size[0] > screenWidth) || (size[1] > screenHeight)) {
                val bitmap = XPopupUtils.getBitmap(resource, screenWidth, screenHeight)
                imageView.setImageBitmap(XPopupUtils.rotate(
                    bitmap,
                    degree,
                    size[0] / 2.0f,
                    size[1] / 2.0f
                ))
            } else {
                // On this path the EXIF degree is applied by Glide's Rotate transform, and
                // override pins decoding to the file's own dimensions.
                Glide.with(imageView).load(resource)
                    .transform(Rotate(degree))
                    .apply(RequestOptions().error(errImg).override(size[0], size[1]))
                    .into(imageView)
            }
        } else {
            val ssiv = imageView as SubsamplingScaleImageView
            var isLongImg = false
            // Compares aspect ratios, image height over width against screen height over app
            // width. Example: a 1000x5000 image has ratio 5.0, which beats about 2.17 on a
            // 1080x2340 screen, so it is marked long and gets scale type 4. Others get type 1.
            if (size[1] * 1.0f / size[0] > XPopupUtils.getScreenHeight(ctx) * 1.0f / XPopupUtils.getAppWidth(
                    ctx
                )
            ) {
                ssiv.setMinimumScaleType(4)
                isLongImg = true
            } else {
                ssiv.setMinimumScaleType(1)
            }
            // The EXIF degree read here replaces the ORIENTATION_USE_EXIF setting from
            // buildBigImageView.
            ssiv.orientation = degree
            // The listener receives the progress bar, errImg and the long-image flag. This branch
            // never hides the progress bar itself.
            ssiv.setOnImageEventListener(
                SSIVListener(
                    ssiv,
                    progressBar,
                    errImg,
                    isLongImg
                )
            )
            val bitmap = XPopupUtils.getBitmap(
                resource,
                XPopupUtils.getAppWidth(ctx),
                XPopupUtils.getScreenHeight(ctx)
            )
            // The full file is the tiled source with its known dimensions, and a screen-sized
            // decoded bitmap serves as the preview until tiles load.
            ssiv.setImage(
                ImageSource.uri(Uri.fromFile(resource)).dimensions(size[0], size[1]),
                ImageSource.cachedBitmap(bitmap) // 显示缩放后的图片
            )
        }
    }

    private fun onLoadFailed(progressBar: ProgressBar, imageView: View) {
        // 加载失败，隐藏progressbar，显示错误图
        progressBar.visibility = View.GONE
        if (imageView is PhotoView) {
            imageView.setImageResource(errImg)
            // Zoom is turned off so the error placeholder cannot be pinched.
            imageView.setZoomable(false)
        } else {
            (imageView as SubsamplingScaleImageView).setImage(ImageSource.resource(errImg))
        }
    }

    private fun buildBigImageView(
        popupView: ImageViewerPopupView,
        realPosition: Int
    ): SubsamplingScaleImageView {
        // Builds an empty page view. A tap dismisses the popup, and a long press forwards this
        // page's position to the popup's listener when one is set.
        val imageView = SubsamplingScaleImageView(popupView.context)
        imageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        imageView.setOnClickListener { popupView.dismiss() }
        if (popupView.longPressListener != null) {
            imageView.setOnLongClickListener {
                popupView.longPressListener.onLongPressed(
                    popupView,
                    realPosition
                )
                // Returning false leaves the long click unconsumed.
                false
            }
        }
        return imageView
    }

    private fun buildPhotoView(
        popupView: ImageViewerPopupView,
        snapshotView: PhotoView,
        realPosition: Int
    ): PhotoView {
        val photoView = PhotoView(popupView.context)
        photoView.setZoomable(false)
        // Every zoom or pan of the page is copied into the snapshot's supplementary matrix, so the
        // snapshot keeps the same transform as the page.
        photoView.setOnMatrixChangeListener { rect: RectF? ->
            if (snapshotView != null) {
                val matrix = Matrix()
                photoView.getSuppMatrix(matrix)
                snapshotView.setSuppMatrix(matrix)
            }
        }
        photoView.setOnClickListener { popupView.dismiss() }
        if (popupView.longPressListener != null) {
            photoView.setOnLongClickListener {
                popupView.longPressListener.onLongPressed(
                    popupView,
                    realPosition
                )
                false
            }
        }
        return photoView
    }

    // 通过 Glide 下载并返回图片文件，失败时返回 null
    override fun getImageFile(context: Context, uri: Any): File? {
        var file: File?
        try {
            // submit().get() blocks the calling thread until the download finishes. Any exception,
            // including interruption, ends in null.
            file = Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            file = null
        }
        return file
    }

}
