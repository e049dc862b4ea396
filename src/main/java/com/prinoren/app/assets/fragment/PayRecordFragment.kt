/*
 * Shows a paged list of payment records of one pay type inside PayRecordActivity. The fragment
 * acts as the view for PayRecordPresenter and supplies it with a page size of 20, the current page
 * number and the type taken from the arguments. Refresh restarts at page 1, and load-more advances
 * the page only once rows exist. A failed load-more steps the page back. Results replace the list
 * on page 1 or append on later pages, and a tapped row opens PayDetailActivity with that row as
 * JSON.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.account.presenter.PayRecordPresenter
import com.prinoren.app.assets.PayDetailActivity
import com.prinoren.app.assets.PayRecordActivity
import com.prinoren.app.assets.adapter.PayRecordAdapter
import com.prinoren.app.assets.entity.PayRecordResponse
import com.prinoren.app.assets.view.IPayRecordView
import com.prinoren.app.databinding.FragmentPayRecordBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class PayRecordFragment : PayRecordActivity.BasePayRecordFragment(), IPayRecordView {

    private var bind: FragmentPayRecordBinding? = null

    private val recordPresenter by lazy {
        PayRecordPresenter(this)
    }

    private val recordAdapter by lazy {
        PayRecordAdapter().also {
            it.setOnItemClickListener { _, _, position ->
                startActivity(it.context, "pay_detail", it.data[position].toJson(), PayDetailActivity::class.java)
            }
        }
    }

    /**
     * Falls back to 1 only when there are no arguments; a bundle without the key yields 0.
     */
    private val payType: Int by lazy {
        arguments?.getInt(PAY_TYPE) ?: 1
    }
    private var pageIndex = 1

    override fun initBinding() {
        bind = FragmentPayRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun refresh() {
        pageIndex = 1
        recordPresenter.getPayRecord(RequestState.STATE_REFRESH)
    }

    override fun loadMore() {
        // With no rows there is nothing to page past, so no request is made and pageIndex stays
        // unchanged.
        if (!recordAdapter.isEmpty()) {
            pageIndex++
            recordPresenter.getPayRecord(RequestState.STATE_REFRESH)
        }
    }

    override fun initView() {
        bind?.rvRecord?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
        }
    }

    override fun initData() {
        recordPresenter.getPayRecord()
    }

    override fun getPageSize(): String {
        return "20"
    }

    override fun getPageNum(): String {
        return pageIndex.toString()
    }

    /**
     * Sent as the decimal form of payType, e.g. 1 becomes "1".
     */
    override fun getType(): String {
        return payType.toString()
    }

    override fun getPayRecordSuccess(response: PayRecordResponse) {
        response.data?.let {
            // Page 1 replaces the rows; later pages are appended after the existing ones.
            if (pageIndex == 1) {
                recordAdapter.setList(it.list)
            }else {
                recordAdapter.addData(it.list)
            }
            // Computed after the update; a null data leaves the rows and the empty label as they
            // were.
            bind?.tvEmpty?.visibility = if (recordAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getPayRecordFailure(msg: String) {
        msg.showMessagePopup()
        // Undoes the load-more increment so a retry requests the same page; page 1 is left as is.
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding; later result callbacks find it null and skip the view updates.
        bind = null
    }

    companion object {
        const val PAY_TYPE = "pay_type"

        fun instance(payType: Int) : PayRecordFragment {
            return PayRecordFragment().apply {
                arguments = bundleOf(PAY_TYPE to payType)
            }
        }
    }


}
