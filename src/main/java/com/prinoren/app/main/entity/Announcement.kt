/*
 * Holds one announcement whose fields are set once by the internal constructor, so only code in
 * the same module can create one; content is the only field that may be null.
 */
package com.prinoren.app.main.entity

class Announcement {
    val id: String
    val name: String
    val type: Int
    val releaseTime: String
    val content: String?

    internal constructor(id: String, name: String, type: Int, releaseTime: String, content: String?) {
        this.id = id
        this.name = name
        this.type = type
        this.releaseTime = releaseTime
        this.content = content
    }

    /**
     * These are compile-time Int constants numbered 1 through 6, so they can be used as `when`
     * branch labels.
     */
    companion object {
        const val NEW_COIN = 1
        const val ANNOUNCEMENT = 2
        const val COMMON_PROBLEM = 3
        const val TERM_CONDITION = 4
        const val INFORMATION_DISCLOSURE = 5
        const val ABOUT_US = 6
    }
}
