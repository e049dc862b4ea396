/*
 * Shows the details of one EVM-style transaction that arrives in the launching intent under "key".
 * initView must run first because it sets transInfo, which the listeners and refreshGasParams
 * read. It fills in the fee, nonce, from and to addresses, title and time, and a list of estimated
 * native, token and NFT changes. Speed-up and cancel both go through refreshGasParams. That method
 * locks both buttons and shows a loader, then builds EvmGasParams and stores it on the
 * GasFeeViewModel before opening a SheetDialogFragment. Dismissing the sheet, or any failure,
 * unlocks the buttons through resetSpeedUpAndCancel.
 */
package com.zendetor.gui.ui.token_detail.evm

import android.content.DialogInterface
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.api.infrastructure.net.data.resp.EvmGasInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.base.utils.toHexStr
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.ActivityTransDetailEvmBinding
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.CopyAddressClickListener
import com.zendetor.gui.DateUtils
import com.zendetor.gui.GasFeeViewModel
import com.zendetor.gui.GasParamsCallback
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.SheetDialogFragment
import com.zendetor.gui.SpeedUpClickListener
import com.zendetor.gui.TokenChangeItem
import com.zendetor.gui.TransChangeAdapter
import com.zendetor.gui.TransDetailCopyAddressClickListener
import com.zendetor.gui.TransDetailLaunchClick
import com.zendetor.gui.TxHashClickListener
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.getTransactionTitle
import com.zendetor.gui.isSentByWallet
import com.zendetor.gui.loadAddressName
import com.zendetor.gui.ui.send.viewmodel.GasFeeMode
import com.zendetor.gui.viewmodel.EvmGasParams
import kotlinx.coroutines.launch
import java.math.BigInteger

/**
 * Screen for one transaction's details, bound through ActivityTransDetailEvmBinding; the data
 * variable transInfo is set on the binding as soon as the extra is read.
 */
class WalletTokenTransDetailEvmActivity : BaseActivity<ActivityTransDetailEvmBinding>(R.layout.pn_activity_wallet_token_trans_detail_evm) {
    /**
     * Assigned at the start of initView; reading it earlier throws
     * UninitializedPropertyAccessException. It is internal, so other classes in the module can
     * read it.
     */
    internal lateinit var transInfo: TransInfoEvm
    /**
     * Activity-scoped view model; refreshGasParams writes its params, and setObserver subscribes
     * to its estimateLiveData.
     */
    private val viewModel: GasFeeViewModel by viewModels()

