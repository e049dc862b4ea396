/*
 * Holds a vote's count, options, user selections and maximum allowed choices.
 */
package com.prinoren.app.information.response

data class Vote(
    val count: String,
    val options: List<Option>,
    val user_selected: List<Any>,
    val max_choice:Int
)
