package com.prinoren.app

import android.app.Activity
import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.hjq.language.MultiLanguages
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV

/**
 * The application: keeps the app context for the code's preferences and requests, tracks whether the
 * app is in the background, and sets up at start what the code expects to be set up.
 */
class App : Application() {

    companion object {
        lateinit var mContext: Context
        lateinit var instance: App

        fun isBackground(): Boolean = !AppUtils.isAppForeground()
    }

    override fun onCreate() {
        super.onCreate()
        mContext = applicationContext
        instance = this
        Utils.init(this)
        OkGo.init(this)
        MMKV.initialize(this)
        MultiLanguages.init(this)
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
            }

            override fun onBackground(activity: Activity) {
            }
        })
    }
}
