package com.zendetor.gui

/**
 * @param currTime
 * 記錄時間
 * @param address
 * 最近地址
 * @param formatAddress
 * 格式化後的地址
 */
data class RecentAddress(
    val currTime: Long,
    val address: String,
    val formatAddress: String
)
