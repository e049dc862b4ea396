/*
 * Asks the module to complete a task of the type the view reports, then turns the reply into one
 * view.result(success, text) call. A successful reply passes its message. A failed reply passes
 * either its message or, for code 10001, the code as text. A transport error passes the error code
 * from onError.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.base.BaseResponse
import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.TaskCompleteModule
import com.prinoren.app.information.view.ITaskCompleteView

/**
完成任务page
 */
class TaskCompletePresenter(private val view: ITaskCompleteView) {

    private val module = TaskCompleteModule(view.obtainActivity())

    fun taskComplete(state: RequestState = RequestState.STATE_REFRESH) {
        module.taskComplete(object : OnBaseDataListener<BaseResponse>{
            override fun onNewData(data: BaseResponse) {
                if (data.success) {
                    // A null msg becomes an empty string, so the view gets a non-null String in
                    // both the success and failure branches.
                    view.result(true, data.msg?:"")
                } else {
                    if (data.code == 10001) {
                        // code 10001 is passed to the view as the message
                        view.result(false, data.code.toString())
                    } else {
                        view.result(false, data.msg?:"")
                    }
                }
            }

            override fun onError(code: String) {
                view.result(false, code)
            }
        }, state, view.getCompleteType())
    }
}
