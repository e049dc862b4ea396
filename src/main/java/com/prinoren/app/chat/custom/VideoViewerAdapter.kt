/*
 * RecyclerView adapter for chat media: each MsgContentBean whose type is "image" gets an image
 * page, and any other type gets a video page. GIF paths load into photoView. Other images are
 * downloaded to a file and shown in a subsampling view, while a worker thread decodes a QR code
 * from that file into codeMap under the item's superiorId. Taps report 0 and long presses report 1
 * through onClick. Video pages only load a cover and set up player controls.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.iplayer.widget.WidgetFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.util.ImageDownloadTarget
import com.lxj.xpopup.util.XPopupUtils
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.databinding.ItemImageViewerBinding
import com.prinoren.app.databinding.ItemVideoViewerBinding
import java.io.File
import java.util.Collections
import kotlin.concurrent.thread

class VideoViewerAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var originalMessageId = ""
    var sView: ImageView? = null
    /**
     * data returns this same list as read-only, so it reflects every later change.
     */
    private val dataList = mutableListOf<MsgContentBean>()

    val data: List<MsgContentBean>
        get() = dataList

    /**
     * Receives 0 for a tap and 1 for a long press, the values of TYPE_CLICK and TYPE_LONG_CLICK.
     */
    lateinit var onClick: (Int) -> Unit

    /**
     * Appends to the current items and then redraws the whole list.
     */
    fun setList(valueList: List<MsgContentBean>) {
        dataList.addAll(valueList)
        notifyDataSetChanged()
    }

    /**
     * The range start is computed after adding. For example, 5 items plus 3 new ones gives 8 − 3 =
     * 5, so positions 5 to 7 are inserted.
     */
    fun addData(valueList: List<MsgContentBean>) {
        dataList.addAll(valueList)
        notifyItemRangeInserted(dataList.size - valueList.size, valueList.size)
    }

    /**
     * index must lie in 0..size, or addAll throws IndexOutOfBoundsException.
     */
    fun addData(index: Int, valueList: List<MsgContentBean>) {
        dataList.addAll(index, valueList)
        notifyItemRangeInserted(index, valueList.size)
    }

    /**
     * Synchronized because worker threads write to it while other threads may read it. Only
     * non-empty decode results are stored.
     */
    val codeMap: MutableMap<String, String> = Collections.synchronizedMap(mutableMapOf())
    /**
     * A null from parseCode becomes an empty string.
     */
    private fun checkQrCode(resource: File): String {
        return CodeUtils.parseCode(resource.path) ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == IMAGE) {
            itemView =
                LayoutInflater.from(context).inflate(R.layout.item_image_viewer, parent, false)
            viewHolder = ImageVH(itemView)
        } else {
            itemView =
                LayoutInflater.from(context).inflate(R.layout.item_video_viewer, parent, false)
            viewHolder = VideoVH(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder that onCreateViewHolder built for the same view type.
        when (getItemViewType(position)) {
            IMAGE -> {
                showImageView(holder as ImageVH, position)
            }
            VIDEO -> {
                showVideoView(holder as VideoVH, position)
            }
        }
    }


    private fun showImageView(vh: ImageVH, position: Int) {
        val bind = vh.bind
        val item = dataList[position]

        bind.photoView.isEnabled = true
        // The tag lets the download callback detect that this view was rebound to another item.
        bind.scaleView.tag = item
        bind.photoView.setOnClickListener { onClick(0) }

        bind.scaleView.setOnClickListener { onClick(0) }

        bind.photoView.setOnLongClickListener {
            onClick(1)
            true
        }
        bind.scaleView.setOnLongClickListener {
            onClick(1)
            true
        }

        // Matches ".gif" anywhere in the path, not only at the end.
        if (item.path.contains(".gif")) {
            bind.photoView.visibility = View.VISIBLE
            bind.scaleView.visibility = View.GONE
            Glide.with(context)
                .asGif()
                .load(item.path)
                .error(R.drawable.banner_error)
                .into(bind.photoView)
        } else {
            bind.photoView.visibility = View.GONE
            bind.scaleView.visibility = View.VISIBLE
            // downloadOnly yields a File, which both the QR decode by path and the uri-based image
            // source need.
            Glide.with(context)
                .downloadOnly()
                .load(item.path)
                .into(object : ImageDownloadTarget() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        // An item already in codeMap is skipped. A failed decode stores nothing,
                        // so a later bind tries again.
                        if (!codeMap.containsKey(item.superiorId))
                            thread {
                                val content = checkQrCode(resource)
                                if (content.isNotEmpty())
                                    codeMap[item.superiorId] = content
                            }
                        // Identity check: if the holder now shows another item, stop before
                        // touching views. The QR thread started above still runs.
                        if (bind.scaleView.tag !== item) return
                        val imgAttrs = XPopupUtils.getImageSize(resource)
                        val degree = XPopupUtils.getRotateDegree(resource.absolutePath)
                        // This compares height/width with screen height/app width. For example, a
                        // 1080x4000 image has a ratio of 3.7, which exceeds 2340/1080 ≈ 2.17, so
                        // it is top-aligned. A 1080x1920 image has a ratio of 1.78, so it fits
                        // inside the screen.
                        if (1f * imgAttrs[1] / imgAttrs[0] > 1f * XPopupUtils.getScreenHeight(context) / XPopupUtils.getAppWidth(context)) {
                            //长图
                            bind.scaleView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                        } else {
                            //完整显示在屏幕内
                            bind.scaleView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                        }
                        bind.scaleView.orientation = degree
                        // A bitmap bounded by app width and screen height serves as the preview
                        // while full tiles load.
                        val bmp = XPopupUtils.getBitmap(
                            resource,
                            XPopupUtils.getAppWidth(context),
                            XPopupUtils.getScreenHeight(context)
                        )
                        bind.scaleView.setImage(
                            ImageSource.uri(Uri.fromFile(resource))
                                .dimensions(imgAttrs[0], imgAttrs[1]),
                            ImageSource.cachedBitmap(bmp)
                        )
                    }
                })
        }

    }

    private fun showVideoView(vh: VideoVH, position: Int) {
        val bind = vh.bind
        val bean = dataList[position]
        Glide.with(context).load(bean.thumb).into(bind.coverImage)
        // The controller and its default widgets are set up again on every bind. Loop is off, and
        // progress callbacks fire every 300 ms.
        val controller = bind.player.initController()
        WidgetFactory.bindDefaultControls(controller)
        bind.player.setLoop(false)
        bind.player.setProgressCallBackSpaceTime(300)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than "image" is treated as video.
        return if (dataList[position].type == "image") IMAGE else VIDEO
    }

    class ImageVH(v: View) : RecyclerView.ViewHolder(v) {
        val bind = ItemImageViewerBinding.bind(v)
    }

    class VideoVH(v: View) : RecyclerView.ViewHolder(v) {
        val bind = ItemVideoViewerBinding.bind(v)
    }

    companion object {
        const val IMAGE = 1
        const val TYPE_CLICK = 0
        const val TYPE_LONG_CLICK = 1
        const val VIDEO = 2
    }
}
