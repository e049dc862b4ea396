/*
 * Opens EntrustActivity through startActivityForValidateLogin on the given context when clicked,
 * dropping any click that comes within 2000 ms of the last accepted one, whose time is kept in the
 * passed-in LongRef.
 */
package com.prinoren.app.trading.fragment

import android.content.Context
import android.view.View
import com.prinoren.app.ext.startActivityForValidateLogin
import com.prinoren.app.trading.EntrustActivity
import kotlin.jvm.internal.Ref

/**
 * 我的委托 点击事件
 */
class SpotEntrustClickListener(
    private val lastClick: Ref.LongRef,
    private val context: Context,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClick.element < 2000) return
        lastClick.element = currentTimeMillis
        context.startActivityForValidateLogin(EntrustActivity::class.java)
    }
}
