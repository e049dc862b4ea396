/*
 * Response envelope whose optional BannerData carries up to two Banner entries, appStart and
 * appStartV1.
 */
package com.prinoren.app.main.entity

class BannerResponse {
    val code: Int
    val success: Boolean
    val msg: String?
    val data: BannerData?

    internal constructor(code: Int, success: Boolean, msg: String?, data: BannerData?) {
        this.code = code
        this.success = success
        this.msg = msg
        this.data = data
    }

    /**
     * appStart and appStartV1 are nullable independently, so either one may be present without the
     * other.
     */
    class BannerData(val appStart: Banner?, val appStartV1: Banner?) {

        /**
         * isArticleUrl is an Int rather than a Boolean. jumpType and jumpId are the only nullable
         * Banner fields.
         */
        class Banner(
                val id: Int,
                val title: String,
                val url: String,
                val image: String,
                val isArticleUrl: Int,
                val articleId: String,
                val articleType: Int,
                val jumpType: Int?,
                val jumpId: String?

        )
    }
}
