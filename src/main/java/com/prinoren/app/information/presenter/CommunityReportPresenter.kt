/*
 * Fetches the list of report reasons and submits a report, each through CommunityModule with its
 * own pair of success and failure callbacks on the view. The two calls are independent:
 * reportDynamic() does not require getReportReason() to have run first.
 */
package com.prinoren.app.information.presenter

import com.prinoren.app.https.OnBaseDataListener
import com.prinoren.app.https.RequestState
import com.prinoren.app.information.module.CommunityModule
import com.prinoren.app.information.response.ReportDynamicResponse
import com.prinoren.app.information.response.ReportReasonResponse
import com.prinoren.app.information.view.IReportDynamicView

class CommunityReportPresenter(val view: IReportDynamicView) {

    private val module: CommunityModule = CommunityModule(view.obtainActivity())

    /**
     * 获取举报理由
     */
    fun getReportReason(state: RequestState = RequestState.STATE_DIALOG) {
        // Takes only the listener and state, so no view values are sent with this request.
        module.getReportReasonList(object : OnBaseDataListener<ReportReasonResponse> {
            override fun onNewData(data: ReportReasonResponse) { view.getReportReasonListSuccess(data) }
            override fun onError(error: String) { view.getReportReasonListFailure(error) }
        }, state)
    }

    /**
     * 提交举报
     */
    fun reportDynamic(state: RequestState = RequestState.STATE_DIALOG) {
        // The report title, content and topic id are read from the view when this runs.
        module.reportDynamic(object : OnBaseDataListener<ReportDynamicResponse> {
            override fun onNewData(data: ReportDynamicResponse) { view.getReportDynamicSuccess(data) }
            override fun onError(error: String) { view.getReportDynamicFailure(error) }
        }, state, view.getReportTitle(), view.getContent(), view.getTopicId())
    }

}
