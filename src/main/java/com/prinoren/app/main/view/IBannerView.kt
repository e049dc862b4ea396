/*
 * Receives banner data on success; failure is signalled with no message attached.
 */
package com.prinoren.app.main.view

import com.prinoren.app.base.BaseView
import com.prinoren.app.main.entity.BannerResponse

interface IBannerView : BaseView {
    fun getBannerSuccess(response: BannerResponse)
    fun getBannerFailure()
}
