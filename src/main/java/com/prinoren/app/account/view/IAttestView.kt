/*
 * View contract for an attestation form, supplying identity fields and two picture values before
 * receiving a single operation result.
 */
package com.prinoren.app.account.view

import com.prinoren.app.base.BaseView

interface IAttestView: BaseView {
    fun getCountry(): String
    fun getName(): String
    fun getAttestNumber(): String
    fun getAttestType(): String
    fun getPositivePicture(): String
    fun getNegativePicture(): String

    fun operateResult(isSuccess: Boolean, msg: String)

}
