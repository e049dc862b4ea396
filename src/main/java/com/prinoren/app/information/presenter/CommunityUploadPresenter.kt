/*
 * Uploads the view's file through CommunityUploadModule, a separate module from the one most
 * presenters here use, and hands the FileUploadResponse or error code to the view's upload
 * callbacks.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityUploadModule
import com.prinoren.app.information.response.FileUploadResponse
import com.prinoren.app.information.view.IUploadFileView

class CommunityUploadPresenter(val view: IUploadFileView) {
    /**
     * Created once from view.obtainActivity(), so that call must succeed when the presenter is
     * constructed.
     */
    private val module: CommunityUploadModule = CommunityUploadModule(view.obtainActivity())

    /**
     * 上传文件
     */
    fun uploadFile(state: RequestState = RequestState.STATE_DIALOG) {
        // view.getFile() is read when this runs. The result or error code goes straight to the view.
        module.uploadFile(object : OnBaseDataListener<FileUploadResponse> {
            override fun onNewData(data: FileUploadResponse) { view.uploadSuccess(data) }
            override fun onError(code: String) { view.uploadFailure(code) }
        }, state, view.getFile())
    }
}
