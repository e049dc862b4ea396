/*
 * Holds one reward entry: id, name, creation time as text, two point counts, an optional NFT name
 * and two integer codes.
 */
package com.prinoren.app.main.entity

class RewardRecord(
    val id: String,
    val name: String,
    val createTime: String,
    val rewardPointQty: Int,
    val rewardYibiPointQty: Int,
    val rewardType: Int,
    val type: Int,
    val rewardNftName: String?,
) {
    /**
     * Names the codes one to four as plain Int constants; any other value has no name here.
     */
    companion object{
        const val DAILY_TASK = 1
        const val LOTTERY_REWARD = 2
        const val GROWTH_TASK = 3
        const val ACTIVITY_TASK = 4
    }
}
