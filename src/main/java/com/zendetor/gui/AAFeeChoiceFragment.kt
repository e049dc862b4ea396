/*
 * Builds a list of ERC-4337 fee options from the fragment arguments, in the order gasless, native,
 * then any token quotes, and preselects at most one of them in that order. It enables the send
 * button only when some option is choosable. initView fills feeQuoteItems and hands that same list
 * to the adapter, so the click listener's selection changes are shown directly. Closing without
 * sendConfirmed reports a no-choice result to the host activity.
 */
package com.zendetor.gui

import android.content.DialogInterface
import android.content.Intent
import com.blankj.utilcode.util.ConvertUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.data.FeeQuotesResult
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.gui.ui.dialog.aafee.AAFeeChoiceActivity
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem
import com.zendetor.gui.utils.Constants
import java.math.BigInteger

class AAFeeChoiceFragment : BaseBindingFragment<AaFeeChoiceBinding>(R.layout.pn_fragment_aafee_choice) {
    companion object {
        const val DEFAULT_SELECTION = 0
    }

    lateinit var adapter: FeeChoiceAdapter
    var feeQuotesResult: FeeQuotesResult? = null
    val feeQuoteItems = ArrayList<Erc4337FeeQuoteItem>()
    var chainId: Long = 0
    var sendConfirmed = false
    override fun initView() {
        adapter = FeeChoiceAdapter()
        // A missing or zero chainId argument falls back to the network's current chain: no extra
        // gives 0, then ParticleNetwork.getChainId() is used.
        chainId = requireArguments().getLong("chainId", 0)
        if (chainId.toInt() == 0) {
            chainId = ParticleNetwork.getChainId()
        }
        adapter.chainInfo = ChainInfoUtils.getChainById(chainId)
        binding.recyclerView.adapter = adapter
        // FeeQuotesResult is a required argument; the !! uses below throw if it is absent.
        feeQuotesResult =
            requireArguments().getParcelable<FeeQuotesResult>("FeeQuotesResult")

        var hasSelect = false
        // Gasless is always listed first; when the result offers it, it takes the default
        // selection and sets hasSelect so later options are not preselected.
        if (feeQuotesResult!!.verifyingPaymasterGasless != null) {
            feeQuoteItems.add(Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, true, true))
            hasSelect = true
        } else {
            feeQuoteItems.add(Erc4337FeeQuoteItem(FeeQuoteType.Gasless, null, false, false))
        }

        var feeQuote = feeQuotesResult!!.verifyingPaymasterNative.feeQuote
        // Balance and fee are number strings compared as BigInteger, so a balance equal to the fee
        // is not enough, e.g. 100 against 100 gives false.
        val balanceEnough = BigInteger(feeQuote.balance) > BigInteger(feeQuote.fee)
        // Native is preselected only when nothing earlier is selected and the balance covers the fee
        var supportChoice =
            (feeQuoteItems.size == 0 || !hasSelect) && balanceEnough


        if (supportChoice) {
            hasSelect = true
        }
        feeQuoteItems.add(
            Erc4337FeeQuoteItem(
                FeeQuoteType.Native,
                feeQuote,
                supportChoice,
                balanceEnough
            )
        )
        val tokenPaymaster = feeQuotesResult!!.tokenPaymaster
        if (tokenPaymaster != null) {
            // Only the token at index 0 can be preselected, and only when neither gasless nor
            // native was. A token whose balance or fee fails to parse is left out and the loop
            // goes on.
            tokenPaymaster.feeQuotes?.forEachIndexed { index, feeQuote ->
                try {
                    val supportChoiceInner =
                        BigInteger(feeQuote.balance) > BigInteger(feeQuote.fee)

                    feeQuoteItems.add(
                        Erc4337FeeQuoteItem(
                            FeeQuoteType.Token,
                            feeQuote,
                            !hasSelect && index == 0 && supportChoiceInner, // 默认选中第一个
                            supportChoiceInner
                        )
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        adapter.setList(feeQuoteItems)
        // With more than six options, the list container is capped at 300dp, converted to pixels.
        if (feeQuoteItems.size > 6) {
            val layoutParams = binding.listContainer.layoutParams
            layoutParams.height = ConvertUtils.dp2px(
                300f
            )
        }

        // Send is enabled when at least one item has supportChoice true; otherwise it is disabled
        // and dimmed to 40% alpha.
        val selectedFeeQuoteItems: MutableList<Erc4337FeeQuoteItem> = ArrayList()
        for (feeQuoteItem in feeQuoteItems) {
            if (feeQuoteItem.supportChoice) {
                selectedFeeQuoteItems.add(feeQuoteItem)
            }
        }
        if (selectedFeeQuoteItems.isNotEmpty()) {
            binding.mcvSend.isEnabled = true
            binding.mcvSend.alpha = 1.0f
        } else {
            binding.mcvSend.isEnabled = false
            binding.mcvSend.alpha = 0.4f
        }
    }

    override fun setListeners() {
        binding.close.setSafeOnClickListener(CloseResultClick(this))
        // A tap on a choosable, unselected item clears every flag and selects only that item, so
        // one selection remains; other taps change nothing.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item: Erc4337FeeQuoteItem = feeQuoteItems.get(position)
            val supportChoice = item.supportChoice
            val isSelected: Boolean = item.isSelected
            if (supportChoice && !isSelected) {
                for (feeQuoteItem in feeQuoteItems) {
                    feeQuoteItem.isSelected = false
                }
                item.isSelected = true
                adapter.notifyDataSetChanged()
            }
        }
        binding.mcvSend.setSafeOnClickListener(
            FeeQuoteSelectClick(this)
        )

    }

    override fun onDetach() {
        super.onDetach()
        // Detaching finishes the host only when it is AAFeeChoiceActivity.
        if (activity is AAFeeChoiceActivity) {
            activity?.finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unless sendConfirmed is already true, dismissal sets ChoiceERC4337FeeQuotesNO with an
        // empty intent and finishes the activity.
        if (!sendConfirmed) {
            val intent = Intent()
            requireActivity().setResult(Constants.ChoiceERC4337FeeQuotesNO, intent)
            requireActivity().finish()
        }
    }

}
