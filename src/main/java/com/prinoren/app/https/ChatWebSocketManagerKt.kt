@file:JvmName("ChatWebSocketManagerKt")

package com.prinoren.app.https

/**
 * 聊天消息接口
 */
const val MESSAGE = "message"
/**
 * 群组聊天设置接口
 */
const val CONFIG = "config"
