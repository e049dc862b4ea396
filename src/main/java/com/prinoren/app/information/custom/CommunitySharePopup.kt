/*
 * Shows a full-screen preview of one topic (its first photo, vote options, author avatar and name,
 * and text) above a three-item share grid. The topic must be set before the popup is created,
 * because onCreate reads it once and fills nothing when it is null. initPhoto sizes the photo from
 * its stored width and height before loading it, and initVote fills the vote list only for vote
 * topics. Picking a grid item shares to a friend screen, opens a chat-room share popup, or saves
 * an image of the preview to the gallery, and each pick then dismisses this popup.
 */
package com.prinoren.app.information.custom

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.prinoren.app.R
import com.prinoren.app.customView.ShareToPopup
import com.prinoren.app.customView.VerticalDecoration
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.information.SelfShareActivity
import com.prinoren.app.information.adapter.DynamicVoteAdapter
import com.prinoren.app.information.adapter.GroupAdapter
import com.prinoren.app.information.response.Topic
import com.prinoren.app.utils.CommunityTextUtil
import com.prinoren.app.utils.QrUtil

//“分享”社区内容弹窗
class CommunitySharePopup(context: Context) : FullScreenPopupView(context) {
    private val ivPhoto: ImageView by lazy {
        findViewById(R.id.iv_photo)
    }

    private val rvVote: RecyclerView by lazy {
        findViewById(R.id.rv_vote)
    }

    private val ivHead: ImageView by lazy {
        findViewById(R.id.iv_head)
    }

    private val tvName: TextView by lazy {
        findViewById(R.id.tv_name)
    }

    private val tvContent: TextView by lazy {
        findViewById(R.id.tv_community_content)
    }

    private val bottom: LinearLayout by lazy {
        findViewById(R.id.ll_bottom)
    }

    private val rvShare: RecyclerView by lazy {
        findViewById(R.id.rv_share)
    }

    private val tvCancel: TextView by lazy {
        findViewById(R.id.tv_cancel)
    }

    private val clText: ConstraintLayout by lazy {
        findViewById(R.id.cl_text)
    }

    private val llData: LinearLayout by lazy {
        findViewById(R.id.ll_data)
    }

    /**
     * Read only in onCreate and the click handlers, so assigning it after the popup has been
     * created does not refresh the views.
     */
    var topic: Topic? = null

    /**
     * The order is significant: the click handler in initRecyclerView acts on positions 0, 1 and 2
     * in exactly this order (friend, chat room, save picture).
     */
    private val groupList: List<Pair<Int, Int>> = listOf(
        Pair(R.drawable.group_self_chat, R.string.my_friend),
        Pair(R.drawable.group_chat_room, R.string.chat_room),
        Pair(R.drawable.save_picture, R.string.save_picture)
    )

    override fun getImplLayoutId(): Int {
        return R.layout.community_share
    }

    override fun onCreate() {
        if (topic != null) {
            initPhoto()
            initVote()
            initRecyclerView()
            tvCancel.setOnClickListener { dismiss() }
            ivHead.loadPicture(topic!!.user.avatar)
            tvName.text = topic!!.user.name
            // Mentions are stored as "@id " and are shown as "@name ": with an at entry of id 12
            // and name Ann, "hi @12 there" becomes "hi @Ann there". A mention with no space after
            // it, such as one at the very end of the text, is left as is.
            var content = topic!!.content
            for (item in topic!!.at) content =
                content.replace("@${item.id} ", "@${item.name} ")
            CommunityTextUtil.handleText(
                tvContent, content, topic!!.at, topic!!.tags, null, null, false,
                13f
            )
        }
    }

