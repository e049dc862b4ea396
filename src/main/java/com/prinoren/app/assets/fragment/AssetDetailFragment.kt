/*
 * Shows one coin's deposit, withdrawal or reward records in a paged list, acting as the
 * IAssetRecordView for an AssetRecordPresenter. The record type, coin id and coin name come from
 * the arguments that createInstance sets, and each is read lazily once. The getters below supply
 * the paging and endpoint values the view interface asks for. The success and failure callbacks
 * replace or extend the matching adapter and toggle the empty label. refreshData and loadMoreData
 * are public so a host can drive paging, and pageIndex is the state they and the callbacks share.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinoren.app.assets.RecordDetailActivity
import com.prinoren.app.assets.adapter.FundAdapter
import com.prinoren.app.assets.adapter.RewardAdapter
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.assets.fragment.AssetRecordFragment.Companion.TYPE_DEPOSIT
import com.prinoren.app.assets.fragment.AssetRecordFragment.Companion.TYPE_REWARD
import com.prinoren.app.assets.fragment.AssetRecordFragment.Companion.TYPE_WITHDRAW
import com.prinoren.app.assets.presenter.AssetRecordPresenter
import com.prinoren.app.assets.view.IAssetRecordView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentAssetDetailBinding
import com.prinoren.app.ext.isEmpty
import com.prinoren.app.ext.showMessagePopup
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState

class AssetDetailFragment : BaseBindFragment(), IAssetRecordView {

    /**
     * Created in initBinding and cleared in onDestroy, so every use goes through a safe call.
     */
    private var bind: FragmentAssetDetailBinding? = null

    private val allPresenter by lazy {
        AssetRecordPresenter(this)
    }

    private val fundAdapter: FundAdapter by lazy {
        FundAdapter().apply {
            // Opens RecordDetailActivity with the tapped record as JSON plus the record type. Only
            // fund rows get a click listener; reward rows open nothing.
            setOnItemClickListener { _, _, i ->
                this@AssetDetailFragment.startActivity(
                    RecordDetailActivity::class.java,
                    bundleOf(
                        Pair("record_detail", data[i].toJson()),
                        Pair("asset_record_type", assetType)
                    )
                )
            }
        }
    }

    private val rewardAdapter: RewardAdapter by lazy {
        RewardAdapter()
    }

    /**
     * Falls back to TYPE_DEPOSIT when there are no arguments or the key is missing.
     */
    private val assetType: String by lazy {
        arguments?.getString("asset_record_type") ?: TYPE_DEPOSIT
    }

    private var pageIndex = 1

    /**
     * Bundle.getInt also returns 0 for a missing key, so 0 means no coin was given.
     */
    private val coinIdArg: Int by lazy {
        arguments?.getInt("coin_id") ?: 0
    }

    private val coinNameValue: String by lazy {
        arguments?.getString("coin_name") ?: ""
    }

    override fun initBinding() {
        bind = FragmentAssetDetailBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        initRecyclerView()
    }

    override fun initData() {
        requestData()
    }

    fun refreshData() {
        // Going back to page 1 makes the success callback replace the list instead of appending to
        // it.
        pageIndex = 1
        requestData(RequestState.STATE_REFRESH)
    }

    fun loadMoreData() {
        // Incremented before the request so getPageIndex reports the next page. A failure callback
        // rolls it back, so a failed 2 to 3 step returns to 2.
        pageIndex++
        requestData(RequestState.STATE_REFRESH)
    }

    private fun initRecyclerView() {
        bind?.rvRecord?.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter is fixed once by type: reward uses rewardAdapter, and every other type
            // uses fundAdapter.
            it.adapter = if (assetType == TYPE_REWARD) rewardAdapter else fundAdapter
        }
    }

    /**
     * The first load defaults to STATE_DIALOG, while the paging paths pass STATE_REFRESH. A type
     * outside the three constants sends no request.
     */
    private fun requestData(state: RequestState = RequestState.STATE_DIALOG) {
        when (assetType) {
            TYPE_DEPOSIT, TYPE_WITHDRAW -> {
                allPresenter.getWithdrawOrDepositRecord(state)
            }
            TYPE_REWARD -> {
                allPresenter.getRewardRecord(state)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }

    override fun getCoinId(): String = coinIdArg.toString()

    override fun getCoinName(): String = coinNameValue

    override fun getPageSize(): String = "10"

    override fun getPageIndex(): String = pageIndex.toString()

    /**
     * Only deposit maps to the recharge path; withdrawal and any other type use the withdraw path.
     */
    override fun getUrl(): String = if (assetType == TYPE_DEPOSIT) "/property/recharge" else "/property/withdraw"

    override fun getWithDrawOrDepositRecordSuccess(response: RecordResponse) {
        // When data is null, the list and the empty label stay as they are.
        response.data?.let {
            // Page 1 (first load or refresh) replaces the list, and later pages append to it.
            if (pageIndex == 1) {
                fundAdapter.setList(it.list)
            } else {
                fundAdapter.addData(it.list)
            }
            // Checks the whole adapter, so after an append the label shows only if every page was
            // empty.
            bind?.tvEmpty?.visibility = if(fundAdapter.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getWithDrawOrDepositRecordFailure(msg: String) {
        showMessagePopup(msg)
        // Undoes the loadMoreData increment so the next attempt asks for the same page. Page 1 is
        // never decremented, which keeps the index at 1 or above.
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    override fun getRewardSuccess(response: RewardResponse) {
        response.data?.let {
            if (pageIndex == 1) {
                rewardAdapter.setList(it.list)
            } else {
                rewardAdapter.addData(it.list)
            }
        }
        // Unlike the fund path, this runs even when data is null.
        bind?.tvEmpty?.visibility = if(rewardAdapter.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getRewardFailure(msg: String) {
        showMessagePopup(msg)
        if (pageIndex != 1) {
            pageIndex--
        }
    }

    /**
     * 页面恢复显示时重新请求布局
     */
    override fun onResume() {
        super.onResume()
        bind?.root?.requestLayout()
    }

    companion object {

        /**
         * Uses the same keys the lazy fields read. Fragment arguments are restored when the system
         * recreates the fragment.
         */
        fun createInstance(type: String, coinId: Int, coinName: String): AssetDetailFragment {
            val fragment = AssetDetailFragment()
            val bundle = bundleOf(
                Pair("asset_record_type", type),
                Pair("coin_id", coinId),
                Pair("coin_name", coinName)
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
