/*
 * Runs a points-based lucky draw screen. It decodes the draw state passed in the launching intent,
 * fills the draw grid and text views from it, and asks LuckyDrawPresenter for a draw when the user
 * taps and has draws left. The presenter replies through getRewardSuccess or getRewardFailure. On
 * success the cost is charged at once and the grid animation runs toward the won item, then the
 * animation-end callback credits the reward and shows a result popup. lotteryIndex is the mutable
 * state shared by these callbacks, and the adapter's lotteryStatus flag blocks a new request while
 * one is pending. Invite buttons open popups, and a bottom sheet renders the chosen poster plus a
 * QR code into an image saved to the gallery.
 */
package com.prinoren.app.main

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.prinoren.app.R
import com.prinoren.app.account.adapter.Poster
import com.prinoren.app.account.adapter.PosterAdapter
import com.prinoren.app.account.custom.InviteCodePopup
import com.prinoren.app.account.entity.InviteDefaultResponse
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.customView.HorizontalDecoration
import com.prinoren.app.databinding.ActivityLuckyDrawBinding
import com.prinoren.app.ext.generateBackground
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getDefaultBackIcon
import com.prinoren.app.ext.getDefaultTitleColor
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.getStatusBarHeight
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.viewInflater
import com.prinoren.app.main.custom.DrawRewardPopup
import com.prinoren.app.main.custom.DrawTipPopup
import com.prinoren.app.main.custom.LotteryInvitePopup
import com.prinoren.app.main.custom.LotteryInviteRecordPopup
import com.prinoren.app.main.entity.LotteryIndexResponse
import com.prinoren.app.main.entity.LotteryReward
import com.prinoren.app.main.entity.LotteryRewardResponse
import com.prinoren.app.main.presenter.LuckyDrawPresenter
import com.prinoren.app.main.view.ILuckyDrawView
import com.prinoren.app.utils.QrUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus

/**
 *  幸运抽奖
 *
 */
class LuckyDrawActivity : BaseBindActivity(), ILuckyDrawView {
    /**
     * Inflated on first access; getRoot hands its root to the base activity, so every view lookup
     * goes through this binding.
     */
    private val bind by lazy { ActivityLuckyDrawBinding.inflate(layoutInflater) }
    private val drawPresenter by lazy { LuckyDrawPresenter(this) }
    /**
     * Decoded from a JSON string extra; the non-null assertion throws if the launcher did not put
     * "lottery_index_data", and the object is then mutated in place as draws and rewards change
     * the balance and counts.
     */
    private val lotteryIndex by lazy {
        val data = intent.getStringExtra("lottery_index_data")!!
        data.toObject(LotteryIndexResponse.LotteryIndex::class.java)
    }
    /**
     * Banner texts are read as a JSON string list from stored preferences under
     * "lucky_draw_banner" and fed to adView in initView.
     */
    private val bannerList: List<String> by lazy {
        val data = getSpString("lucky_draw_banner")
        GsonUtils.fromJson(data, object : TypeToken<List<String>>() {}.type)
    }
    /**
     * Last reward returned by the presenter, read when the draw animation ends; while it is null
     * the end callback does nothing.
     */
    private var lotteryReward: LotteryReward? = null
    /**
     * Index in posterList of the selected poster, used by both the selection swap and the save
     * button; starts at 0.
     */
    internal var lastIndex = 0
    /**
     * Built on the first showPosterDialog call and reused on later calls.
     */
    internal var posterDialog: BottomSheetDialog? = null

    /**
     * Filled once from the first non-empty poster list delivered by LotteryInvitePopup.
     */
    internal val posterList = mutableListOf<Poster>()
    private var posterAdapter: PosterAdapter? = null

    override fun getRoot() = bind.root

    override fun getTop(): View? = null

