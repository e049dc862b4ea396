/*
 * Declares a report view that supplies a title and content and receives outcomes for two requests:
 * submitting a report and loading report reasons.
 */
package com.prinoren.app.information.view

import com.prinoren.app.information.response.ReportDynamicResponse
import com.prinoren.app.information.response.ReportReasonResponse

interface IReportDynamicView : IBaseCommunityView {
    fun getReportTitle(): String
    fun getContent(): String
    fun getReportDynamicSuccess(reportDynamicResponse: ReportDynamicResponse)
    fun getReportDynamicFailure(msg: String)
    fun getReportReasonListSuccess(reportReasonResponse: ReportReasonResponse)
    fun getReportReasonListFailure(msg: String)
}
