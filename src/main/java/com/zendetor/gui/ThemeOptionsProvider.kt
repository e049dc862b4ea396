/*
 * Builds a new mutable list on every call with three theme choices, always in the order system,
 * light, dark. Each entry holds its ThemeEnum, a label string resource and an integer.
 */
package com.zendetor.gui

import com.zendetor.base.ThemeEnum

object ThemeOptionsProvider : Function0<MutableList<ThemeItem>> {
    override fun invoke(): MutableList<ThemeItem> {
        return mutableListOf(
            ThemeItem(
                ThemeEnum.SYSTEM,
                R.string.pn_appearence_follow_system,
                0
            ),
            ThemeItem(
                ThemeEnum.LIGHT,
                R.string.pn_appearence_light,
                1
            ),
            ThemeItem(
                ThemeEnum.DARK,
                R.string.pn_appearence_dark,
                1
            ),
        )
    }

}
