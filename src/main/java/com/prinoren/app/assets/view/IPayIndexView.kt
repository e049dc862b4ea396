/*
 * Pay index contract: the page number and size getters, both strings, feed a query whose index or
 * record data arrives through callbacks.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.assets.entity.PayIndexRecordResponse
import com.prinoren.app.assets.entity.PayIndexResponse
import com.prinoren.app.base.BaseView

interface IPayIndexView : BaseView {
    fun getPageNum(): String
    fun getPageSize(): String

    /**
     * Has an empty default body, so overriding it is optional; there is no matching record failure
     * callback, so getPayIndexFailure is the only failure hook here.
     */
    fun getIndexPayRecordSuccess(response: PayIndexRecordResponse) {}
    fun getPayIndexSuccess(payIndexResponse: PayIndexResponse)
    fun getPayIndexFailure(msg: String)
}
