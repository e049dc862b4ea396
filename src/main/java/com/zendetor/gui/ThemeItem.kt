package com.zendetor.gui

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zendetor.base.ThemeEnum

/**
 * One appearance choice: its theme, the string resource naming it (layoutIndex) and its row type
 * (0 the follow-system row, 1 a fixed theme).
 */
data class ThemeItem(
    val theme: ThemeEnum,
    val layoutIndex: Int,
    override val itemType: Int
) : MultiItemEntity
