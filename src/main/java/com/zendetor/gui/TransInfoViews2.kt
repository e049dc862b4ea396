/*
 * Binds an EVM transaction record onto the views it is given: token image, action icon, signed
 * amount, status label and counterparty address. The object holds no state. Each function reads
 * the record, plus the current chain from ParticleNetwork or the wallet address from
 * ParticleWallet, and writes to its view. Most choices key on deserializedData.type, and a null
 * deserializedData gives a hidden token icon or the generic contract-interaction icon.
 * isSentByWallet picks both the sign and the error or success color, while isApproveTransaction
 * drops the sign and switches to the on-primary color. setAmountText uses getAmountPrefix only in
 * its fallback branch, so the two paths write signs differently.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.taltanix.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.toTronBase58
import java.math.BigInteger
import java.util.Locale
import network.particle.theme.R as ThemeR

object TransInfoViews2 {
    fun setTokenIcon(ivPnTokenIcon: ImageView, transInfo: TransInfoEvm) {
        // A missing deserializedData or the Other type hides the icon and returns before any image
        // request is built, and INVISIBLE keeps the view's space in the layout.
        if (transInfo.deserializedData == null ||
            transInfo.deserializedData!!.type == DeserializedDataType.Other.value
        ) {
            ivPnTokenIcon.visibility = View.INVISIBLE
            return
        }

        ivPnTokenIcon.visibility = View.VISIBLE

        val imageLoader = Coil.imageLoader(ivPnTokenIcon.context)
        var data: String? = null
        if (transInfo.deserializedData != null) {
            // Native sends, native receives and swaps take the current chain's native icon. Token
            // kinds take the first token change's image, and NFT kinds take the first NFT change's
            // image. A type not listed here leaves data null, and the request is still built with
            // the placeholder.
            when (transInfo.deserializedData!!.type) {
                DeserializedDataType.Rss3NativeReceive.value,
                DeserializedDataType.Rss3NativeSend.value,
                DeserializedDataType.NativeReceive.value,
                DeserializedDataType.NativeSend.value -> {
                    data = ChainInfoUtils.getNativeChainIcon(ParticleNetwork.getChainInfo())
                }

                DeserializedDataType.Rss3TokenSend.value,
                DeserializedDataType.Rss3TokenReceive.value,
                DeserializedDataType.Rss3Erc20Approve.value,
                DeserializedDataType.Rss3Erc20Burn.value -> {
                    data = transInfo.deserializedData!!.estimatedChanges.tokens[0].image
                }

                DeserializedDataType.Rss3NftSend.value,
                DeserializedDataType.Rss3NftBuy.value,
                DeserializedDataType.Rss3NftApprove.value,
                DeserializedDataType.Rss3NftMint.value,
                DeserializedDataType.Rss3NftReceive.value -> {
                    data = transInfo.deserializedData!!.estimatedChanges.nfts[0].image
                }

                DeserializedDataType.Rss3Swap.value ->{
                    data = ChainInfoUtils.getNativeChainIcon(ParticleNetwork.getChainInfo())
                }
            }
        }

        // The builder goes to ImageLoadHelper.load with the token placeholder as its fallback and
        // the shared loader.
        ImageRequest.Builder(ivPnTokenIcon.context)
            .data(data)
            .target(ivPnTokenIcon)
            .apply {
                transformations(
                    CircleCropTransformation()
                )
                placeholder(R.drawable.pn_ic_token_normal)
                ImageLoadHelper.load(this, R.drawable.pn_ic_token_normal, imageLoader)
            }
    }

    /**
     * Maps the record type to a drawable. Sends get the out icon and receives the in icon.
     * Approvals and NFT mints share the approve icon, while burns, NFT buys and swaps each have
     * their own. A null deserializedData or any other type gets the contract-interaction icon.
     */
    fun setActionIcon(ivAction: ImageView, transInfo: TransInfoEvm) {
        ivAction.setImageResource(
            if (transInfo.deserializedData != null) {
                when (transInfo.deserializedData!!.type) {
                    DeserializedDataType.Rss3NativeSend.value -> R.drawable.pn_ic_token_out
                    DeserializedDataType.NativeSend.value -> R.drawable.pn_ic_token_out
                    DeserializedDataType.Rss3NativeReceive.value -> R.drawable.pn_ic_token_in
                    DeserializedDataType.NativeReceive.value -> R.drawable.pn_ic_token_in
                    DeserializedDataType.Rss3TokenSend.value -> R.drawable.pn_ic_token_out
                    DeserializedDataType.Rss3TokenReceive.value -> R.drawable.pn_ic_token_in
                    DeserializedDataType.Rss3Erc20Approve.value -> R.drawable.pn_ic_token_approve
                    DeserializedDataType.Rss3Erc20Burn.value -> R.drawable.pn_ic_token_burn

                    DeserializedDataType.Rss3NftSend.value -> R.drawable.pn_ic_token_out
                    DeserializedDataType.Rss3NftReceive.value -> R.drawable.pn_ic_token_in
                    DeserializedDataType.Rss3NftApprove.value -> R.drawable.pn_ic_token_approve
                    DeserializedDataType.Rss3NftMint.value -> R.drawable.pn_ic_token_approve
                    DeserializedDataType.Rss3NftBuy.value -> R.drawable.pn_ic_nft_buy

                    DeserializedDataType.Rss3Swap.value -> R.drawable.pn_ic_token_swap
                    else -> R.drawable.pn_ic_contract_interaction
                }
            } else R.drawable.pn_ic_contract_interaction
        )
    }

    /**
     * With estimatedChanges present, natives, then tokens, then NFTs are walked in that order, and
     * each nonzero entry overwrites the text. The last nonzero change across all three lists is
     * what shows. Without estimatedChanges, it falls back to the raw value and the record's own
     * amount.
     */
    fun setAmountText(tvTransactionAmount: TextView, transInfo: TransInfoEvm) {
        if (transInfo.deserializedData?.estimatedChanges != null) {
            val assetNativeList = transInfo.deserializedData?.estimatedChanges?.natives
            val assetTokenList = transInfo.deserializedData?.estimatedChanges?.tokens
            val assetNFTList = transInfo.deserializedData?.estimatedChanges?.nfts

            if (assetNativeList != null) {
                for (assetNative in assetNativeList) {
                    // A zero change hides the view, but a later nonzero entry makes it visible
                    // again. If every entry is zero the view stays hidden, and empty lists leave
                    // visibility as it was.
                    if (assetNative.amountChange == "0") {
                        tvTransactionAmount.visibility = View.INVISIBLE
                        continue
                    }

                    tvTransactionAmount.visibility = View.VISIBLE

                    // Sent records get the error color and a minus, all others the success color
                    // and a plus, with no space after the sign, unlike the "- " and "+ " of
                    // getAmountPrefix.
                    var pre = ""
                    if (transInfo.isSentByWallet()) {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextErrorPrimary))
                        pre = "-"
                    } else {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnBgSuccess))
                        pre = "+"
                    }
                    // Native amounts take their decimals and symbol from the current chain's
                    // native currency, not from the change entry.
                    tvTransactionAmount.text = "$pre" + AmountFormatUtils.formatAbsoluteAmount(
                        assetNative.amountChange,
                        ParticleNetwork.getChainInfo().nativeCurrency.decimals,
                        9
                    ) + " " + ParticleNetwork.getChainInfo().nativeCurrency.symbol
                }
            }

            if (assetTokenList != null) {
                for (assetToken in assetTokenList) {
                    if (assetToken.amountChange == "0") {
                        tvTransactionAmount.visibility = View.INVISIBLE
                        continue
                    }

                    var pre = ""
                    if (transInfo.isSentByWallet()) {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextErrorPrimary))
                        pre = "-"
                    } else {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnBgSuccess))
                        pre = "+"
                    }

                    // Approvals show a token amount without a sign. The NFT loop below does the
                    // same.
                    if (transInfo.isApproveTransaction()) {
                        pre = ""
                    }

                    // Token amounts use the entry's own decimals and symbol instead of the chain's
                    // native currency.
                    tvTransactionAmount.text = "$pre" + AmountFormatUtils.formatAbsoluteAmount(
                        assetToken.amountChange,
                        assetToken.decimals,
                        9
                    ) + " " + assetToken.symbol
                    tvTransactionAmount.visibility = View.VISIBLE
                }
            }

            if (assetNFTList != null) {
                for (assetNFT in assetNFTList) {
                    if (assetNFT.amountChange == "0") {
                        tvTransactionAmount.visibility = View.INVISIBLE
                        continue
                    }

                    var pre = ""
                    if (transInfo.isSentByWallet()) {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextErrorPrimary))
                        pre = "-"
                    } else {
                        tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnBgSuccess))
                        pre = "+"
                    }

                    if (transInfo.isApproveTransaction()) {
                        pre = ""
                    }

                    // NFT counts show as whole numbers with no decimals or symbol, and
                    // amountChange must parse as a BigInteger. An amountChange of "-3" shows as
                    // "-3" when sent, "+3" otherwise and "3" for an approval.
                    tvTransactionAmount.text = "$pre" + BigInteger(assetNFT.amountChange).abs()
                    tvTransactionAmount.visibility = View.VISIBLE
                }
            }

            // Runs after all three loops, so approvals end in the on-primary color whatever color
            // the loops set.
            if (transInfo.isApproveTransaction()) {
                tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextOnPrimary))
            }
        } else {
            // Only this fallback is wrapped in try. An exception is printed, and the view keeps
            // whatever text and visibility were set before it.
            try {
                if (TextUtils.isEmpty(transInfo.value)) {
                    tvTransactionAmount.visibility = View.INVISIBLE
                    return
                }
                // The prefix is taken before the amount is read, so the color is applied even when
                // the amount turns out empty and the view is hidden.
                val pre = getAmountPrefix(tvTransactionAmount, transInfo)
                val amount = transInfo.getTransactionAmount()
                if (!TextUtils.isEmpty(amount)) {
                    tvTransactionAmount.text = pre + amount
                    tvTransactionAmount.visibility = View.VISIBLE
                } else {
                    tvTransactionAmount.visibility = View.INVISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    // Colors the amount view by direction and returns the sign to show before the amount
    fun getAmountPrefix(tvTransactionAmount: TextView, transInfo: TransInfoEvm): String {
        // The color is set from direction first and then overridden for approvals. A sent approval
        // therefore ends in the on-primary color with an empty prefix.
        val pre: String = if (transInfo.isSentByWallet()) {
            tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextErrorPrimary))
            "- "
        } else {
            tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnBgSuccess))
            "+ "
        }
        if (transInfo.isApproveTransaction()) {
            tvTransactionAmount.setTextColor(PnThemeUtils.getThemeColor(tvTransactionAmount.context, ThemeR.attr.pnTextOnPrimary))
            return ""
        }
        return pre
    }

    /**
     * Failed, Success, and Pending or Local each get a color and a label. Any other status leaves
     * the view's text and color as they were.
     */
    fun setStatusText(tvTransactionStatus: TextView, transInfo: TransInfoEvm) {
        when (transInfo.status) {
            TransInfoEvm.Status.Failed.num -> {
                tvTransactionStatus.setTextColor(PnThemeUtils.getThemeColor(tvTransactionStatus.context, ThemeR.attr.pnTextErrorPrimary))
                tvTransactionStatus.text = tvTransactionStatus.context.getString(R.string.pn_failed)
            }

            TransInfoEvm.Status.Success.num -> {
                tvTransactionStatus.setTextColor(PnThemeUtils.getThemeColor(tvTransactionStatus.context, ThemeR.attr.pnBgSuccess))
                tvTransactionStatus.text = tvTransactionStatus.context.getString(R.string.pn_confirmed)
            }

            TransInfoEvm.Status.Pending.num,
            TransInfoEvm.Status.Local.num -> {
                tvTransactionStatus.setTextColor(PnThemeUtils.getThemeColor(tvTransactionStatus.context, ThemeR.attr.pnAccent))
                // The label is lowercased and its first character uppercased, so a resource value
                // of PENDING or pending shows as Pending.
                tvTransactionStatus.text = tvTransactionStatus.context.getString(R.string.pn_pending)
                    .lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
            }
        }
    }

    fun setAddressText(tvTransactionAddress: TextView, transInfo: TransInfoEvm) {
        // The wallet counts as sender when from equals the wallet address ignoring case. A null
        // from never matches and goes to the From branch.
        if (transInfo.from?.uppercase(Locale.ROOT) == ParticleWallet.getWalletAddress().uppercase(
                Locale.ROOT
            )
        ) {
            if (TextUtils.isEmpty(transInfo.to)) {
                tvTransactionAddress.visibility = View.INVISIBLE
            } else {
                tvTransactionAddress.visibility = View.VISIBLE
            }
            if (transInfo.to != null) {
                // Addresses go through toTronBase58 before shortenAddress, in this branch and the
                // From branch alike.
                tvTransactionAddress.text = tvTransactionAddress.context.getString(R.string.pn_to) + ": " +
                    transInfo.to!!.toTronBase58()?.let { AmountFormatUtils.shortenAddress(it) }
            }
            // For token sends and ERC-20 approvals, the To line is rebuilt from the first token
            // change's toAddress, overwriting the one built from to.
            if (transInfo.deserializedData != null) {

                if (transInfo.deserializedData?.type == DeserializedDataType.Rss3TokenSend.value) {
                    val toAddress = transInfo.deserializedData?.estimatedChanges?.tokens?.get(0)?.toAddress
                    tvTransactionAddress.text = tvTransactionAddress.context.getString(R.string.pn_to) + ": " +
                        toAddress?.toTronBase58()?.let { AmountFormatUtils.shortenAddress(it) }
                }

                if (transInfo.deserializedData?.type == DeserializedDataType.Rss3Erc20Approve.value) {
                    val toAddress = transInfo.deserializedData?.estimatedChanges?.tokens?.get(0)?.toAddress
                    tvTransactionAddress.text = tvTransactionAddress.context.getString(R.string.pn_to) + ": " +
                        toAddress?.toTronBase58()?.let { AmountFormatUtils.shortenAddress(it) }
                }
            }

        } else {
            // Incoming records show the sender. A null or empty from hides the view, and a null
            // from also leaves the text unchanged.
            if (TextUtils.isEmpty(transInfo.from)) {
                tvTransactionAddress.visibility = View.INVISIBLE
            } else {
                tvTransactionAddress.visibility = View.VISIBLE
            }
            if (transInfo.from != null) {
                tvTransactionAddress.text = tvTransactionAddress.context.getString(R.string.pn_from) + ": " + AmountFormatUtils.shortenAddress(
                    transInfo.from!!.toTronBase58()
                )
            }
        }
    }

}
