/*
 * Builds the contract-rebate invite screen: it loads the default invite settings through one
 * presenter and a paged list of rebate records through another, then fills text views and two
 * lists from the results. initData starts both requests, and the answers come back through the
 * success and failure callbacks below. Those callbacks fill shared fields (address, defaultId,
 * both rates, isLoadData) that the click listeners later read. The index field is the record page
 * number, shared by load-more, getPageIndex and the record callbacks. The binding is cleared in
 * onDestroy, so every view access goes through bind?.
 */
package com.prinoren.app.account.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.prinoren.app.R
import com.prinoren.app.account.BaseRebateFragment
import com.prinoren.app.account.adapter.ContractRebateAdapter
import com.prinoren.app.account.adapter.ContractRebateDetailAdapter
import com.prinoren.app.account.custom.ContractInvitePopup
import com.prinoren.app.account.custom.ContractRebateRatePopup
import com.prinoren.app.account.custom.ContractRebateRulePopup
import com.prinoren.app.account.entity.ContractRebateResponse
import com.prinoren.app.account.entity.RebateResponse
import com.prinoren.app.account.presenter.ContractRebatePresenter
import com.prinoren.app.account.presenter.RebateRecordPresenter
import com.prinoren.app.account.view.IContractRebateVIew
import com.prinoren.app.account.view.IRebateRecordView
import com.prinoren.app.databinding.FragmentContractRebateBinding
import com.prinoren.app.ext.HUNDRED
import com.prinoren.app.ext.copy
import com.prinoren.app.ext.getChangeHeight
import com.prinoren.app.ext.makeToast
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.prinoren.app.ext.toJson
import com.prinoren.app.https.RequestState
import com.prinoren.app.trading.custom.MessagePopup
import com.prinoren.app.utils.LanguageUtil
import java.math.BigDecimal

class ContractRebateFragment : BaseRebateFragment(), IContractRebateVIew, IRebateRecordView {

    /**
     * Created in initBinding and set to null in onDestroy; safe calls everywhere mean callbacks
     * that arrive after destroy leave the views alone.
     */
    private var bind: FragmentContractRebateBinding? = null
    private var invitePopup: ContractInvitePopup? = null
    /**
     * Null until the first successful default load, so the copy listeners do nothing before then.
     */
    private var address: ContractRebateResponse.ContractRebate.ContractInviteAddress? = null
    /**
     * Set true only when getContractRebateSuccess receives non-null data; the change and invite
     * buttons ignore taps until then, which also keeps address!! in the invite listener from being
     * reached while address is null.
     */
    private var isLoadData: Boolean = false
    private val rebatePresenter by lazy { ContractRebatePresenter(this) }
    private val recordPresenter by lazy { RebateRecordPresenter(this) }

    private var defaultId: String = ""
    /**
     * Rates are kept as unscaled fractions and multiplied by HUNDRED only for display; the fee
     * share is total minus referral, so a total of 0.3 and a referral of 0.1 leave 0.2 for the
     * left label before scaling.
     */
    private var totalRebateRate: BigDecimal = BigDecimal.ZERO
    private var friendRebateRate: BigDecimal = BigDecimal.ZERO
    /**
     * Main-looper handler used only to dismiss message popups after a delay.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val rebateAdapter by lazy { ContractRebateAdapter() }
    private val detailAdapter by lazy { ContractRebateDetailAdapter() }
    /**
     * One-based page number: raised on load-more, lowered again on a failed load, and read by
     * getPageIndex.
     */
    private var index: Int = 1


    override fun getRoot(): ScrollView? = bind?.root

    override fun initBinding() {
        bind = FragmentContractRebateBinding.inflate(layoutInflater)
    }

    override fun scrollToTop() {
        bind?.scrollView?.smoothScrollTo(0, 0)
    }

    override fun initView() {
        initRefresh()
        initDefaultView()
        initRecyclerView()
    }

    override fun initData() {
        rebatePresenter.getContractRebateDefault()
        recordPresenter.getRebateRecord(RequestState.STATE_REFRESH)
    }

