/*
 * Shows one gift's details and a paged list of its claim records, all fetched through a presenter
 * that reads the gift code, page index, page size and activity flag back from this activity's
 * view-interface getters. initData starts the first request. Pull-to-refresh resets the page index
 * to 1, and load-more increments it. The success callback then either replaces or appends the list
 * depending on that index. The header and the share values are filled only on the first successful
 * response, and on failure the indicator stops and a load-more page index is rolled back.
 */
package com.prinoren.app.gift

import android.graphics.Bitmap
import android.graphics.Typeface.BOLD
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityGiftDetailBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.getScreenWidth
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.stripZeroString
import com.prinoren.app.gift.adapter.GiftDetailAdapter
import com.prinoren.app.gift.custom.GiftBoxPopup
import com.prinoren.app.gift.custom.GiftShareData
import com.prinoren.app.gift.entity.Gift
import com.prinoren.app.gift.entity.GiftDetailResponse
import com.prinoren.app.gift.presenter.GiftDetailPresenter
import com.prinoren.app.gift.view.IGiftDetailView
import com.prinoren.app.https.RequestState

class GiftDetailActivity : BaseBindActivity(), IGiftDetailView {

    private val binding by lazy { ActivityGiftDetailBinding.inflate(layoutInflater) }
    private val detailPresenter by lazy { GiftDetailPresenter(this) }
    private val detailAdapter by lazy { GiftDetailAdapter() }
    /**
     * Taken from the "from" extra and defaulting to ACTION_NONE (0); only the value 3 makes
     * getIsActivity report "1".
     */
    private val from by lazy { intent.getIntExtra("from", ACTION_NONE) }
    /**
     * One-based page number sent through getPageIndex; page 1 replaces the list on success, and
     * any higher page appends to it.
     */
    private var index = 1
    private val giftCode by lazy { intent.getStringExtra("gift_code") ?: "" }

    /**
     * These three share values, together with image and url, are captured in showData and handed
     * to the share popup; until the first response arrives they still hold their initial values.
     */
    private var expireTime = ""
    private var image = ""
    private var url = ""
    /**
     * Keeps the header fill and the automatic share popup to the first successful response, so
     * later refreshes and pages only touch the list.
     */
    private var isFirstLoad = true
    /**
     * When this equals ACTION_SHARE, the share popup opens by itself right after the first
     * response is shown.
     */
    private val action by lazy { intent.getIntExtra("action", ACTION_NONE) }

