/*
 * Callback contract for sending text, choosing a face or a numbered function, cancelling a quote,
 * and reading two integer statuses from the implementer.
 */
package com.prinoren.app.chat.listener

import com.prinoren.app.chat.entity.FaceBean

interface OnOperationListener {

    fun send(content: String)

    fun setSelection()

    fun selectFace(face: FaceBean.DataBean.FacesBean)

    fun selectFunction(function: Int)

    fun showFunction()

    fun getAdminStatus(): Int

    fun getSpeakStatus(): Int

    fun cancelQuote()

}
