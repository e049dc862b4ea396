/*
 * View contract for uploading an image by path and name.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IFileUploadView: BaseView {

    fun getImagePath(): String
    fun getImageName(): String

    /**
     * data carries the upload outcome text for both success and failure.
     */
    fun uploadResult(isSuccess: Boolean, data: String)

}
