/*
 * Uploads one image, named and located by the view, through FileUploadModule and reports
 * uploadResult(true, returned string) or uploadResult(false, error code).
 */
package com.prinoren.app.account.presenter

import com.prinoren.app.account.module.FileUploadModule
import com.prinoren.app.account.view.IFileUploadView
import com.prinoren.app.https.OnBaseDataListener

class FileUploadPresenter(val view: IFileUploadView) {
    private val module = FileUploadModule(view.obtainActivity())

    /**
     * Unlike the other presenters, this call takes no request state.
     */
    fun uploadPicture() {
        module.uploadFile(object : OnBaseDataListener<String> {
            override fun onError(code: String) {
                view.uploadResult(false, code)
            }

            override fun onNewData(data: String) {
                view.uploadResult(true, data)
            }
        }, view.getImageName(), view.getImagePath())
    }
}
