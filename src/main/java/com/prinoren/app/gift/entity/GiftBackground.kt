/*
 * Immutable holder of a background's numeric id, image and mark.
 */
package com.prinoren.app.gift.entity

class GiftBackground(
    val id: Int,
    val image: String,
    val mark: String
)
