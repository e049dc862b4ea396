package com.prinoren.app.chat.custom

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of a chat bubble's long-press menu; type is one of ChatBubbleAttachPopup's TYPE_ codes.
 */
data class Menu(
    @DrawableRes val icon: Int,
    @StringRes val name: Int,
    val type: Int
)
