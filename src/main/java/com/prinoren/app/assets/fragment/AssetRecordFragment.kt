/*
 * Lists deposit, withdrawal or reward records with pull-to-refresh and load-more, acting as an
 * IAssetRecordView for AssetRecordPresenter. initView copies the coin id, coin name and type out
 * of the arguments before it builds the list, so the adapter choice and the getters see the right
 * type. Swipe gestures move pageIndex and request again. The callbacks then replace or append to
 * the matching adapter, call finishAction on the refresh layout and update the empty label. The
 * type strings live in the companion object, and other fragments import them too.
 */
package com.prinoren.app.assets.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.prinoren.app.assets.RecordDetailActivity
import com.prinoren.app.assets.adapter.FundAdapter
import com.prinoren.app.assets.adapter.RewardAdapter
import com.prinoren.app.assets.entity.RecordResponse
import com.prinoren.app.assets.entity.RewardResponse
import com.prinoren.app.assets.presenter.AssetRecordPresenter
import com.prinoren.app.assets.view.IAssetRecordView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.databinding.FragmentAssetRecordBinding
import com.prinoren.app.ext.finishAction
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.startActivity
import com.prinoren.app.ext.toJson

class AssetRecordFragment : BaseBindFragment(), IAssetRecordView {

    /**
     * Set in initBinding and always reached through safe calls.
     */
    private var bind: FragmentAssetRecordBinding? = null

    /**
     * 币种id
     */
    private var coinId = 0

    /**
     * 币种名
     */
    private var coinName = ""

    /**
     * 流水类型
     */
    private var fragmentType = TYPE_DEPOSIT

    private val recordPresenter by lazy {
        AssetRecordPresenter(this)
    }

    private var pageIndex = 1

    private val fundAdapter: FundAdapter by lazy {
        FundAdapter().apply {
            // Passes the tapped record as JSON plus the type to RecordDetailActivity.
            // requireActivity throws if the fragment is detached when the click arrives.
            setOnItemClickListener { _, _, i ->
                requireActivity().startActivity(
                    RecordDetailActivity::class.java,
                    bundleOf(
                        Pair("record_detail", data[i].toJson()),
                        Pair("asset_record_type", fragmentType)
                    )
                )
            }
        }
    }

    private val rewardAdapter: RewardAdapter by lazy {
        RewardAdapter()
    }

    override fun initBinding() {
        bind = FragmentAssetRecordBinding.inflate(layoutInflater)
    }

    override fun getRoot(): ConstraintLayout? = bind?.root

    override fun initView() {
        // These fields are read here rather than lazily, so the arguments must be set before
        // initView runs. Without arguments the fields keep 0, "" and TYPE_DEPOSIT. The type key
        // here is "fragment_type".
        arguments?.run {
            coinId = getInt("coin_id", 0)
            coinName = getString("coin_name") ?: ""
            fragmentType = getString("fragment_type") ?: TYPE_DEPOSIT
        }
        // Must follow the argument read, because the adapter is chosen by fragmentType.
        initRecyclerView()
    }

    override fun initData() {
        requestData()
    }

    private fun requestData() {
        // Every non-reward type, withdrawal included, uses the deposit/withdraw request, and
        // getUrl picks the endpoint.
        if (fragmentType == TYPE_REWARD) {
            recordPresenter.getRewardRecord()
        } else {
            recordPresenter.getWithdrawOrDepositRecord()
        }
    }

    override fun initListener() {
        bind?.refresh?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the success callback replace the list.
                pageIndex = 1
                requestData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The failure callbacks roll this back if the page fails to load.
                pageIndex++
                requestData()
            }
        })
    }

    private fun initRecyclerView() {
        bind?.rvRecord?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = if (fragmentType == TYPE_REWARD) rewardAdapter else fundAdapter
        }
    }

    override fun getCoinId(): String = coinId.toString()

    /**
     * The name is sent only when a coin id is set. With id 0 it is blank even if the arguments
     * carried a name.
     */
    override fun getCoinName(): String = if (coinId == 0) "" else coinName

    /**
     * Five records per request.
     */
    override fun getPageSize(): String = "5"

    override fun getPageIndex(): String = pageIndex.toString()

    override fun getUrl(): String = if (fragmentType == TYPE_DEPOSIT) "/property/recharge" else "/property/withdraw"

    override fun getWithDrawOrDepositRecordSuccess(response: RecordResponse) {
        bind?.run {
            // A null data block skips finishAction and leaves the list and label unchanged.
            response.data?.run {
                refresh.finishAction()
                if (pageIndex == 1) {
                    fundAdapter.setList(list)
                } else {
                    fundAdapter.addData(list)
                }
                // Checks all loaded data, so the label shows only when no page returned anything.
                tvEmpty.visibility = if(fundAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getWithDrawOrDepositRecordFailure(msg: String) {
        makeToast(msg)
        bind?.run {
            refresh.finishAction()
            // A failed load-more from 1 to 2 returns to 1. A failed refresh stays at 1.
            if (pageIndex != 1) {
                pageIndex--
            }
            // Recomputed on failure so a failed first load still shows the empty state.
            tvEmpty.visibility = if(fundAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun getRewardSuccess(response: RewardResponse) {
        bind?.run {
            response.data?.run {
                refresh.finishAction()
                if (pageIndex == 1) {
                    rewardAdapter.setList(list)
                } else {
                    rewardAdapter.addData(list)
                }
                tvEmpty.visibility = if(rewardAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getRewardFailure(msg: String) {
        makeToast(msg)
        bind?.run {
            refresh.finishAction()
            if (pageIndex != 1) {
                pageIndex--
            }
            tvEmpty.visibility = if(rewardAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    companion object {

        /**
         * These values also travel as the "asset_record_type" extra to RecordDetailActivity and
         * are matched by AssetDetailFragment.
         */
        const val TYPE_DEPOSIT = "type_deposit"
        const val TYPE_WITHDRAW = "type_withdraw"
        const val TYPE_REWARD = "type_reward"
    }
}
