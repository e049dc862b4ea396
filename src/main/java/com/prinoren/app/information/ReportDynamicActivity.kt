/*
 * Lets the user report a community topic. On start it asks the presenter for report reasons,
 * appends a local "other" entry to them and shows them as a single-choice list. The submit button
 * calls reportDynamic() with no arguments. The chosen reason, the typed text and the topic id are
 * available through getReportTitle, getContent and getTopicId. Success shows the returned message
 * and closes the screen, while either failure only shows a toast.
 */
package com.prinoren.app.information

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityReportDynamicBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.makeToast
import com.prinoren.app.information.adapter.ReportReasonAdapter
import com.prinoren.app.information.presenter.CommunityReportPresenter
import com.prinoren.app.information.response.ReportDynamicResponse
import com.prinoren.app.information.response.ReportReasonResponse
import com.prinoren.app.information.view.IReportDynamicView

class ReportDynamicActivity : BaseBindActivity(), IReportDynamicView {

    private val bind by lazy { ActivityReportDynamicBinding.inflate(layoutInflater) }

    private val communityReportPresenter by lazy { CommunityReportPresenter(this) }

    private val reasonAdapter by lazy {
        ReportReasonAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (selectIndex != position) {
                    if (selectIndex != -1) notifyItemChanged(selectIndex)
                    selectIndex = position
                    notifyItemChanged(selectIndex)
                    // The reason text becomes the report title, so picking "other" sends the
                    // localized other-reason string as the title.
                    title = data[position]
                    // the free-text field is only shown for the last ("other") reason
                    bind.etContent.isVisible = selectIndex == data.lastIndex
                }
            }
        }
    }

    /**
     * A missing extra becomes an empty string instead of null.
     */
    private val communityTopicId by lazy { intent.getStringExtra("community_topic_id") ?: "" }

    /**
     * Stays empty until a reason is tapped, so submitting with no selection reports an empty
     * title.
     */
    private var title: String = ""

    override fun getRoot(): ConstraintLayout {
        return bind.root
    }

    override fun getTop(): View = bind.top

    override fun initView() {
        bind.headView.init(getString(R.string.report), defaultTitleColor, defaultBackIcon)
        bind.rvReason.adapter = reasonAdapter
    }

    override fun initData() {
        communityReportPresenter.getReportReason()
    }

    override fun initListener() {
        // The time of the last accepted click lives in this closure and starts at 0, so the first
        // click always goes through.
        var lastClick = 0L
        bind.tvSubmit.setOnClickListener {
            // ignore clicks within 2 seconds of the previous one
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
            lastClick = currentTimeMillis
            communityReportPresenter.reportDynamic()
        }
    }

    override fun getReportDynamicSuccess(reportDynamicResponse: ReportDynamicResponse) {
        makeToast(reportDynamicResponse.message)
        // The screen closes only after a successful report, so a failed report keeps the selection
        // and the typed text.
        finish()
    }

    override fun getReportDynamicFailure(msg: String) {
        makeToast(msg)
    }

    override fun getReportReasonListSuccess(reportReasonResponse: ReportReasonResponse) {
        reportReasonResponse.data.apply {
            // The entry is appended to the response's own list, so it becomes the lastIndex that
            // the click handler checks.
            add(getString(R.string.other_reason))
            reasonAdapter.setList(this)
        }
    }

    override fun getReportReasonListFailure(msg: String) {
        makeToast(msg)
    }

    override fun getReportTitle(): String {
        return title
    }

    override fun getContent(): String {
        return bind.etContent.text.toString()
    }

    override fun getTopicId(): String {
        return communityTopicId
    }
}
