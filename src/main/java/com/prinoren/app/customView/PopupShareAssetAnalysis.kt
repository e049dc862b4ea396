/*
 * Full-screen popup that shows asset-analysis share cards in a ViewPager under three tab labels,
 * and lets the user save the current card or pass it to a ShareToPopup. Both response setters must
 * be called before the popup is created, because onCreate hands those objects straight to the
 * pager adapter. Tab clicks and page swipes keep each other in step: a click restyles the labels
 * and moves the pager, and a page selection clicks the matching label. After a change the visible
 * card is rendered into bitmap, which the save and share buttons read.
 */
package com.prinoren.app.customView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.noober.background.drawable.DrawableCreator
import com.prinoren.app.R
import com.prinoren.app.assets.adapter.ShareAssetAnalysisAdapter
import com.prinoren.app.assets.entity.AssetAnalysisResponse
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.databinding.PopupIncomeShareBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.getPx
import com.prinoren.app.ext.getPxi
import com.prinoren.app.ext.saveImageToGallery
import com.prinoren.app.ext.toBitmap
import com.prinoren.app.utils.Theme

/**
 * 分享资产分析
 */
class PopupShareAssetAnalysis(context: Context) : FullScreenPopupView(context) {
    private lateinit var assetAnalysisResponse: AssetAnalysisResponse
    private var shareType: String = "share_type_income"
    private val bind: PopupIncomeShareBinding by lazy { PopupIncomeShareBinding.bind(popupImplView) }
    private lateinit var assetResponse: AssetResponse.DataBean
    /**
     * Snapshot of the card on screen. It is refreshed by the first tab's click and by every page
     * selection, and the save and share buttons read it.
     */
    internal lateinit var bitmap: Bitmap
    override fun getImplLayoutId(): Int {
        return R.layout.popup_income_share
    }

    fun setShareType(shareType: String): PopupShareAssetAnalysis {
        this.shareType = shareType
        return this
    }

    fun setAssetAnalysisResponse(assetAnalysisResponse: AssetAnalysisResponse): PopupShareAssetAnalysis {
        this.assetAnalysisResponse = assetAnalysisResponse
        return this
    }

    fun setAssetResponse(assetResponse: AssetResponse.DataBean): PopupShareAssetAnalysis {
        this.assetResponse = assetResponse
        return this
    }

    override fun onCreate() {
        super.onCreate()
        bind.apply {
            tvShareWithFriends.setOnClickListener { dismiss() }
            val adapter = ShareAssetAnalysisAdapter(context, assetResponse, assetAnalysisResponse)
            viewPager.adapter = adapter
            viewPager.pageMargin = 25.getPxi()
            // Keeps every page except the current one attached offscreen, so all cards stay laid
            // out. For example, three pages give a limit of 2.
            viewPager.offscreenPageLimit = adapter.count - 1
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the label styling in step with a swipe by running the matching label's
                    // click handler.
                    when (position) {
                        0 -> tvYesterdayIncome.performClick()
                        1 -> tvYesterdayIncomeRate.performClick()
                        2 -> tvTotalIncomeRate.performClick()
                    }
                    // Posted so the snapshot is taken after the pager has laid out the newly
                    // selected page.
                    viewPager.post {
                        val child = viewPager.getChildAt(position)
                        bitmap = child.toBitmap(0)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            tvSavePic.setOnClickListener {
                // The Boolean result of the save picks the success or failure toast.
                val saveSuccess = context.saveImageToGallery(bitmap)
                context.makeToast(if (saveSuccess) R.string.save_success else R.string.save_failure)
                dismiss()
            }
            tvShareToChat.setOnClickListener {
                // The chat-share popup receives the current card bitmap before this popup closes.
                val popup = ShareToPopup(context)
                popup.setShareType("share_type_income")
                popup.setBitmap(bitmap)
                XPopup.Builder(context).asCustom(popup).show()
                dismiss()
            }
            tvYesterdayIncome.setOnClickListener {
                changeText(tvYesterdayIncome, tvYesterdayIncomeRate, tvTotalIncomeRate)
                viewPager.currentItem = 0
                viewPager.post {
                    val child = viewPager.getChildAt(0)
                    bitmap = child.toBitmap(0)
                }
            }
            tvYesterdayIncomeRate.setOnClickListener {
                changeText(tvYesterdayIncomeRate, tvYesterdayIncome, tvTotalIncomeRate)
                viewPager.currentItem = 1
            }
            tvTotalIncomeRate.setOnClickListener {
                changeText(tvTotalIncomeRate, tvYesterdayIncome, tvYesterdayIncomeRate)
                viewPager.currentItem = 2
            }
            // Selects the first tab at start-up, which styles the labels, shows page 0 and posts
            // the first snapshot of that page.
            tvYesterdayIncome.performClick()
        }
    }

    /**
     * Gives tv1 the selected look (outlined background and accent text) and the other two labels
     * the plain look. The caller passes the chosen label first.
     */
    private fun changeText(tv1: TextView, tv2: TextView, tv3: TextView) {
        context?.let {
            tv1.background = generateDrawable(true)
            tv2.background = generateDrawable(false)
            tv3.background = generateDrawable(false)
            tv1.setTextColor(it.getColor(R.color.df_FF6A1B))
            tv2.setTextColor(it.getColor(R.color.df_808080))
            tv3.setTextColor(it.getColor(R.color.df_808080))
        }
    }

    /**
     * Builds a rounded label background whose fill follows the day or night theme. A selected
     * label gets a stroke of 1.getPx() in the accent color; others get a zero-width stroke.
     */
    private fun generateDrawable(isSelect: Boolean): Drawable {
        return DrawableCreator.Builder().setCornersRadius(10.getPx())
            .setSolidColor(context.getColor(if (Theme.isDay()) R.color.df_F2F3F5 else R.color.df_333333))
            .setStrokeWidth(if (isSelect) 1.getPx() else 0F)
            .setStrokeColor(context.getColor(R.color.df_FF6A1B)).build()
    }
}
