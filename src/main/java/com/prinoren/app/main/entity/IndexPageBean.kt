/*
 * Gson model of the home page answer: the outer object carries code, the "success" key (read into
 * isSuccess), msg and data, which can be null; IndexData groups what the page shows.
 */
package com.prinoren.app.main.entity

import com.google.gson.annotations.SerializedName
import com.prinoren.app.assets.entity.AssetResponse
import com.prinoren.app.trading.entity.AllMarket

/**
 * Answer of POST /indexPage: the home page's banners, announcements, market lists and the user's
 * asset totals.
 */
class IndexPageBean(
    val code: Int,
    @SerializedName("success")
    val isSuccess: Boolean,
    val msg: String?,
    val data: IndexData?
) {
    class IndexData(
        val host: String,
        val bannerList: List<BannerResponse.BannerData.Banner>,
        val articleList: MutableList<Announcement>,
        val recommendMarketList: List<RecommendMarket>,
        val allMaketList: List<AllMarket>,
        val userMarketDefaultList: List<MarketDefault>,
        val userMaketList: List<MarketData>,
        val isShowCR: Int,
        val propertyList: AssetResponse.DataBean?
    )

    /**
     * Each recommended entry wraps its market under marketCoin instead of being a MarketData
     * itself.
     */
    class RecommendMarket(val marketCoin: MarketData)
}