    private fun initRecyclerView() {
        val adapter = GroupAdapter()
        adapter.setList(groupList)
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // Opens SelfShareActivity with the share type, topic id and raw content, which
                    // still holds "@id " mentions because the replacement in onCreate only went to
                    // the view.
                    adapter.context.startActivity(
                        SelfShareActivity::class.java,
                        bundleOf(
                            "share_type" to "share_type_community",
                            "community_topic_id" to topic!!.id,
                            "community_content" to topic!!.content
                        )
                    )
                }
                1 -> {
                    if (topic != null) {
                        val popup = ShareToPopup(adapter.context)
                        popup.setShareType("share_type_community")
                        popup.setCommunityData(topic!!.id, topic!!.content)
                        XPopup.Builder(adapter.context)
                            .isDestroyOnDismiss(true)
                            .asCustom(popup)
                            .show()
                    }
                }
                2 -> {
                    // Builds a separate poster view that is never attached to a window: a QR code
                    // of the "invite_address" preference on top of a snapshot of the preview.
                    val view =
                        viewInflater(adapter.context, R.layout.community_share_save)
                    val ivCode = view.findViewById<ImageView>(R.id.iv_code)
                    ivCode.setImageBitmap(
                        QrUtil.createQrcode(
                            getSpString(
                                view.context,
                                "invite_address"
                            )
                        )
                    )
                    val ivPicture = view.findViewById<ImageView>(R.id.iv_picture)
                    // llData is captured here, while this popup is still showing, because
                    // dismiss() only runs after the when block.
                    ivPicture.setImageBitmap(ConvertUtils.view2Bitmap(llData))
                    // Shows save_success or save_failure depending on the Boolean that
                    // saveImageToGallery returns.
                    adapter.context.makeToast(
                        if (adapter.context.saveImageToGallery(ConvertUtils.view2Bitmap(view))) R.string.save_success else R.string.save_failure
                    )
                }
            }
            // Runs for every position, so this popup closes even after opening the chat-room popup
            // in branch 1.
            dismiss()
        }
        // Three columns put the three share items in a single row.
        rvShare.layoutManager = GridLayoutManager(rvShare.context, 3)
        rvShare.adapter = adapter
    }

    private fun initPhoto() {
        if (topic != null && topic!!.photos.isNotEmpty()) {
            ivPhoto.visibility = View.VISIBLE
            var finalHeight: Int
            var finalWidth: Int
            // Landscape or square photos fill the screen width less getPxi(54), and the height
            // keeps the aspect ratio with integer division. Example: a 1200x800 photo with 1000 px
            // available gives 800*1000/1200 = 666 px high.
            if (topic!!.photos[0].width >= topic!!.photos[0].height) {
                finalWidth = getScreenWidth() - getPxi(54)
                finalHeight = topic!!.photos[0].height * finalWidth / topic!!.photos[0].width
                setPhotoParam(finalWidth, finalHeight)
                loadPicture()
            } else {
                // Portrait photos need the real height of the bottom bar, so sizing waits in this
                // callback until the bar has been measured.
                SizeUtils.forceGetViewSize(bottom) {
                    val bottomHeight = bottom.height
                    // The photo gets what is left of the app screen height after the bottom bar, a
                    // getPxi(45) margin, the text block and the vote list. It is never drawn
                    // taller than its own height, and the width keeps the ratio. Example: a
                    // 600x1200 photo with 900 px left gives 900 high and 450 wide, and with 1500
                    // px left it stays 600x1200.
                    val realHeight = ScreenUtils.getAppScreenHeight() - bottomHeight - getPxi(45)
                    val textHeight = clText.height + rvVote.height
                    finalHeight = realHeight - textHeight
                    finalHeight =
                        if (topic!!.photos[0].height <= finalHeight) topic!!.photos[0].height else finalHeight
                    finalWidth = topic!!.photos[0].width * finalHeight / topic!!.photos[0].height
                    setPhotoParam(finalWidth, finalHeight)
                    loadPicture()
                }
            }
        }
    }

    /**加载图片*/
    private fun loadPicture() {
        if (topic != null) {
            // Loads only the first photo, rounded by getPxi(15), into a view whose size was
            // already fixed by setPhotoParam.
            Glide.with(context).asBitmap().load(topic!!.photos[0].path)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(getPxi(15))))
                .into(ivPhoto)
        }
    }

    /**设置photo参数*/
    private fun setPhotoParam(width: Int, height: Int) {
        val params = ivPhoto.layoutParams
        params.width = width
        params.height = height
        // Assigning the params again is what makes the view lay out at the new size, because
        // changing the fields alone does not.
        ivPhoto.layoutParams = params
    }

    /**初始化投票*/
    private fun initVote() {
        // Only a value of exactly 1 marks a vote topic. Otherwise the vote list keeps its layout
        // visibility and is not filled.
        if (topic != null && topic!!.is_vote == 1) {
            rvVote.visibility = View.VISIBLE
            // Adds a getPxi(5) gap between options. Adding it again would stack the gaps, so this
            // runs once, from onCreate.
            rvVote.addItemDecoration(VerticalDecoration(getPxi(5)))
            rvVote.layoutManager = LinearLayoutManager(rvVote.context)
            val adapter = DynamicVoteAdapter()
            adapter.setList(topic!!.vote.options)
            rvVote.adapter = adapter
        }
    }

}
