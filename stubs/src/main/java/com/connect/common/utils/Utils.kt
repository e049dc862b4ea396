// Stand-in for the helpers of the unpublished wallet-connection library ("com.connect.common"):
// installed-app lookup, the coroutine scope the adapters work in, and their saved settings.
package com.connect.common.utils

import android.content.Context
import android.content.pm.PackageManager
import com.connect.common.ConnectManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object AppUtils {
    fun isAppInstalled(context: Context, packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
}

/** Adapter work outlives the screen that started it. */
object ConnectScope : CoroutineScope by CoroutineScope(SupervisorJob())

object PrefUtils {
    private const val FILE = "connect_common_settings"
    private val gson = Gson()

    private val prefs get() = ConnectManager.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun setSettingString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getSettingString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

    fun putList(key: String, list: List<String>) {
        prefs.edit().putString(key, gson.toJson(list)).apply()
    }

    fun getList(key: String): List<String> {
        val json = prefs.getString(key, null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
    }
}