    override fun initView() {
        // The cast is unchecked at compile time, so a missing extra, or one of another type,
        // throws here and the screen does not open.
        transInfo = intent.getParcelableExtra<Parcelable>("key") as TransInfoEvm
        binding.transInfo = transInfo

        // 设置费用
        val symbol = " ${ParticleNetwork.getChainInfo().nativeCurrency.symbol}"
        // When fees is already known, it is formatted with 18 decimals and at most 9 fraction
        // digits on either chain kind, not with the chain's own decimals.
        if (!TextUtils.isEmpty(transInfo.fees)) {
            if (ParticleNetwork.getChainInfo().isTron) {
                val valueInDecimal = transInfo.value?.let {
                    val dec = ParticleNetwork.getChainInfo().nativeCurrency.decimals
                    AmountFormatUtils.formatUnits(it, dec, 9)
                }
                binding.tvFees.text = "${
                    AmountFormatUtils.formatUnits(
                        transInfo.fees.toString(), 18,
                        9
                    )
                }$symbol"
            } else {
                binding.tvFees.text = "${
                    AmountFormatUtils.formatUnits(
                        transInfo.fees.toString(), 18,
                        9
                    )
                }$symbol"
            }
        } else if (ParticleNetwork.getChainInfo().isTron) {
            val tronFees = transInfo.value?.let {
                val dec = ParticleNetwork.getChainInfo().nativeCurrency.decimals
                AmountFormatUtils.formatUnits(it, dec, 9)
            }
        } else {
            // With no stored fee on a non-Tron chain, the fee is rebuilt from gas fields; a null
            // field hits !!, and the outer catch then leaves tvFees unset.
            var feesValue: BigInteger
            try {
                if (ParticleNetwork.getChainInfo().isEIP1559Supported == true) {
                    // Fee is gasLimit times maxFeePerGas (base fee and tip), e.g. 0x5208 (21000)
                    // times 0x3B9ACA00 (1000000000) gives 21000000000000 wei.
                    feesValue = AmountFormatUtils.parseHexToBigInteger(transInfo.gasLimit!!)
                        .multiply(
                            AmountFormatUtils.parseHexToBigInteger(
                                transInfo.maxFeePerGas!!
                            )
                        )
                    // The BigInteger's decimal string is turned into a hex string before
                    // formatBalance.
                    binding.tvFees.text =
                        "${AmountFormatUtils.formatBalance(feesValue.toString().toHexStr())}$symbol"

                    // The text is set before value is added, so the shown fee excludes the
                    // transferred amount; a null value throws into the outer catch.
                    feesValue = feesValue.add(AmountFormatUtils.parseHexToBigInteger(transInfo.value!!))
                    AmountFormatUtils.formatUnits(feesValue.toString().toHexStr().toString(), 18, 9)
                } else {
                    try {
                        feesValue = AmountFormatUtils.parseHexToBigInteger(transInfo.gasLimit!!)
                            .multiply(
                                AmountFormatUtils.parseHexToBigInteger(
                                    transInfo.gasPrice!!
                                )
                            )
                    } catch (e: Exception) {
                        // In legacy mode a missing or unparseable gasLimit or gasPrice makes the
                        // fee zero, so tvFees shows 0 instead of staying blank.
                        feesValue = BigInteger.valueOf((INITIAL_VALUE.toLong()))
                    }

                    binding.tvFees.text =
                        "${AmountFormatUtils.formatBalance(feesValue.toString().toHexStr())}$symbol"
                    feesValue = feesValue.add(AmountFormatUtils.parseHexToBigInteger(transInfo.value!!))
                    AmountFormatUtils.formatUnits(feesValue.toString().toHexStr().toString(), 18, 9)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 打印测试
        LogUtils.d(transInfo)

        // A hex nonce such as "0x1a" parses to 26 and shows as "#26"; a null or empty nonce hides
        // the whole nonce row.
        if (transInfo.nonce.isNullOrEmpty()) {
            binding.tvNonce.text = ""
            binding.layoutNonce.visibility = View.GONE
        } else {
            val nonce = AmountFormatUtils.parseHexToBigInteger(transInfo.nonce!!).toString()
            binding.tvNonce.text = "#$nonce"
            binding.layoutNonce.visibility = View.VISIBLE
        }


        // from must be non-null or this throws; the shortened text uses the base58 form, while the
        // "(you)" check compares the raw address.
        val ownAddressBase58 = transInfo.from!!.toTronBase58()
        // The comparison ignores case because hex addresses can arrive in mixed checksum case.
        val isSentByOwn = transInfo.from!!.equals(ParticleWallet.walletAddress, ignoreCase = true)

        // 设置From地址和标签
        binding.tvFromLabel.text = getString(R.string.pn_from) + formatAddressSuffix(transInfo.from!!)
        binding.tvFromAddress.setText(AmountFormatUtils.shortenAddress(ownAddressBase58))
        // A name is looked up only for addresses other than the wallet's own; for the wallet's own
        // address the copy icon is hidden.
        if (!isSentByOwn) {
            lifecycleScope.launch {
                loadAddressName(ownAddressBase58, this@WalletTokenTransDetailEvmActivity)
            }
        } else {
            binding.ivCopyFrom.visibility = View.GONE
        }

        // 设置To地址和标签
        var targetAddress = transInfo.to!!.toTronBase58()
        binding.tvToLabel.text = getString(R.string.pn_to) + formatAddressSuffix(transInfo.to!!)

        var isSentByWallet =
            transInfo.to!!.equals(ParticleWallet.walletAddress, ignoreCase = true)

        binding.tvToAddress.setText(AmountFormatUtils.shortenAddress(targetAddress))
        // For these two deserialized types, the first estimated token change's toAddress replaces
        // the raw to field. It is then used for the label, the shortened text, the name lookup and
        // the copy-icon check. It is used as given, without base58 conversion.
        if (transInfo.deserializedData?.type == DeserializedDataType.Rss3TokenSend.value || transInfo.deserializedData?.type == DeserializedDataType.Rss3Erc20Approve.value) {
            val toAddress =
                transInfo.deserializedData?.estimatedChanges?.tokens?.firstOrNull()?.toAddress
            if (toAddress != null) {
                targetAddress = toAddress
                binding.tvToLabel.text = getString(R.string.pn_to) + formatAddressSuffix(toAddress)
                isSentByWallet =
                    toAddress.equals(ParticleWallet.walletAddress, ignoreCase = true)
                binding.tvToAddress.text = AmountFormatUtils.shortenAddress(toAddress)
            }
        }

        // isSentByWallet here means the shown recipient is the wallet; when it is, the copy icon
        // is hidden and no name lookup starts.
        if (!isSentByWallet) {
            lifecycleScope.launch {
                loadAddressName(targetAddress, this@WalletTokenTransDetailEvmActivity)
            }
        } else {
            binding.ivCopyTo.visibility = View.GONE
        }

        // 设置标题和时间
        binding.tvTitle.text = transInfo.getTransactionTitle(this)
        // The timestamp is formatted by DateUtils; the title comes from the transaction's own
        // extension.
        binding.tvTime.text = DateUtils.formatTimestamp(transInfo.timestamp)

        // 初始化动画
        if (ParticleNetwork.isDarkMode()) {
            binding.cancelAnimation.setAnimation(com.zendetor.base.R.raw.circle_dark)
            binding.speedUpAnimation.setAnimation(com.zendetor.base.R.raw.circle_dark)
        } else {
            binding.cancelAnimation.setAnimation(com.zendetor.base.R.raw.circle_light)
            binding.speedUpAnimation.setAnimation(com.zendetor.base.R.raw.circle_light)
        }

        // 设置变化列表
        val estimatedChanges = transInfo.deserializedData?.estimatedChanges
        val nativeChanges = estimatedChanges?.natives
        val tokenChanges = estimatedChanges?.tokens
        val nftChanges = estimatedChanges?.nfts

        // Items are added in a fixed order: natives, then tokens, then NFTs, and the adapter keeps
        // that order.
        val tokenDatas = mutableListOf<TokenChangeItem>()

        // 类型 0 原生币, 1 代币, 2 NFT
        nativeChanges?.forEach { nativeChange ->
            if (nativeChange.amountChange != "0") {
                val tokenData = TokenChangeItem(0).apply {
                    this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                    this.nativeChange = nativeChange
                    // The sent-by-wallet flag comes from the transaction, so every item in the
                    // list carries the same value.
                    this.isSentByWallet = this@WalletTokenTransDetailEvmActivity.transInfo.isSentByWallet()
                }
                tokenDatas.add(tokenData)
            }
        }

        tokenChanges?.forEach { tokenChange ->
            val tokenData = TokenChangeItem(1).apply {
                this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                this.tokenChange = tokenChange
                this.isSentByWallet = this@WalletTokenTransDetailEvmActivity.transInfo.isSentByWallet()
            }
            tokenDatas.add(tokenData)
        }

        nftChanges?.forEach { nftChange ->
            val tokenData = TokenChangeItem(2).apply {
                this.transInfo = this@WalletTokenTransDetailEvmActivity.transInfo
                this.nftChange = nftChange
                this.isSentByWallet = this@WalletTokenTransDetailEvmActivity.transInfo.isSentByWallet()
            }
            tokenDatas.add(tokenData)
        }

        // An empty list is still set, giving an empty RecyclerView when there are no estimated
        // changes.
        val adapter = TransChangeAdapter(tokenDatas)
        binding.rvChanges.adapter = adapter
    }

    /**
     * Each listener object receives the activity, so it can reach transInfo and the binding.
     */
    override fun setListeners() {
        binding.btnClose.setOnClickListener { finish() }
        binding.ivQueryDetail.setSafeOnClickListener(TxHashClickListener(this))

        binding.mcvCancel.setSafeOnClickListener(TransDetailLaunchClick(this))
        binding.mcvSpeedUp.setSafeOnClickListener(SpeedUpClickListener(this))

        binding.tvFromAddress.setSafeOnClickListener(TransDetailCopyAddressClickListener(this))
        binding.tvToAddress.setSafeOnClickListener(CopyAddressClickListener(this))
    }


    override fun setObserver() {
        super.setObserver()
        // Estimates posted by the view model are handled by GasParamsCallback, bound to this
        // activity's lifecycle.
        viewModel.estimateLiveData.observe(this, GasParamsCallback(this))
    }


    /**
     * Views are changed before the first suspension, so this must be called from a coroutine on
     * the main thread.
     */
    suspend fun refreshGasParams(isCancel: Boolean) {
        try {
            // Cancel also dims speed-up to 0.4 alpha, while speed-up leaves cancel's alpha alone;
            // resetSpeedUpAndCancel restores both to 1.
            if (isCancel) {
                binding.cancelAnimation.visibility = View.VISIBLE
                binding.mcvCancel.isClickable = false
                binding.mcvSpeedUp.isClickable = false
                binding.mcvSpeedUp.alpha = 0.4f
            } else {
                binding.speedUpAnimation.visibility = View.VISIBLE
                binding.mcvSpeedUp.isClickable = false
                binding.mcvCancel.isClickable = false
            }

            // The hex gasLimit goes through BigInteger.toInt, so "0x5208" gives 21000; values
            // beyond Int range keep only their low 32 bits.
            val gasLimit = transInfo.gasLimit?.let { AmountFormatUtils.parseHexToBigInteger(it).toInt() }

            // A null native rate is replaced by 0.0 when the params are built.
            val price = viewModel.fetchNativeRate()
            // A failed network call throws and is handled by the catch at the end, which
            // re-enables the buttons.
            val result = ParticleNetwork.evm.suggestedGasFees().result
            // With EIP-1559, the transaction's own fee fields are used when present, otherwise the
            // low tier of the fetched gas result. A missing or zero gasLimit becomes 21000.
            val evmGasInfo: EvmGasInfo = if (ParticleNetwork.getChainInfo().isEIP1559Supported == true) {
                val maxFeePerGas = transInfo.maxFeePerGas?.let { AmountFormatUtils.formatGasPrice(it) }
                    ?: result.low.maxFeePerGas
                val maxPriorityFeePerGas = transInfo.maxPriorityFeePerGas?.let { AmountFormatUtils.formatGasPrice(it) }
                    ?: result.low.maxPriorityFeePerGas
                EvmGasInfo(maxFeePerGas, maxPriorityFeePerGas, 0, 0, if (gasLimit == null || gasLimit == 0) 21000 else gasLimit, "0")
            } else {
                // Legacy chains have a single gasPrice, so it fills both fee fields; a null
                // gasPrice throws into the catch.
                val maxFeePerGas = AmountFormatUtils.formatGasPrice(transInfo.gasPrice!!)
                val maxPriorityFeePerGas = AmountFormatUtils.formatGasPrice(transInfo.gasPrice!!)
                EvmGasInfo(maxFeePerGas, maxPriorityFeePerGas, 0, 0, if (gasLimit == null || gasLimit == 0) 21000 else gasLimit, "0")
            }

            val txGasLimit = transInfo.gasLimit?.let { AmountFormatUtils.parseHexToBigInteger(it).toInt() }
            // Same fallback as above: "0x0" or a missing gasLimit gives 21000.
            val txGas: Int = if (txGasLimit == null || txGasLimit == 0) {
                21000
            } else {
                txGasLimit
            }

            // Cancel uses customize mode with code 1, and speed-up uses standard mode with code 2.
            val evmGasParams = EvmGasParams(
                result,
                txGas,
                price ?: 0.0,
                if (isCancel) {
                    GasFeeMode.customize
                } else {
                    GasFeeMode.standard
                },
                evmGasInfo,
                if (isCancel) 1 else 2
            )
            // The params are stored on the view model before the sheet is shown.
            viewModel.params = evmGasParams
            val dialog = SheetDialogFragment()
            // On dismissal the layout change is animated, and both buttons are unlocked.
            dialog.dismissListener = DialogInterface.OnDismissListener {
                TransitionManager.beginDelayedTransition(binding.rootLayout, AutoTransition())
                resetSpeedUpAndCancel()
            }
            dialog.show(supportFragmentManager, "")
        } catch (e: Exception) {
            e.printStackTrace()
            resetSpeedUpAndCancel()
        }
    }

    /** Hides both loaders and lets both buttons be tapped again. */
    private fun resetSpeedUpAndCancel() {
        binding.speedUpAnimation.visibility = View.GONE
        binding.cancelAnimation.visibility = View.GONE
        binding.mcvSpeedUp.isClickable = true
        binding.mcvCancel.isClickable = true
        binding.mcvSpeedUp.alpha = 1f
        binding.mcvCancel.alpha = 1f
    }

    /**
     * Returns the localized "you" string in parentheses when the address matches the wallet,
     * ignoring case, and an empty string otherwise.
     */
    fun formatAddressSuffix(address: String): String {
        return if (address.equals(ParticleWallet.walletAddress, ignoreCase = true)) {
            "(${getString(R.string.pn_you)})"
        } else {
            ""
        }
    }

    companion object {
        /**
         * Fee used in legacy mode when gasLimit times gasPrice cannot be computed.
         */
        private const val INITIAL_VALUE = 0
    }
}
