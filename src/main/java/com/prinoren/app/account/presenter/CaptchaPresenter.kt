/*
 * Sends the captcha validation value, together with the code account, user type and condition read
 * from the view, through CaptchaModule. The result goes to captchaResult as a flag and a non-null
 * message.
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.CaptchaModule
import com.prinoren.app.account.view.ICaptchaView
import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState

class CaptchaPresenter(private val view: ICaptchaView) {
    private val module= CaptchaModule(view.obtainActivity())

    /**
     * The four view values are read only when this runs. Shows a dialog by default.
     */
    fun captchaVerify(state:RequestState=RequestState.STATE_DIALOG){
        module.captchaVerify(object :OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                // A null msg is replaced by an empty string.
                view.captchaResult(data.success,data.msg?:"")
            }

            override fun onError(code: String) {
                // A network error gives false, with the error string as the message.
                view.captchaResult(false,code)
            }

        },state,view.getValidate(),view.getCodeAccount(),view.getCodeUserType(),view.getCondition())
    }
}
