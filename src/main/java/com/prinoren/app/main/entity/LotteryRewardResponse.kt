/*
 * Wraps a reply with a String code, success flag, optional message and optional reward.
 */
package com.prinoren.app.main.entity

class LotteryRewardResponse(val code: String, val success: Boolean, val msg: String?, val data: LotteryReward?) {

}