    override fun initListener() {
        bind?.apply {
            tvChange.setOnClickListener {
                if (isLoadData) {
                    // The popup gets both rates scaled by HUNDRED, but onChangeSuccess receives
                    // the new referral rate unscaled, because it is stored in friendRebateRate and
                    // scaled again for display; totalRebateRate is not changed here.
                    XPopup.Builder(requireContext()).asCustom(
                        ContractRebateRatePopup(requireContext()).apply {
                            inviteeId = defaultId
                            totalRate = totalRebateRate.multiply(HUNDRED)
                            friendRateValue = friendRebateRate.multiply(HUNDRED)
                            onChangeSuccess = {
                                friendRebateRate = it
                                val feeRate = totalRebateRate.subtract(friendRebateRate)
                                    .multiply(HUNDRED).stripZeroStringNoFormat()
                                val friendRate = it.multiply(HUNDRED).stripZeroStringNoFormat()
                                tvTip.text = String.format(
                                    getString(R.string.contract_rebate_tip_two),
                                    "$feeRate%",
                                    "$friendRate%"
                                )
                                tvLeft.text = "$feeRate%"
                                tvRight.text = "$friendRate%"
                            }
                        }
                    ).show()
                }
            }
            tvInvite.setOnClickListener {
                if (isLoadData) {
                    // Built once and reused, so it keeps the address it had at the first tap even
                    // if a later load replaces address.
                    if (invitePopup == null) {
                        invitePopup = ContractInvitePopup(requireContext()).apply { invite = address!! }
                    }
                    XPopup.Builder(requireContext()).asCustom(invitePopup!!).show()
                }
            }
            tvRule.setOnClickListener {
                XPopup.Builder(requireContext()).enableDrag(false).asCustom(
                    ContractRebateRulePopup(requireContext())
                ).show()
            }
            tvRecommendId.setOnClickListener {
                address?.apply {
                    val copySuccess = requireContext().copy(code)
                    showMessage(getString(if (copySuccess) R.string.copy_success else R.string.copy_failure))
                }
            }
            tvRecommendLink.setOnClickListener {
                address?.apply {
                    // The copied link is the invite address, a newline, then the localized suffix
                    // string.
                    val link = "$inviteAddress\n" + getString(R.string.contract_invite_suffix)
                    val copySuccess = requireContext().copy(link)
                    showMessage(getString(if (copySuccess) R.string.copy_success else R.string.copy_failure))
                }
            }
        }
    }

    private fun showMessage(msg: String) {
        // Skipped when the fragment is not attached, because requireContext would throw otherwise.
        if (isAdded) {
            val popup = XPopup.Builder(context)
                .autoDismiss(true)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
                .offsetY(200)
                .asCustom(MessagePopup(requireContext()).apply {
                    message = msg
                }).show()
            // Dismisses the popup 2000 ms after it is shown.
            handler.postDelayed({
                popup.dismiss()
            }, 2000)
        }
    }

    private fun initRefresh() {
        bind?.apply {
            refresh.setOnLoadMoreListener {
                // The page is advanced before the request, which still passes STATE_REFRESH;
                // getRebateRecordSuccess decides between replacing and appending from index, not
                // from that state.
                index++
                recordPresenter.getRebateRecord(RequestState.STATE_REFRESH)
            }
        }
    }

    private fun initRecyclerView() {
        bind?.apply {
            rvRebate.layoutManager = LinearLayoutManager(context)
            rvRebate.adapter = rebateAdapter
            rvDetail.layoutManager = LinearLayoutManager(context)
            rvDetail.adapter = detailAdapter
        }
    }

