/*
 * Bundles a Topic with its slug and a type string for sharing it in chat.
 */
package com.prinoren.app.chat.entity

import com.prinoren.app.information.response.Topic

class CommunityShareContent (
    val slug: String, //话题ID
    val type: String, //ex-choice为精选话题
    val data: Topic
)