    override fun getRoot(): ConstraintLayout = binding.root

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        detailPresenter.getGiftDetail()
    }

    override fun initListener() {
        binding.apply {
            ivBack.setOnClickListener { finish() }

            // ignore clicks within 2 seconds of the last accepted one
            var lastClick = 0L
            tvShare.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                showSharePopup()
            }

            refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Returning to page 1 makes the next success call setList, which replaces the
                    // rows instead of appending to them.
                    index = 1
                    detailPresenter.getGiftDetail(RequestState.STATE_REFRESH)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is advanced before the request is sent, and getGiftDetailFailure
                    // decrements it again so a retry asks for the same page.
                    index++
                    detailPresenter.getGiftDetail(RequestState.STATE_REFRESH)
                }
            })
        }
    }

    /**
     * Builds a fresh popup from the current share fields on each call; it is reached both from the
     * debounced share tap and from the first-load auto share.
     */
    private fun showSharePopup() {
        XPopup.Builder(this)
            .asCustom(GiftBoxPopup(this).apply {
                gift = GiftShareData(giftCode, expireTime, image, url)
            }).show()
    }

    private fun initRecyclerView() {
        binding.rvRecord.apply {
            layoutManager = LinearLayoutManager(this@GiftDetailActivity)
            adapter = detailAdapter
        }
    }

    override fun getCode(): String = giftCode
    /**
     * The presenter reads these getters when it builds the request, and the page size is fixed at
     * 10 rows.
     */
    override fun getPageIndex(): String  = index.toString()
    override fun getPageSize(): String = "10"
    override fun getIsActivity(): String = if (from == 3) "1" else "0"

    override fun getGiftDetailSuccess(response: GiftDetailResponse) {
        try{
            // The refresh or load-more indicator is finished before the response is applied. That
            // way it still stops if applying the response throws, since that exception is
            // caught and logged below.
            binding.refresh.finishAction()

            response.data?.apply {
                if (isFirstLoad) {
                    isFirstLoad = false
                    showData(redPacketInfo)
                    if (action == ACTION_SHARE) {
                        showSharePopup()
                    }
                }

                // For example, after two load-mores the index is 3 and the new rows are appended;
                // a refresh sets it to 1, and the whole list is replaced.
                if (index == 1) {
                    detailAdapter.setList(redPacketLogDetailsPageInfo.list)
                } else {
                    detailAdapter.addData(redPacketLogDetailsPageInfo.list)
                }
            }
        }catch (e: Exception){
            Log.e("GiftDetailActivity", "Could not apply gift detail response", e)
        }
    }

    private fun showData(gift: Gift) {
        binding.apply {
            expireTime = gift.expireTime
            url = gift.url
            image = gift.image

            // Share stays visible only when the gift has not expired, packets remain (say 10 total
            // and 4 grabbed), and the stored "user_id" matches the gift's userId.
            val isShow =
                gift.expireFlag == 0 && gift.totalPacketQty > gift.grabPacketQty && getSpString(
                    this@GiftDetailActivity,
                    "user_id"
                ) == gift.userId

            tvShare.visibility = if (isShow) View.VISIBLE else View.GONE

            tvWish.text = gift.wishWords

            // Shows the total coin amount, formatted by stripZeroString, in 24-size bold text,
            // followed by a space and the coin name.
            tvQuantity.text = SimplifySpanBuild()
                .append(
                    SpecialTextUnit(stripZeroString(gift.totalCoinQty))
                        .setTextSize(24f)
                        .setTextStyle(BOLD)
                )
                .append(" " + gift.coinName)
                .build()

            tvTime.text = gift.createTime
            // The takeFlag check comes first, so a gift with both flags set to 1 shows the
            // finished text rather than the expired one.
            tvStatus.text = getString(when {
                gift.takeFlag == 1 -> R.string.gift_finish
                gift.expireFlag == 1 -> R.string.gift_expire
                else -> R.string.gift_in_progress
            }
            )

            // Fills two placeholders, packets grabbed/total and coins grabbed/total with the coin
            // name, for example "4/10" and "2/5 " followed by the coin name.
            tvLave.text = String.format(
                getString(R.string.gift_lave),
                "${gift.grabPacketQty}/${gift.totalPacketQty}",
                "${stripZeroString(gift.grabCoinQty)}/${stripZeroString(gift.totalCoinQty)} ${gift.coinName}"
            )


            // Loads the share image as a bitmap, then sizes ivBg to the screen width and to a
            // height that getChangeHeight derives from the bitmap's own width and height.
            Glide.with(ivBg).asBitmap()
                .load(gift.shareImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = getScreenWidth()
                        val height = getChangeHeight(resource.width, resource.height, 0)
                        val layoutParams = ivBg.layoutParams
                        layoutParams.width = width
                        layoutParams.height = height
                        ivBg.layoutParams = layoutParams
                        ivBg.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                })
        }
    }

    override fun getGiftDetailFailure(code: String?, msg: String) {
        msg.showMessagePopup()
        binding.refresh.finishAction()
        // Only a failed load-more is rolled back, so a failed first page or refresh leaves the
        // index at 1.
        if (index != 1) index--
    }

    override fun fullScreen(): Boolean = true
    override fun getTop(): View? = null

    companion object {
        /**
         * These are the values read from the "action" extra; ACTION_NONE is also the default for
         * the "from" extra.
         */
        const val ACTION_NONE = 0
        const val ACTION_SHARE = 1
    }
}
