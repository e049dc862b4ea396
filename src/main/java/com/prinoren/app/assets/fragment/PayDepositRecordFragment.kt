/*
 * Lists deposit or withdrawal records as a paged list inside PayRecordActivity, with the kind
 * chosen by an int type argument set through instance. The fragment hands itself to
 * AssetRecordPresenter as the view and answers its getters: the endpoint path, a fixed page size
 * of 20, the current page and empty coin fields. The refresh and loadMore overrides adjust
 * pageIndex before requesting. The success callback replaces or appends rows and toggles the empty
 * label. Tapping a row opens RecordDetailActivity with the row as JSON and the matching
 * AssetRecordFragment type.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.assets.PayRecordActivity
import com.prinoren.app.assets.RecordDetailActivity
import com.prinoren.app.assets.adapter.FundAdapter
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.presenter.AssetRecordPresenter
import com.prinoren.app.assets.view.IAssetRecordView
import com.prinoren.app.databinding.FragmentPayDepositRecordBinding
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class PayDepositRecordFragment : PayRecordActivity.BasePayRecordFragment(), IAssetRecordView {

    private var bind: FragmentPayDepositRecordBinding? = null

    /**
     * Defaults to TYPE_DEPOSIT and is overwritten in initView from the arguments; a missing key
     * also reads as 0, which is deposit.
     */
    private var fragmentType = TYPE_DEPOSIT

    private val recordPresenter by lazy {
        AssetRecordPresenter(this)
    }
    private val fundAdapter by lazy {
        FundAdapter().also {
            // fragmentType is read when the row is tapped, so it reflects the value set in
            // initView; deposit maps to AssetRecordFragment.TYPE_DEPOSIT, and any other type to
            // TYPE_WITHDRAW.
            it.setOnItemClickListener { _, _, position ->
                startActivity(
                    requireActivity(),
                    RecordDetailActivity::class.java,
                    bundleOf(
                        "record_detail" to it.data[position].toJson(),
                        "asset_record_type" to if (fragmentType == TYPE_DEPOSIT) AssetRecordFragment.TYPE_DEPOSIT else AssetRecordFragment.TYPE_WITHDRAW
                    )
                )
            }
        }
    }

    private var pageIndex = 1

    override fun initBinding() {
        bind = FragmentPayDepositRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? {
        return bind?.root
    }

    override fun initView() {
        // getUrl depends on fragmentType, so the type has to be set before the first request.
        arguments?.run {
            fragmentType = getInt(RECORD_TYPE)
        }
        initRecyclerView()
    }

    override fun initData() {
        // The initial load uses the presenter's default request state; refresh and loadMore pass
        // STATE_REFRESH.
        recordPresenter.getWithdrawOrDepositRecord()
    }

    override fun refresh() {
        pageIndex = 1
        recordPresenter.getWithdrawOrDepositRecord(RequestState.STATE_REFRESH)
    }

    override fun loadMore() {
        // Advanced before the request so getPageIndex reports the next page; the failure callback
        // undoes this.
        pageIndex++
        recordPresenter.getWithdrawOrDepositRecord(RequestState.STATE_REFRESH)
    }

    private fun initRecyclerView() {
        bind?.rvRecord?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = fundAdapter
        }
    }

    override fun getCoinId(): String {
        return ""
    }

    override fun getCoinName(): String {
        return ""
    }

    override fun getPageSize(): String {
        return "20"
    }

    override fun getPageIndex(): String {
        return pageIndex.toString()
    }

    override fun getUrl(): String {
        // Deposit selects the recharge path; any other type selects the withdraw path.
        return if (fragmentType == TYPE_DEPOSIT) "/property/recharge" else "/property/withdraw"
    }

    override fun getWithDrawOrDepositRecordSuccess(response: RecordResponse) {
        val bind = bind ?: return
        response.data?.let {
            // Page 1 replaces the rows; later pages are appended.
            if (pageIndex == 1) {
                fundAdapter.setList(it.list)
            } else {
                fundAdapter.addData(it.list)
            }
            bind.tvEmpty.visibility = if (fundAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getWithDrawOrDepositRecordFailure(msg: String) {
        makeToast(msg)
        // A failed page 3 rolls back to 2, so the next loadMore retries page 3; page 1 stays at 1.
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    companion object {

        fun instance(type: Int): PayDepositRecordFragment {
            return PayDepositRecordFragment().apply {
                arguments = bundleOf(RECORD_TYPE to type)
            }
        }

        /**
         * Bundle key written by instance and read back in initView.
         */
        private const val RECORD_TYPE = "fragment_type"

        /**
         * 充值
         */
        const val TYPE_DEPOSIT = 0

        /**
         * 提现
         */
        const val TYPE_WITHDRAW = 1
    }
}
