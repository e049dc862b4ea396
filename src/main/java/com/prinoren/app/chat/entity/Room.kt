/*
 * Describes one group room, with many of its states stored as integer codes explained beside each
 * field.
 */
package com.prinoren.app.chat.entity

/**
 * Only name, can_speak and pending_review are var, so only those can be updated on an existing
 * instance.
 */
class Room(
    val id: String,
    var name: String,
    val avatar: String,
    val is_public: Int,//1(公开) 2(私有),
    val view_login: Int,//1(不需要登陆) 2(需要登陆)
    var can_speak: Int,//1(正常) 2(禁言),
    val announcement: String,
    val announcement_link: String,
    val announcement_editor: NoticeEditor?,
    val announcement_updated_time : Long,
    val invite_confirm: Int,//是否开启申请入群,1为开启，2为关闭
    val can_user_change_name: Int,//是否允许用户修改群昵称。1开启，0关闭
    val creator_user_id: String,
    val master_user_id: String,
    val user_count: Int,
    val user_online: Int,
    val master_profile_display: Int,//是否展示楼主标志,0不展示，1自动开启，2强制展示
    val access: Boolean,
    val is_login: Int,//是否登录(1-已登录,2-未登录)
    val peer_id: String,
    val contact: Contact? ,//所属机器人
    var pending_review:Int ,//是否有待审核消息。1存在，0不存在
    val admin_user_ids:MutableList<String>,
){
    /**
     * Every editor field is var and can be reassigned.
     */
    class NoticeEditor(var avatar: String, var name: String, var id: String, var updated_time: Long ){

    }
}
