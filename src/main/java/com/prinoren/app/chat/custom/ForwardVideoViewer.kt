/*
 * Shows a full-screen, swipeable pager of forwarded image and video messages. It opens on the
 * tapped item and adds that item's neighbours shortly afterwards. Callers set originalItem,
 * valueList, srcView and the peer and room names before the popup is created, because onCreate and
 * the lazily built adapter read them. On creation the source image is scanned for a code, and the
 * decoded text, kept in the adapter's codeMap, decides whether the code button shows. Each page
 * change resets the previous player and gives a selected video page its data source, preparing it
 * ahead only on early selections; save, forward and code actions all act on the pager's current
 * item.
 */
package com.prinoren.app.chat.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.iplayer.video.cache.VideoCache
import com.android.iplayer.widget.VideoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.chat.entity.MsgContentBean
import com.prinoren.app.databinding.PopupForwardVideoViewerBinding
import com.prinoren.app.ext.download
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.utils.InternalUrlUtil

class ForwardVideoViewer(context: Context) : FullScreenPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it must not be touched before the popup has inflated its
     * layout.
     */
    private val bind by lazy { PopupForwardVideoViewerBinding.bind(popupImplView) }

    /**
     * Message the viewer opens on; it must be assigned before onCreate, since onCreate and the
     * adapter read it and an unset lateinit throws.
     */
    lateinit var originalItem: MsgContentBean

    /**
     * Thumbnail the viewer was opened from; its bitmap is scanned for a code, and the adapter
     * copies this reference once when it is first built.
     */
    var srcView: ImageView? = null

    /**
     * Sent as chat_peer_id when the current item is forwarded.
     */
    var peerId = ""

    /**
     * Sent as forward_from_name when the current item is forwarded.
     */
    var roomName = ""

    // Assigning appends to the existing list instead of replacing it
    var valueList = mutableListOf<MsgContentBean>()
        set(value) {
            field.addAll(value)
        }

    /**
     * Built on first access, capturing srcView and originalItem.superiorId at that moment; a
     * callback value of 0 closes the viewer and 1 opens the long-press menu.
     */
    private val imageAdapter by lazy {
        VideoViewerAdapter(context).apply {
            sView = srcView
            originalMessageId = originalItem.superiorId
            onClick = { position ->
                if (position == 0) {
                    dismiss()
                } else if (position == 1) {
                    XPopup.Builder(context).dismissOnTouchOutside(true)
                        .asCustom(
                            ImageLongClickPopup(context).apply {
                                // The menu is told whether the code button is showing for the
                                // current page.
                                codeVisible = bind.ivCode.isVisible
                                onClick = onClick@{ action ->
                                    when (action) {
                                        0 -> {
                                            saveItem()
                                        }

                                        1 -> {
                                            // Forwards only the current page's item, wrapping its
                                            // id in a one-element JSON list.
                                            val item = data[bind.viewPager.currentItem]
                                            context.startActivity<SelfShareActivity>(
                                                bundleOf(
                                                    "share_type" to "share_type_forward",
                                                    "forward_from_name" to roomName,
                                                    "chat_peer_id" to peerId,
                                                    "forward_id_list" to listOf(item.superiorId).toJson(),
                                                    "forward_type" to "3",
                                                    "single_forward_content" to item.path
                                                )
                                            )
                                        }

                                        2 -> {
                                            // Reuses the code button's handler, so its two-second
                                            // guard applies here too.
                                            bind.ivCode.performClick()
                                        }
                                    }
                                }
                            }
                        ).show()
                }
            }
        }
    }

    /**
     * Counts page selections since the viewer opened; it decides whether a video is prepared ahead
     * or only given its source.
     */
    private var selectPageCount = 0

    /**
     * Position of the selected video page, or -1 when the selected page is not a video.
     */
    private var playIndex = -1

    /**
     * Player of the selected video page; it is reset before another takes its place and when the
     * viewer closes.
     */
    private var videoPlayer: VideoPlayer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_forward_video_viewer
    }

    /**
     * Only an image message is scanned, and only a BitmapDrawable can be read, so any other
     * drawable or a null srcView leaves the code button hidden.
     */
    override fun onCreate() {
        if (originalItem.type == "image") {
            var bitmap: Bitmap? = null
            val drawable = srcView?.drawable
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
            }
            if (bitmap != null) {
                val result = CodeUtils.parseCode(bitmap)
                if (!result.isNullOrEmpty()) {
                    // Keyed by superiorId so the page callback and the code button can find the
                    // text for whichever page is current.
                    imageAdapter.codeMap[originalItem.superiorId] = result
                    bind.ivCode.isVisible = true
                }
            }
        }
        initListener()
        initViewPager()
    }

    private fun initListener() {
        bind.ivCode.setOnClickListener(object : View.OnClickListener {
            // Each listener keeps its own last accepted click time: a tap 1500 ms after an
            // accepted one is dropped, and one 2100 ms after it runs, because dropped taps do not
            // move lastClick.
            private var lastClick = 0L
            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) {
                    return
                }
                lastClick = current
                val item = imageAdapter.data[bind.viewPager.currentItem]
                val code = imageAdapter.codeMap[item.superiorId]
                if (code.isNullOrEmpty()) return
                // Text starting with the value getSpString returns for h5_host opens in the in-app
                // web view; any other text is shown as-is in a popup.
                if (code.startsWith(context.getSpString("h5_host"))) {
                    context.startActivity<WebViewActivity>(
                        bundleOf(
                            "web_view_name" to "",
                            "web_view_url" to InternalUrlUtil.handleInternalUrl(code)
                        )
                    )
                } else {
                    XPopup.Builder(context)
                        .asCustom(
                            CodeUrlPopup(context)
                                .apply { content = code }
                        ).show()
                }
            }
        })
        // Same 2000 ms guard as the code button, then saves the current page's item.
        bind.ivSave.setOnClickListener(object : View.OnClickListener {
            private var lastClick = 0L
            override fun onClick(v: View?) {
                val current = System.currentTimeMillis()
                if (current - lastClick < 2000) {
                    return
                }
                lastClick = current
                saveItem()
            }
        })
    }

    /**
     * Resets the selected video so playback stops once the viewer closes.
     */
    override fun onDismiss() {
        videoPlayer?.onReset()
    }

    private fun initViewPager() {
        bind.viewPager.apply viewPager@{
            // Only the tapped item is shown first; the rest of the list is added 500 ms later.
            imageAdapter.setList(listOf(originalItem))
            postDelayed({
                // For valueList [A,B,C,D], opening C (index 2) prepends A,B and appends D; opening
                // A appends B,C,D; opening D prepends A,B,C; a one-item list adds nothing.
                if (valueList.size != 1) {
                    val index = valueList.indexOfFirst { it.superiorId == originalItem.superiorId }
                    if (index == 0) {
                        showImage(valueList.toMutableList().apply { removeAt(0) }, 1)
                    } else if (index == valueList.lastIndex) {
                        showImage(valueList.toMutableList().apply { removeAt(size - 1) }, 0)
                    } else {
                        // These sub lists are views over valueList, passed straight to addData.
                        showImage(valueList.subList(0, index), 0)
                        showImage(valueList.subList(index + 1, valueList.size), 1)
                    }
                }
            }, 500)
            adapter = imageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val item = imageAdapter.data[position]
                    // The code button shows only on image pages whose id has non-empty decoded
                    // text in codeMap.
                    bind.ivCode.isVisible = item.type == "image" && !imageAdapter.codeMap[item.superiorId].isNullOrEmpty()
                    selectPageCount++
                    if (item.type == "video") {
                        // The previous player is reset before the new page's player is looked up.
                        videoPlayer?.onReset()
                        playIndex = position
                        // If the page's holder is not available or is not a VideoVH, videoPlayer
                        // becomes null and nothing is loaded.
                        videoPlayer = getPlayerByPosition(position)?.let {
                            when {
                                valueList.size == 1 -> {
                                    //仅有一张时，默认预加载
                                    it.setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                    it.prepareAsync()
                                }
                                // When the tapped item is first in the list, only the very first
                                // selection prepares; later selections only set the source.
                                originalItem.id == valueList.first().id -> {
                                    //第一次加载时，只加载第一个视频
                                    if (selectPageCount == 1) {
                                        it.setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                        it.prepareAsync()
                                    } else {
                                        it.setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                    }
                                }
                                // For example, opening the third of five videos, the first
                                // selection (count 1) and the next swipe (count 2) prepare, and
                                // the third swipe only sets the source.
                                selectPageCount in 1..2 -> {
                                    //前两次选中时预加载
                                    it.setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                    it.prepareAsync()
                                }
                                // selectPageCount is at least 1 after the increment, so one of
                                // these last two branches always matches when the earlier ones do
                                // not.
                                selectPageCount > 2 -> {
                                    //之后只设置数据源，不预加载
                                    it.setDataSource(VideoCache.getInstance().getPlayUrl(item.path))
                                }
                            }
                            it
                        }
                    } else {
                        // Non-video pages drop the player so no video keeps playing behind an
                        // image.
                        playIndex = -1
                        videoPlayer?.onReset()
                        videoPlayer = null
                    }
                }
            })
        }
    }

    /**
     * side 0 inserts the items ahead of the current data; any other value appends them.
     */
    private fun showImage(valueList: List<MsgContentBean>, side: Int) {
        if (side == 0) {
            imageAdapter.addData(0, valueList)
        } else {
            imageAdapter.addData(valueList)
        }
    }

    private fun getPlayerByPosition(position: Int): VideoPlayer? {
        // Child 0 of the ViewPager2 is its inner RecyclerView, whose holder lookup returns null
        // for positions not currently laid out.
        val holder = (bind.viewPager.get(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position)
        return (holder as? VideoViewerAdapter.VideoVH)?.bind?.player
    }

    private fun saveItem() {
        // Held in a local so the Glide callback uses this context.
        val context = context
        val item = imageAdapter.data[bind.viewPager.currentItem]
        when (item.type) {
            "image" -> {
                // Image pages are reloaded through Glide as a bitmap, written to the gallery, and
                // the outcome is reported in a message popup; onLoadCleared is empty because the
                // bitmap is not kept after saving.
                Glide.with(context).asBitmap().load(item.path)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val result = context.saveImageToGallery(resource)
                            showMessagePopup(
                                if (result) {
                                    context.getString(R.string.save_success)
                                } else {
                                    context.getString(R.string.save_failure)
                                }
                            )
                        }
                    })
            }
            "video" -> {
                // Video pages are passed to the download extension by path; items of any other
                // type are ignored.
                context.download(item.path)
            }
        }
    }
}
