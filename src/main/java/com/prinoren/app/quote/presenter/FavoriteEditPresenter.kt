/*
 * Sends the view's edit type and market id list to the module in one request and reports success
 * or failure back through editResult.
 */
package com.prinoren.app.quote.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.quote.module.FavoriteEditModule
import com.prinoren.app.quote.view.IFavoriteEditView

class FavoriteEditPresenter(private val view: IFavoriteEditView){
    private val module: FavoriteEditModule = FavoriteEditModule(view.obtainActivity())

    fun edit(state: RequestState = RequestState.STATE_DIALOG) {
        module.edit(object : OnBaseDataListener<BaseResponse> {
            override fun onNewData(data: BaseResponse) {
                // The reply is not checked here, so its success flag goes to the view unchanged.
                view.editResult(data.success, data.msg ?: "")
            }

            override fun onError(code: String) {
                // On failure the view gets false and the raw error code as its message text.
                view.editResult(false, code)
            }
        }, state, view.type, view.marketIdList)
    }
}
