/*
 * Reports the open-contract outcome only as a status flag plus a description.
 */
package com.prinoren.app.assets.view

import com.prinoren.app.base.BaseView

interface IOpenContractView : BaseView {
    fun openContractResult(status: Boolean, des: String)
}
