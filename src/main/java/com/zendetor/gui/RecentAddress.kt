package com.zendetor.gui

/**
 * @param address
 * 最近地址
 * @param currTime
 * 記錄時間
 * @param formatAddress
 * 格式化後的地址
 */
data class RecentAddress(
    val address: String,
    val currTime: Long,
    val formatAddress: String
)
