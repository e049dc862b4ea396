/*
 * Wraps a reply whose optional data carries a total count and a list of accounts, each with an
 * integer check status.
 */
package com.prinoren.app.main.entity

class LotteryInviteResponse(val code: String, val success: Boolean, val msg: String?, val data: LotteryInviteData?) {

    class LotteryInviteData(val total: Int, val list: List<LotteryInvite>) {

        class LotteryInvite(val account: String, val checkStatus: Int)

    }

}
