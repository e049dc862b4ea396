/*
 * Keeps wallet settings as strings and booleans in one private file, opened through
 * ParticleNetwork's context.
 */
package com.zendetor.base.utils

import android.content.Context
import com.zendetor.base.ParticleNetwork

/** The wallet's own settings, kept in one shared-preferences file. */
object PrefUtils {
    private const val FILE = "pn_settings"

    private val prefs get() = ParticleNetwork.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun setSettingString(key: String, value: String?) {
        // apply writes in the background, and a null value removes the key.
        prefs.edit().putString(key, value).apply()
    }

    fun getSettingString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

    fun setSettingBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getSettingBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun clearAll() {
        // Empties the whole file, including every key set through this object.
        prefs.edit().clear().apply()
    }
}
