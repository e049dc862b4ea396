/*
 * Hands the activity's launcher, login type and extra params to AuthManager to start login; a null
 * login type or extra params throws.
 */
package com.zendetor.network

import com.zendetor.network.controller.WebActivity

class LoginLaunchAction(private val activity: WebActivity) : () -> Unit {
    override fun invoke() {
        AuthManager.procceedLogin(
            activity, activity.launcherResult, activity.webParams.loginType!!, activity.webParams.extParams!!
        )
    }
}
