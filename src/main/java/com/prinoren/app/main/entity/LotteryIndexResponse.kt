/*
 * Response envelope for the lottery index: nullable data holds balances, counters, banner images,
 * NFT rate info, a task list and a reward list.
 */
package com.prinoren.app.main.entity

import java.math.BigDecimal

class LotteryIndexResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: LotteryIndex?
) {

    class LotteryIndex(

        var pointBalance: Int,

        val payLotteryQty: Int,

        var myRewardCount: Int,

        val maxUsdtRewardQty: Int,
        val inviteGetPoint: Int,
        val articleId: String,
        val ybpBalance: Int,
        val isOpenActivity: Int,
        val lotteryNft: LotteryNft,
        val bannerList: List<String>,
        var missionList: List<LotteryTask>,
        val rewardList: List<LotteryReward>
    ) {
        class LotteryNft(
                val pointAddRate: BigDecimal,
                val imageList: List<String>
        )

        /**
         * One task; status is its only mutable field, nftRewardJson its only nullable one, and
         * needQty and nowQty are integer counts.
         */
        class LotteryTask(
            val id: String,
            val dailyType: Int,
            val rewardPointQty: Int,
            val rewardYibiPointQty: Int,
            val redirectType: Int,
            val missionType: Int,
            val cnName: String,
            val enName: String,

            var status: Int,

           val image: String,

            val nftRewardJson: String?,

            val needQty: Int,

            val  nowQty: Int

        )
    }
}
