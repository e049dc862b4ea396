/*
 * Full-screen popup that renders either a quick-news item or an article as a shareable card with a
 * QR code, then offers four share actions in a grid. The caller must set type and the matching
 * lateinit property before the popup is created: news for "share_type_quick", article for any
 * other value. Both onCreate and onItemClick read whichever one type selects. A grid click can
 * pass through onLeavePage before onItemClick runs the action and dismisses the popup.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.databinding.PopupNewsShareBinding
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.startActivity
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.GroupAdapter
import com.prinoren.app.information.response.ArticleShareResponse
import com.prinoren.app.information.response.QuickNews
import com.prinoren.app.utils.QrUtil

/**
 * 分享页面弹框
 */
class NewsSharePopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it is only touched once the layout exists, from onCreate
     * on.
     */
    private val bind by lazy {
        PopupNewsShareBinding.bind(popupImplView)
    }

    /**
     * The adapter position indexes this list, and the branches 0 to 3 in onItemClick match these
     * entries in order. Reordering one means reordering the other.
     */
    private val groupList = listOf(
        Pair(R.drawable.group_self_chat, R.string.my_friend),
        Pair(R.drawable.group_chat_room, R.string.chat_room),
        Pair(R.drawable.save_picture, R.string.save_picture),
        Pair(R.drawable.icon_more, R.string.more),
    )

    /**
     * Only the property that type selects is read. Reading the unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var article: ArticleShareResponse.Share

    lateinit var news: QuickNews

    //分享类型
    var type = "share_type_quick"

    /**
     * Receives the pending action as a callback and decides when, or whether, to run it. Position
     * 3 skips it.
     */
    var onLeavePage: (((() -> Unit) -> Unit))? = null

    /**
     * Gets news or article depending on type, so receivers must check the runtime class.
     */
    var onShareToTwitter: ((@JvmSuppressWildcards Any) -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_news_share

    override fun onCreate() {
        // Any value other than "share_type_quick" falls into the article branch.
        if (type == "share_type_quick") {
            //快讯分享
            bind.ivTitle.setImageResource(R.drawable.share_title_quick_news)
            bind.tvTitle.text = news.name
            bind.tvTime.text = news.releaseTime
            bind.tvContent.text = news.content
        } else {
            //文章分享
            bind.ivTitle.setImageResource(R.drawable.share_title_article)
            bind.tvTitle.text = article.name
            bind.tvTime.text = article.releaseTime
            bind.tvContent.text = article.content
        }

        //二维码
        val inviteAddress = context.getSpString("invite_address")
        // QR bitmap encoding the invite address read from the getSpString store.
        val qrCode = QrUtil.createQrcode(inviteAddress)
        bind.ivCode.setImageBitmap(qrCode)
        bind.tvCancel.setOnClickListener {
            dismiss()
        }
        initRecyclerView()
    }

    /**初始化RecyclerView*/
    private fun initRecyclerView() {
        val manager = GridLayoutManager(bind.rvShare.context, 4)
        val adapter = GroupAdapter()
        bind.rvShare.layoutManager = manager
        adapter.setList(groupList)
        // If onLeavePage is null, the action runs at once. If it is set, positions 0 to 2 are
        // handed to it wrapped in a lambda, and position 3 still runs immediately.
        adapter.setOnItemClickListener { _, _, pos ->
            onLeavePage?.let {
                if (pos == 3) {
                    onItemClick(pos)
                } else {
                    it {
                        onItemClick(pos)
                    }
                }
            } ?: onItemClick(pos)
        }
        bind.rvShare.adapter = adapter
    }

    /**item点击事件回调*/
    private fun onItemClick(pos: Int) {
        // Uses the same type test as onCreate, so the shared id and title match the card on
        // screen.
        val id = if (type == "share_type_quick") news.id else article.id
        val title = if (type == "share_type_quick") news.name else article.name
        when (pos) {
            0 -> {
                //我的好友
                val bundle = bundleOf(
                    "share_type" to type,
                    "article_id" to id,
                    "article_title" to title
                )
                context.startActivity(SelfShareActivity::class.java, bundle)
            }
            1 -> {
                //聊天室
                XPopup.Builder(context).asCustom(ShareToPopup(context).apply {
                    setShareType(type)
                    setArticleData(id, title)
                }).show()
            }
            2 -> {
                //保存图片到本地
                val bitmap = scroll2Bitmap()
                // Its boolean result picks the success or failure toast.
                val isSaveSuccess = context.saveImageToGallery(bitmap)
                makeToast(
                    context.getString(
                        if (isSaveSuccess) R.string.save_success else R.string.save_failure
                    )
                )
            }
            3 -> {
                //分享到Twitter
                onShareToTwitter?.invoke(if (type == "share_type_quick") news else article)
            }
        }
        // Runs for every position, including ones with no branch.
        dismiss()
    }

    /**将ScrollView完整绘制到bitmap生成长图*/
    private fun scroll2Bitmap(): Bitmap {
        //遍历ScrollView子view计算整个view的高度
        val height = bind.scrollView.children.map { it.height }.sum()
        // The height is the sum of the scroll view's children, not its visible height. For
        // example, children of 1200 and 300 px give a width×1500 bitmap. RGB_565 stores no alpha
        // channel.
        val bitmap = Bitmap.createBitmap(bind.scrollView.width, height, Bitmap.Config.RGB_565)
        bind.scrollView.draw(Canvas(bitmap))
        return bitmap
    }
}
