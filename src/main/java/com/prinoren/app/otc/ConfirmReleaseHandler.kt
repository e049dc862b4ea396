/*
 * Acts on the release dialog's answer, closing and clearing the dialog first and stopping when
 * first is true.
 */
package com.prinoren.app.otc

import com.prinoren.app.otc.response.OrderDetailResponse

class ConfirmReleaseHandler(
    private val activity: OrderDetailActivity,
    private val detail: OrderDetailResponse.OrderDetailData.OrderDetail
) : (Boolean, Boolean) -> Unit {
    override fun invoke(first: Boolean, second: Boolean){
        activity.confirmDialog?.dismiss()
        activity.confirmDialog = null
        if (first) return
        // For type 2, second maps to lockState 1 when true and 0 when false; other types leave it
        // unchanged.
        if (detail.type == 2) activity.lockState = if (second) 1 else 0
        // The release goes through the password popup when usePassword is set, otherwise straight
        // to the presenter.
        if (activity.usePassword) activity.showPasswordPopup() else activity.orderPresenter.confirmRelease()
    }
}
