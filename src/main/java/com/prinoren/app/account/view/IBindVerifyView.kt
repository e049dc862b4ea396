/*
 * View contract for binding an account after code verification, returning one result.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IBindVerifyView : BaseView {
    fun getAccount(): String
    fun getCode(): String
    /**
     * The account type is an Int here, unlike the String types used by other views.
     */
    fun getAccountType(): Int

    fun bindVerifyResult(isSuccess: Boolean, msg: String)
}
