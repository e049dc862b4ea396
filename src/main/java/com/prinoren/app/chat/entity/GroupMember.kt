/*
 * Models a group member that an indexable list sorts by name, and it keeps the pinyin the list
 * hands it.
 */
package com.prinoren.app.chat.entity

import com.prinoren.app.information.response.User
import me.yokeyword.indexablerv.IndexableEntity

class GroupMember (
        val id: String,
        var name: String,
        val is_admin: Int,
        val is_master: Int, //是否为群兜
        val user_id: String,
        val user_ex_id: String?,
        val user: User
) : IndexableEntity {

        /**
         * Starts empty and stays so until setFieldPinyinIndexBy receives a non-null value.
         */
        var pinyin: String = ""

        override fun getFieldIndexBy(): String {
                return name
        }

        /**
         * A non-null index field replaces name; null keeps the current name, so getFieldIndexBy
         * always returns a non-null string.
         */
        override fun setFieldIndexBy(indexField: String?) {
                if (indexField != null) {
                        name = indexField
                }
        }

        override fun setFieldPinyinIndexBy(pinyin: String?) {
                if (pinyin != null) {
                        this.pinyin = pinyin
                }
        }

}