    override fun initView() {
        initHeadView()
        initLuckyDraw()
        with(bind) {
            tvPoint.text = "${getString(R.string.current_point)}: ${lotteryIndex.pointBalance}"
            tvTipTwo.text = String.format(getString(R.string.draw_tip_two), lotteryIndex.inviteGetPoint)
            // The tip is the formatted base text, then the maximum reward amount with a "U" suffix
            // in a highlight color, then a closing string, all joined into one spanned text.
            tvTipThree.text = SimplifySpanBuild(String.format(getString(R.string.draw_tip_three), lotteryIndex.payLotteryQty))
                    .append(SpecialTextUnit("${lotteryIndex.maxUsdtRewardQty}U").setTextColor(getColor(R.color.df_FF6A1B)))
                    .append(getString(R.string.draw_tip_four))
                    .build()
            tvReward.text = getString(R.string.my_draw) + "(${lotteryIndex.myRewardCount})"
            adView.interval = 5000
            // Rounded background with a getPx(10) corner, white in day mode and a dark color
            // otherwise.
            adView.setBackground(generateBackground(getPx(10), if (isDay()) Color.WHITE else getColor(R.color.df_262626)))
            adView.setStringData(bannerList)
        }
    }

    private fun initHeadView() {
        with(bind.headView) {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                // Top margin equals the status bar height so the header starts below it.
                topMargin = this@LuckyDrawActivity.getStatusBarHeight()
            }
            init(getString(R.string.point_draw), getDefaultTitleColor(), getDefaultBackIcon())
        }
    }

    private fun initLuckyDraw() {
        with(bind.luckyDraw) {
            drawAdapter.apply {
                // Remaining draws are whole draws affordable by integer division: balance 250 at
                // cost 100 gives 2. payLotteryQty must be nonzero or this division throws.
                laveCount = lotteryIndex.pointBalance / lotteryIndex.payLotteryQty
                setData(lotteryIndex.rewardList)
                onClick = {
                    if (laveCount == 0) {
                        XPopup.Builder(this@LuckyDrawActivity)
                                .asCustom(
                                        DrawTipPopup(this@LuckyDrawActivity).apply {
                                            type = "type_no_count"
                                            payPoint = lotteryIndex.payLotteryQty
                                            inviteReward = lotteryIndex.inviteGetPoint
                                        }
                                )
                                .show()
                    } else {
                        // lotteryStatus is set to 1 right after the request, so repeated taps are
                        // ignored until it is back at 0 (getRewardFailure sets it to 0 here).
                        if (lotteryStatus == 0) {
                            drawPresenter.lotteryDraw()
                            lotteryStatus = 1
                        }
                    }
                }
            }
            // One second after the animation ends the stored reward is applied. A reward of type 1
            // is added to the balance and other types only raise the reward count. Example:
            // balance 150 after the charge, cost 100, win of type 1 with qty 60, gives 210 and
            // laveCount 2. For type 1, rewardQty must not be null or the assertion throws.
            onAnimEndListener = {
                postDelayed({
                    lotteryReward?.let {
                        lotteryIndex.myRewardCount++
                        if (it.rewardType == 1) {
                            lotteryIndex.pointBalance += it.rewardQty!!.toInt()
                        }
                        drawAdapter.laveCount = lotteryIndex.pointBalance / lotteryIndex.payLotteryQty
                        // Re-binds adapter position 4 so the changed laveCount is drawn again; the
                        // same call follows each laveCount update.
                        drawAdapter.notifyItemChanged(4)
                        bind.tvPoint.text = "${getString(R.string.current_point)}: ${lotteryIndex.pointBalance}"
                        bind.tvReward.text = getString(R.string.my_draw) + "(${lotteryIndex.myRewardCount})"
                        XPopup.Builder(this@LuckyDrawActivity)
                                .asCustom(
                                        DrawTipPopup(this@LuckyDrawActivity).apply {
                                            type = "type_draw_success"
                                            iconUrl = it.image
                                            reward = it.name
                                            // Closing the result popup clears the grid highlight
                                            // by setting the selection to -1.
                                            onDismissListener = {
                                                drawAdapter.setSelectPosition(-1)
                                            }
                                        }
                                )
                                .show()
                    }
                }, 1000)
            }
        }
    }

    override fun initListener() {
        with(bind) {
            // Each listener here keeps its own lastClick and drops clicks within 2000 ms of the
            // last accepted one, so every button is debounced on its own.
            tvInvite.setOnClickListener(object : View.OnClickListener {
                var lastClick = 0L
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastClick) >= 2000) {
                        lastClick = currentTimeMillis
                        showInviteDialog()
                    }
                }
            })
            tvInviteRecord.setOnClickListener(object : View.OnClickListener {
                var lastClick = 0L
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastClick) >= 2000) {
                        lastClick = currentTimeMillis
                        showInviteRecordDialog()
                    }
                }
            })
            tvReward.setOnClickListener(object : View.OnClickListener {
                var lastClick = 0L
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastClick) >= 2000) {
                        lastClick = currentTimeMillis
                        showRewardDialog()
                    }
                }
            })
            spot.setOnClickListener(object : View.OnClickListener {
                var lastClick = 0L
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastClick) >= 2000) {
                        lastClick = currentTimeMillis
                        // Opens WebActivity with a fixed article id, notice type 3, a release time
                        // and show_fork false.
                        this@LuckyDrawActivity.startActivity(
                                WebActivity::class.java,
                                bundleOf(
                                        "article_id" to "112",
                                        "notice_type" to 3,
                                        "release_time" to "2021-08-25 11:48:56",
                                        "show_fork" to false
                                )
                        )
                    }
                }
            })
            // Same as the spot handler but with a different article id and release time.
            otc.setOnClickListener(object : View.OnClickListener {
                var lastClick = 0L
                override fun onClick(v: View) {
                    val currentTimeMillis = System.currentTimeMillis()
                    if ((currentTimeMillis - lastClick) >= 2000) {
                        lastClick = currentTimeMillis
                        this@LuckyDrawActivity.startActivity(
                                WebActivity::class.java,
                                bundleOf(
                                        "article_id" to "119",
                                        "notice_type" to 3,
                                        "release_time" to "2021-08-29 00:00:00",
                                        "show_fork" to false
                                )
                        )
                    }
                }
            })
        }
    }

    /**
     * Poster clicks store the popup's poster list and open the share sheet for the given url,
     * while code clicks open the invite code popup.
     */
    internal fun showInviteDialog() {
        XPopup.Builder(this)
                .asCustom(
                        LotteryInvitePopup(this).apply {
                            onclick = object : LotteryInvitePopup.OnClick {
                                override fun onPosterClick(url: String, postList: List<Poster>) {
                                    // Only the first list is kept, so reopening the popup neither
                                    // appends duplicates nor moves lastIndex onto a different
                                    // list.
                                    if (posterList.isEmpty()) {
                                        posterList.addAll(postList)
                                    }
                                    showPosterDialog(url)
                                }

                                override fun onCodeClick(id: InviteDefaultResponse.InviteDefault) {
                                    showCodePopup(id)
                                }
                            }
                        }
                )
                .show()
    }

    private fun showCodePopup(id: InviteDefaultResponse.InviteDefault) {
        // Any exception thrown while building or showing the code popup ends in a generic error
        // toast.
        try {
            XPopup.Builder(this)
                    .asCustom(
                            InviteCodePopup(this).apply {
                                value = id
                            }
                    )
                    .show()
        } catch (e: Exception) {
            makeToast(R.string.unknown_error)
        }
    }

    private fun showPosterDialog(url: String) {
        // The adapter is created once. A tap on an unselected item moves the isSelect flag from
        // lastIndex to the tapped position and pushes posterList back to the adapter.
        if (posterAdapter == null) {
            posterAdapter = PosterAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val poster = this.data[position]
                    if (poster.isSelect.not()) {
                        posterList[lastIndex].isSelect = false
                        posterList[position].isSelect = true
                        lastIndex = position
                        posterList[position].bitmap = poster.bitmap
                        posterAdapter!!.setList(posterList)
                    }
                }
            }
        }
        // The first call builds and shows the sheet and later calls only reshow it, so the save
        // button keeps the url passed to the first call.
        if (posterDialog == null) {
            val contentView = viewInflater(R.layout.dialog_invite_share)
            with(contentView.findViewById<RecyclerView>(R.id.rv_poster)) {
                layoutManager = LinearLayoutManager(this@LuckyDrawActivity, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalDecoration(getPxi(18)))
                adapter = posterAdapter
                // The list is set only if posters were already received; an empty list leaves the
                // adapter as it is.
                if (posterList.isNotEmpty()) {
                    posterAdapter!!.setList(posterList)
                }
            }
            contentView.findViewById<View>(R.id.tv_save)
                    .setOnClickListener(object : View.OnClickListener {
                        var lastClick = 0L
                        override fun onClick(v: View) {
                            val currentTimeMillis = System.currentTimeMillis()
                            if ((currentTimeMillis - lastClick) >= 2000) {
                                lastClick = currentTimeMillis
                                // A null bitmap means the poster image has not loaded, so a
                                // loading toast is shown and nothing is saved.
                                if (posterList[lastIndex].bitmap == null) {
                                    makeToast(R.string.poster_loading)
                                    return
                                }
                                savePoster(url)
                            }
                        }
                    })
            contentView.findViewById<View>(R.id.tv_poster)
                    .setOnClickListener(object : View.OnClickListener {
                        var lastClick = 0L
                        override fun onClick(v: View) {
                            val currentTimeMillis = System.currentTimeMillis()
                            if ((currentTimeMillis - lastClick) >= 2000) {
                                lastClick = currentTimeMillis
                                posterDialog!!.dismiss()
                            }
                        }
                    })
            // The sheet uses the InviteBottomSheetDialog style and is shown as soon as it is
            // built.
            posterDialog = BottomSheetDialog(this, R.style.InviteBottomSheetDialog).apply {
                setContentView(contentView)
                show()
            }
        } else {
            posterDialog!!.show()
        }
    }

    /**
     * Renders an off-screen poster layout to a bitmap. Width is fixed to screen width minus
     * getPxi(30) and height is left unspecified, so the content decides it. Without the explicit
     * measure and layout the detached view would have no size to draw.
     */
    internal fun savePoster(url: String) {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getScreenWidth() - getPxi(30), View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val saveView = viewInflater(R.layout.invite_poster)
        // The QR code encodes the share url passed from the invite popup.
        saveView.findViewById<ImageView>(R.id.iv_code).setImageBitmap(QrUtil.createQrcode(url))
        val ivPoster = saveView.findViewById<ImageView>(R.id.iv_poster)
        // The poster image view is as wide as the layout, with its height from getChangeHeight
        // using the bitmap's width and height and 15; if the bitmap is null the view keeps its
        // layout defaults.
        posterList[lastIndex].bitmap?.let {
            ivPoster.setImageBitmap(it)
            val posterWidth = getScreenWidth() - getPxi(30)
            ivPoster.layoutParams = LinearLayout.LayoutParams(
                    posterWidth,
                    getChangeHeight(it.width, it.height, 15)
            )
        }
        saveView.measure(widthMeasureSpec, heightMeasureSpec)
        saveView.layout(0, 0, saveView.measuredWidth, saveView.measuredHeight)
        val saveImageToGallery = saveImageToGallery(this, saveView.toBitmap())
        // On success a toast is shown and the share sheet is closed, and on failure only a toast
        // is shown.
        if (saveImageToGallery) {
            makeToast(R.string.save_success)
            posterDialog?.dismiss()
        } else {
            makeToast(R.string.save_failure)
        }
    }

    /**
     * Dragging is turned off for this popup, as it is for the reward popup below.
     */
    internal fun showInviteRecordDialog() {
        XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(LotteryInviteRecordPopup(this))
                .show()
    }

    internal fun showRewardDialog() {
        XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(DrawRewardPopup(this).apply { dataType = "record_type_reward" })
                .show()
    }

    /**
     * Finds the won item in rewardList by id, where indexOfFirst gives -1 if none matches, and
     * charges one draw before the animation. Example: balance 300 at cost 100 becomes 200 with
     * laveCount 2. The point text updates at once, while the reward itself is credited only when
     * the animation ends.
     */
    override fun getRewardSuccess(response: LotteryRewardResponse) {
        response.data?.also { reward ->
            lotteryReward = reward
            val index = lotteryIndex.rewardList.indexOfFirst { it.id == reward.id }
            // 重新设置 抽奖次数
            lotteryIndex.pointBalance -= lotteryIndex.payLotteryQty
            bind.luckyDraw.drawAdapter.laveCount = lotteryIndex.pointBalance / lotteryIndex.payLotteryQty
            bind.luckyDraw.drawAdapter.notifyItemChanged(4)
            // The animation stops on this position, so the grid highlights the won item.
            bind.luckyDraw.selectPosition = index
            bind.luckyDraw.animator.start()
            bind.tvPoint.text = "${getString(R.string.current_point)}: ${lotteryIndex.pointBalance}"
        }
    }

    /**
     * Shows the server message and resets lotteryStatus to 0 so the next tap can request again;
     * the balance is not changed.
     */
    override fun getRewardFailure(msg: String) {
        msg.makeToast()
        bind.luckyDraw.lotteryStatus = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts an "update_integral" event on the default EventBus when the screen is destroyed,
        // so subscribers can refresh points changed by draws here.
        EventBus.getDefault().post(Event("update_integral"))
    }

}
