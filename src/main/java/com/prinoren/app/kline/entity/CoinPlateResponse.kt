/*
 * Response for a coin's concept tags: status fields plus optional data with the coin's names,
 * description, image and a list of tag name/id pairs.
 */
package com.prinoren.app.kline.entity

/**
 * Description: 币种概念板块分类
 */
class CoinPlateResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: CoinTagData?
) {

    class CoinTagData(
        val coinId: Int,
        val shortName: String,
        val fullName: String,
        val cnName: String,
        val description: String,
        val image: String,
        val coinTagList: List<CoinTag>
    ) {
        class CoinTag(
            val name: String,
            val coinTagId: String
        )
    }
}
