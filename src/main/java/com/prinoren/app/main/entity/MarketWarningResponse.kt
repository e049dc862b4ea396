/*
 * Wraps a reply whose optional data lists warnings, each tied to a market by marketId.
 */
package com.prinoren.app.main.entity

class MarketWarningResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: MarketWarningData?
) {

    class MarketWarningData(val list: List<MarketWarning>) {

        /**
         * Keeps the title and content twice, as plain and En fields, with createTime held as a
         * string.
         */
        class MarketWarning(
            val id: String,
            val marketId: Int,
            val title: String,
            val content: String,
            val titleEn: String,
            val contentEn: String,
            val createTime: String
        )

    }

}
