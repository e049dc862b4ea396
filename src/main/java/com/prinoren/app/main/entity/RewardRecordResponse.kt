/*
 * Wraps a reward-record reply whose optional data holds the list of RewardRecord entries.
 */
package com.prinoren.app.main.entity

class RewardRecordResponse(
    val code: String,
    val success: Boolean,
    val msg: String?,
    val data: RewardRecordData?
) {
    class RewardRecordData(
        val list: List<RewardRecord>,
    )
}
