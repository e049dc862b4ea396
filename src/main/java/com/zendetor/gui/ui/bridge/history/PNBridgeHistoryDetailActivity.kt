/*
 * Shows the detail screen for one cross-chain bridge record that arrives as a parcelable in the
 * launching intent. initData reads the record, then fills in the source side (token icon, symbol
 * and a negative amount), the optional destination side (a positive amount and its transaction
 * hash), the status text and color, the labeled addresses and the per-chain transaction ID labels.
 * For native EVM tokens the icon, symbol and decimals come from the chain's metadata; for other
 * tokens they come from the record's own token fields. Tapping an address or hash copies its full
 * value to the clipboard and shows a success toast.
 */
package com.zendetor.gui.ui.bridge.history

import android.os.Parcelable
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ClipboardUtils
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.base.utils.toTronBase58
import com.zendetor.gui.AmountFormatUtils
import com.zendetor.gui.BridgeHistoryQueryDetailListener
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.DateUtils
import com.zendetor.gui.ImageLoadHelper
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.PnActivityBridgeHistoryDetailBinding
import com.zendetor.gui.R
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import network.particle.theme.R as ThemeR

class PNBridgeHistoryDetailActivity :
    BaseActivity<PnActivityBridgeHistoryDetailBinding>(R.layout.pn_activity_bridge_history_detail) {

    /**
     * Assigned first thing in initData; the click lambdas below read it later, so it must be set
     * before any of them can fire.
     */
    lateinit var item: BridgeHistory

    override fun initData() {
        // The launching intent must carry a BridgeHistory under "historyItem", because the
        // unchecked cast throws if the extra is missing or of another type.
        item = intent.getParcelableExtra<Parcelable>("historyItem") as BridgeHistory
        // Integer division by 1000 drops the remainder, so a createdAt of 1234567 is formatted as
        // 1234.
        binding.tvTime.text = DateUtils.formatTimestamp(item.createdAt / 1000)

        val chainInfo = ChainInfoUtils.getChainById(item.fromToken.chainId)
        // Assigned exactly once in each branch below and then used to scale fromTokenAmount.
        val decimals:Int
        // For a native-currency address the record's own logo, symbol and decimals are not used;
        // the chain's nativeCurrency supplies them instead.
        if (item.fromToken.address.isEvmNativeAddress()) {
            val imageLoader = Coil.imageLoader(binding.ivFromToken.context)
            val builder = ImageRequest.Builder(binding.ivFromToken.context)
                .data(ChainInfoUtils.getNativeChainIcon(chainInfo))
                .target(binding.ivFromToken)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_token_normal)
            // The same placeholder drawable is both set on the builder and passed to the helper.
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, imageLoader)
            binding.tvFromSymbol.text = chainInfo.nativeCurrency.symbol
            decimals = chainInfo.nativeCurrency.decimals
        } else {
            val imageLoader = Coil.imageLoader(binding.ivFromToken.context)
            val builder = ImageRequest.Builder(binding.ivFromToken.context)
                .data(item.fromToken.logoURI)
                .target(binding.ivFromToken)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_token_normal)
            ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, imageLoader)
            binding.tvFromSymbol.text = item.fromToken.symbol
            decimals = item.fromToken.decimals

        }
        // The chain badge is loaded with no circle crop and no placeholder, unlike the token icon.
        Coil.imageLoader(binding.ivFromChain.context).enqueue(
            ImageRequest.Builder(binding.ivFromChain.context)
                .data(chainInfo.icon)
                .target(binding.ivFromChain)
                .build()
        )
        // The amount is scaled by the decimals chosen above and shown with a leading "-" as the
        // outgoing side; the 9 is passed the same way on both sides.
        binding.tvFromAmount.text = "-" + (AmountFormatUtils.formatAbsoluteAmount(
            item.fromTokenAmount,
            decimals ,
            9
        ))

        // Without a destination token the amount is left blank and the hash shows "-". With one,
        // toTokenAmount and toTransactionHash are asserted non-null, so the record must carry both
        // whenever toToken is set.
        if (item.toToken != null) {
            val toChainInfo = ChainInfoUtils.getChainById(item.toToken!!.chainId)
            val decimals_toToken:Int
            if (item.toToken!!.address.isEvmNativeAddress()) {
                val imageLoader = Coil.imageLoader(binding.ivToToken.context)
                val builder = ImageRequest.Builder(binding.ivToToken.context)
                    .data(ChainInfoUtils.getNativeChainIcon(toChainInfo))
                    .target(binding.ivToToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, imageLoader)
                binding.tvToSymbol.text = toChainInfo.nativeCurrency.symbol
                decimals_toToken = toChainInfo.nativeCurrency.decimals
            } else {
                val imageLoader = Coil.imageLoader(binding.ivToToken.context)
                val builder = ImageRequest.Builder(binding.ivToToken.context)
                    .data(item.toToken!!.logoURI)
                    .target(binding.ivToToken)
                builder.transformations(CircleCropTransformation())
                builder.placeholder(R.drawable.pn_ic_token_normal)
                ImageLoadHelper.load(builder, R.drawable.pn_ic_token_normal, imageLoader)
                binding.tvToSymbol.text = item.toToken!!.symbol
                decimals_toToken = item.toToken!!.decimals

            }
            binding.tvToAmount.text = "+" + (AmountFormatUtils.formatAbsoluteAmount(
                item.toTokenAmount!!,
                decimals_toToken,
                9
            ))

            binding.tvToTxHash.text = AmountFormatUtils.shortenAddress(item.toTransactionHash!!)
            // The view shows a shortened hash, but the full hash is copied.
            binding.tvToTxHash.setOnClickListener {
                ClipboardUtils.copyText(item.toTransactionHash!!)
                ToastyUtil.showSuccess(getString(R.string.pn_copied_to_clipboard))
            }
        } else {
            binding.tvToAmount.text = ""
            binding.tvToTxHash.text = "-"
        }

        // The destination chain icon is keyed on item.toChainId and is loaded even when toToken is
        // null.
        Coil.imageLoader(binding.ivToChain.context).enqueue(
            ImageRequest.Builder(binding.ivToChain.context)
                .data(ChainInfoUtils.getChainById(item.toChainId).icon)
                .target(binding.ivToChain)
                .build()
        )

        // Pending is checked before done, and a record that is neither shows empty text.
        binding.tvStatus.text =
            if (item.isPending) getString(R.string.pn_pending) else if (item.isDone) getString(R.string.pn_confirmed) else ""

        // Only pending gets the accent color; every other case, including the empty-status case,
        // gets the success color.
        binding.tvStatus.setTextColor(
            if (item.isPending) PnThemeUtils.getThemeColor(
                this,
                ThemeR.attr.pnAccent
            ) else PnThemeUtils.getThemeColor(this, ThemeR.attr.pnBgSuccess)
        )

        // The "(you)" suffix needs an exact string match with the wallet's EOA address, so the
        // same address in different letter case does not match.
        binding.tvFromLabel.text = getString(R.string.pn_from) + (if (item.fromAddress == ParticleWallet.getEOAPublicAddress()) "(" + getString(R.string.pn_you) + ")" else "")
        // The displayed address is converted with toTronBase58 and then shortened, while the click
        // handler copies the raw fromAddress.
        binding.tvFromAddress.text = AmountFormatUtils.shortenAddress(item.fromAddress.toTronBase58())
        binding.tvFromAddress.setOnClickListener {
            val msgCopied = getString(R.string.pn_copied_to_clipboard)
            ClipboardUtils.copyText(item.fromAddress)
            ToastyUtil.showSuccess(msgCopied)
        }

        binding.tvToLabel.text = getString(R.string.pn_to) + (if (item.toAddress == ParticleWallet.getEOAPublicAddress()) "(" + getString(R.string.pn_you) + ")" else "")
        binding.tvToAddress.text = AmountFormatUtils.shortenAddress(item.toAddress.toTronBase58())
        binding.tvToAddress.setOnClickListener {
            val msgCopied = getString(R.string.pn_copied_to_clipboard)
            ClipboardUtils.copyText(item.toAddress)
            ToastyUtil.showSuccess(msgCopied)
        }

        // " Mainnet" is removed from the chain's full name, so "Example Mainnet" becomes
        // "Example"; the from and to labels look up their chains separately.
        binding.tvFromTxidLabel.text = getString(R.string.pn_txid) + " - " + ChainInfoUtils.getChainById(item.fromChainId).fullname.replace(" Mainnet","")
        binding.tvToTxidLabel.text = getString(R.string.pn_txid) + " - " + ChainInfoUtils.getChainById(item.toChainId).fullname.replace(" Mainnet","")

        // Unlike the destination hash, fromTransactionHash is used without a null assertion and is
        // always shown.
        binding.tvFromTxHash.setText(AmountFormatUtils.shortenAddress(item.fromTransactionHash))
        binding.tvFromTxHash.setOnClickListener {
            val msgCopied = getString(R.string.pn_copied_to_clipboard)
            ClipboardUtils.copyText(item.fromTransactionHash)
            ToastyUtil.showSuccess(msgCopied)
        }
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The query-detail control gets a BridgeHistoryQueryDetailListener built with this
        // activity, while back simply finishes the screen.
        binding.ivQueryDetail.setSafeOnClickListener(BridgeHistoryQueryDetailListener(this))
    }
}