    private fun initDefaultView() {
        bind?.apply {
            context?.apply {
                // Width fills the parent and height comes from getChangeHeight; assigning
                // layoutParams back makes the view apply the new size.
                ivTop.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = getChangeHeight(1125, 1157, 0)
                    ivTop.layoutParams = this
                }
                val title = getString(R.string.invite_friend)
                // For language types 2 and 5, the characters at positions 1 and 3 of the title are
                // colored; this needs a title of at least four characters, or the indexing and
                // substring(4) throw.
                when (LanguageUtil.getLanguageType()) {
                    2, 5 -> {
                        tvTitle.text = SimplifySpanBuild(title[0].toString())
                            .append(SpecialTextUnit(title[1].toString()).setTextColor(getColor(R.color.df_FF6A1B)))
                            .append(title[2].toString())
                            .append(SpecialTextUnit(title[3].toString()).setTextColor(getColor(R.color.df_FF6A1B)))
                            .append(title.substring(4)).build()
                    }

                    else -> {
                        // All other languages show the title without spans.
                        tvTitle.text = title
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the binding here makes later presenter callbacks skip all view updates.
        bind = null
    }

    override fun getContractRebateSuccess(response: ContractRebateResponse) {
        // Null data changes nothing, and isLoadData stays false, so the change and invite buttons
        // stay inert.
        response.data?.apply {
            isLoadData = true
            address = inviteAddress
            // The invite address is also saved as JSON under this key in shared preferences.
            activity?.saveSpString("contract_invite_address", inviteAddress.toJson())
            bind?.apply {
                tvRecommendId.text = inviteAddress.code
                tvRecommendLink.text = inviteAddress.inviteAddress
                tvRebate.text = getString(R.string.rebate) + "(${feeRewardTotal.coinName})"
                defaultId = inviteCode.id
                totalRebateRate = inviteCode.feeRewardTotalRate
                friendRebateRate = inviteCode.referralRate
                // The full total rate, shown on its own in tvTotalRate; feeRate and friendRate
                // split it between the left and right labels.
                val before = inviteCode.feeRewardTotalRate.multiply(HUNDRED).stripZeroStringNoFormat()
                val feeRate =
                    inviteCode.feeRewardTotalRate.subtract(inviteCode.referralRate).multiply(HUNDRED)
                        .stripZeroStringNoFormat()
                val friendRate = inviteCode.referralRate.multiply(HUNDRED).stripZeroStringNoFormat()
                tvTip.text =
                    String.format(getString(R.string.contract_rebate_tip_two), "$feeRate%", "$friendRate%")
                tvLeft.text = "$feeRate%"
                tvRight.text = "$friendRate%"
                tvTotalRate.text = getString(R.string.base_rebate) + " $before%"
                tvLeft.text = "$feeRate%"
                tvRight.text = "$friendRate%"
                // An empty top list hides the whole block; otherwise the list is cut down before
                // it reaches the adapter.
                if (feeRewordTop20.isEmpty()) {
                    rebateTop.visibility = View.GONE
                } else {
                    rebateTop.visibility = View.VISIBLE
                    // only the first three entries are shown
                    val list = if (feeRewordTop20.size > 3) feeRewordTop20.subList(0, 3) else feeRewordTop20
                    rebateAdapter.setList(list)
                }
            }
        }
    }

    /**
     * A failure only shows the message; fields and isLoadData keep their earlier values.
     */
    override fun getContractRebateFailure(msg: String) {
        showMessage(msg)
    }

    /**
     * The type, page index and page size are all returned as strings for the record request.
     */
    override fun getType(): String {
        return "2"
    }

    override fun getPageIndex(): String {
        return index.toString()
    }

    override fun getPageSize(): String {
        // Each page asks for 10 records.
        return "10"
    }

    override fun getRebateRecordSuccess(response: RebateResponse) {
        bind?.apply {
            // Load-more is finished before the null check, so the footer stops even when the
            // response has no data.
            refresh.finishLoadMore()
            response.data?.apply {
                // Page 1 replaces the list and later pages append to it.
                if (index == 1) {
                    detailAdapter.setList(feeRewordRecord.list)
                } else {
                    detailAdapter.addData(feeRewordRecord.list)
                }
                // The empty view follows the whole adapter content, not just the page that
                // arrived.
                tvEmpty.visibility = if (detailAdapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    override fun getRebateRecordFailure(msg: String) {
        makeToast(msg)
        bind?.apply {
            refresh?.finishLoadMore()
        }
        // Rolls the page back so the next load-more asks for it again: if page 3 fails, index
        // drops to 2 and the next load-more requests 3 again; page 1 is never lowered.
        if (index > 1) index--
    }
}
