/*
 * Shows a centered start-up image popup whose picture and click target both come from
 * IndexStartUtil.getIndexStart(), read once when the popup is created and again on each tap.
 * Tapping the picture picks a screen in priority order: isArticleUrl 1 opens WebActivity with the
 * article extras, isArticleUrl 2 opens IntegralActivity, and any other value falls through to
 * jumpType. The popup then dismisses itself. The close icon only dismisses.
 */
package com.prinoren.app.main.custom

import android.content.Context
import androidx.core.os.bundleOf
import com.lxj.xpopup.core.CenterPopupView
import com.prinoren.app.R
import com.prinoren.app.databinding.PopupStartBinding
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.loadPicture
import com.prinoren.app.kline.KLineActivity
import com.prinoren.app.main.IntegralActivity
import com.prinoren.app.main.WebActivity
import com.prinoren.app.main.WebViewActivity
import com.prinoren.app.main.entity.MarketData
import com.prinoren.app.utils.IndexStartUtil
import com.prinoren.app.utils.InternalUrlUtil
import com.prinoren.app.utils.MarketUtil

class StartPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_start

    /**
     * Binding is deferred until first use in onCreate, when the content view inflated from
     * getImplLayoutId is available.
     */
    private val bind by lazy { PopupStartBinding.bind(popupImplView) }

    override fun onCreate() {
        bind.ivPicture.loadPicture(IndexStartUtil.getIndexStart()?.image)

        bind.ivClose.setOnClickListener { dismiss() }

        bind.ivPicture.setOnClickListener {
            // The start data is fetched again at tap time rather than captured in onCreate; if it
            // is null, nothing opens and the popup stays visible.
            IndexStartUtil.getIndexStart()?.let {
                // isArticleUrl is checked before jumpType, so an entry with isArticleUrl 1 ignores
                // its jumpType and url.
                if (it.isArticleUrl == 1) {
                    context.startActivity(
                        WebActivity::class.java,
                        bundleOf(
                            "article_title" to it.title,
                            "notice_type" to it.articleType,
                            "article_id" to it.articleId,
                            "from_start_ad" to true
                        )
                    )
                } else if (it.isArticleUrl == 2) {
                    context.startActivity(IntegralActivity::class.java)
                } else {
                    // jump type 1 (or none) opens a web page, 2 opens the market's K-line
                    when (it.jumpType) {
                        1, null -> {
                            // The url is passed through InternalUrlUtil.handleInternalUrl before
                            // it is put in the extras, so the target receives the processed value,
                            // not the raw one.
                            context.startActivity(
                                WebViewActivity::class.java,
                                bundleOf(
                                    "web_view_name" to it.title,
                                    "web_view_url" to InternalUrlUtil.handleInternalUrl(it.url)
                                )
                            )
                        }
                        2 -> {
                            // A null jumpId, or an id with no entry in MarketUtil.coinMap, starts
                            // no activity, yet the popup is still dismissed below.
                            it.jumpId?.let { jumpId ->
                                val coinInfo: MarketData? = MarketUtil.coinMap[jumpId.toInt()]
                                coinInfo?.let { data ->
                                    context.startActivity(
                                        KLineActivity::class.java,
                                        bundleOf(
                                            "coin_id" to data.coinId,
                                            "market_id" to data.marketId,
                                            "coin_name" to data.coinName
                                        )
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
                // Runs after every branch, including an unmatched jumpType that opens nothing.
                dismiss()
            }
        }
    }
}
