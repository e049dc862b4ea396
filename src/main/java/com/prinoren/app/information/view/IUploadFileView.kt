/*
 * Declares an upload view that hands over a File and receives the upload response or a failure
 * message.
 */
package com.prinoren.app.information.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.information.response.FileUploadResponse
import java.io.File

interface IUploadFileView : BaseView {

    fun getFile(): File

    fun uploadSuccess(response: FileUploadResponse)

    fun uploadFailure(msg: String)
}
