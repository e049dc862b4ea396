/*
 * Process-wide holder for a style resource id. Both setters fill theme and fullScreenTheme, and
 * the string overload first resolves the style by name in the app's own package.
 */
package com.taltanix.theme

import android.content.Context

object ParticleTheme {

    /**
     * Stays null until a setter runs.
     */
    private var theme: Int? = null

    private var fullScreenTheme: Int? = null

    fun getTheme(): Int? {
        return theme
    }

    fun getFullScreenTheme(): Int? {
        return theme
    }

    fun setTheme(theme: Int) {
        ParticleTheme.theme = theme
        ParticleTheme.fullScreenTheme = theme
    }

    fun setTheme(context: Context, themeName: String) {
        val themeId = context.resources.getIdentifier(themeName, "style", context.packageName)
        // getIdentifier returns 0 when no style has that name, so an unknown name throws instead
        // of storing 0.
        if (themeId == 0) {
            throw RuntimeException("Theme not found: $themeName, make sure you have a style with this name in your styles.xml or theme.xml file")
        }
        setTheme(themeId)
    }
}
