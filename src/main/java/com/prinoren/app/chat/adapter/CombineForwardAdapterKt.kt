@file:JvmName("CombineForwardAdapterKt")

package com.prinoren.app.chat.adapter

//可合并转发类型 资讯
const val TYPE_ARTICLE_NEWS = "articleNews"

//快讯
const val TYPE_QUICK_NEWS = "articleLives"

//话题
const val TYPE_COMMUNITY_TOPIC = "communityTopic"
