/*
 * Receives the choice made in LoginOptFragment: either a login type or a wallet name.
 */
package com.zendetor.gui.ui.login

import com.zendetor.base.model.LoginType

interface LoginTypeCallBack {
    fun onLoginType(loginType: LoginType)
    fun onLoginConnect(walletName: String)
}
