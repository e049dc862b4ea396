/*
 * Holds one choice with its count; selection flag and rate stay mutable.
 */
package com.prinoren.app.information.response

data class Option(
    val count: String,
    val id: String,
    var is_selected: Int,
    val name: String,
    var rate: String
)
