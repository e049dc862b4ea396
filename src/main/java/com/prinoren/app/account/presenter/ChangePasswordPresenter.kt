/*
 * Presents two password operations over one ChangePasswordModule: changing a password and checking
 * the deal password. Each reads its inputs from the view at call time. Each reports a success flag
 * and a non-null message through its own view callback, so server failures and network errors
 * reach the view the same way.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.ChangePasswordModule
import com.prinoren.app.account.view.IChangePasswordView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class ChangePasswordPresenter(private val view: IChangePasswordView) {

    /**
     * Shared by both operations and created once, with the view's activity at construction.
     */
    private val module = ChangePasswordModule(view.obtainActivity())

    /**
     * 更改登录密码（不区分是添加资金密码和修改资金密码）
     */
    fun changePassword(state: RequestState = RequestState.STATE_DIALOG) {
        // The password type goes to the module together with the old and new passwords and all
        // three verification codes. This presenter does not check which of the codes are filled.
        module.changeLoginPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // A null msg becomes an empty string.
                view.operateResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                view.operateResult(false, code)
            }

        }, state, view.getPasswordType(), view.getOldPassword(), view.getNewPassword(), view.getSmsCode(),
                view.getEmailCode(), view.getGoogleCode())
    }

    /**
     * 验证交易密码是否正确
     */
    fun checkDealPassword(state: RequestState = RequestState.STATE_DIALOG) {
        // Reuses getOldPassword and getNewPassword, the same getters changePassword uses, so the
        // view must fill those fields before this check.
        module.checkDealPassword(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                view.checkDealPasswordResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // A network error is reported as false, with the error string as the message.
                view.checkDealPasswordResult(false, code)
            }

        }, state, view.getOldPassword(), view.getNewPassword())
    }
}
