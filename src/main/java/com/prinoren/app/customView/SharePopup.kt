/*
 * Full-screen share sheet that previews a bitmap and offers three targets in a three-column grid:
 * a friend, a chat room, or the gallery. setShareBitmap must be called before the popup is
 * created, because onCreate draws the preview from the bitmap and every grid action uses it. Each
 * grid tap performs its action and then dismisses the sheet.
 */
package com.prinoren.app.customView

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupShareBinding
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.GroupAdapter

/**
 * 分享弹窗
 */
class SharePopup(context: Context) : FullScreenPopupView(context) {
    private val bind: PopupShareBinding by lazy { PopupShareBinding.bind(popupImplView) }
    /**
     * Icon and label pairs for the grid. Their order fixes the positions 0 to 2 that the item
     * click handler switches on.
     */
    private val groupList: List<Pair<Int, Int>> = listOf<Pair<Int, Int>>(
        R.drawable.group_self_chat to R.string.my_friend,
        R.drawable.group_chat_room to R.string.chat_room,
        R.drawable.save_picture to R.string.save_picture,
    )
    private var shareType = "share_type_article"

    private var articleId = ""
    private var articleTitle = ""
    private lateinit var bitmap: Bitmap
    /**
     * Fill color for the bottom panel. The default 0 keeps the layout's own background.
     */
    var bottomColor = 0
    override fun getImplLayoutId(): Int {
        return R.layout.popup_share
    }

    fun setShareType(shareType: String): SharePopup {
        this.shareType = shareType
        return this
    }

    fun setShareBitmap(bitmap: Bitmap): SharePopup {
        this.bitmap = bitmap
        return this
    }

    override fun onCreate() {
        super.onCreate()
        initRecyclerView()
        bind.apply {
            tvCancel.setOnClickListener { dismiss() }
            ivShare.setImageDrawable(CircleImageDrawable(bitmap, 15.getPxi()))
            if (bottomColor != 0) {
                llBottom.setBackground(
                    DrawableCreator.Builder().setCornersRadius(0F, 0F, 15.getPx(), 15.getPx())
                        .setSolidColor(bottomColor).build()
                )
            }
        }
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter()
        adapter.setList(groupList)
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // The bitmap travels through the disk cache under a fixed key. The activity
                    // bundle carries only the share type and article fields.
                    CacheDiskStaticUtils.put("share_image_bitmap", bitmap)
                    adapter.context.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to shareType,
                            "article_id" to articleId,
                            "article_title" to articleTitle
                        )
                    )
                }

                // Both branches set the share type; they differ only in whether the image or the
                // article id and title are passed.
                1 -> ShareToPopup(adapter.context).also {
                    // A financial share or a screenshot sends the image; every other type sends the
                    // article id and title instead.
                    if (shareType == "share_type_financial" || shareType == "share_type_global") {
                        it.setShareType(shareType)
                        it.setBitmap(bitmap)
                    } else {
                        it.setShareType(shareType)
                        it.setArticleData(articleId, articleTitle)
                    }
                }.also { popup ->
                    XPopup.Builder(adapter.context).asCustom(popup).show()
                }

                // The Boolean result of the gallery save picks the success or failure toast.
                2 -> adapter.context.makeToast(
                    if (adapter.context.saveImageToGallery(bitmap)) R.string.save_success else R.string.save_failure
                )
            }
            // Runs for every position, including unmatched ones, so any tap closes the sheet.
            dismiss()
        }
        bind.rvShare.apply {
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
    }
}
