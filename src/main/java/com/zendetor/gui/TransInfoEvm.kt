/*
 * Extension functions that turn a stored EVM transaction into display values: a title, an approval
 * flag, a sent-or-received flag and an amount string. Each reads deserializedData.type and
 * compares it with DeserializedDataType values in an if chain, so the first match wins. When
 * deserializedData is null, each falls back: the contract-interaction title, false, true and an
 * empty string. Branches that index estimatedChanges lists at 0 expect the matching list to hold
 * at least one entry, or the lookup throws.
 */
package com.zendetor.gui

import android.content.Context
import com.zendetor.api.infrastructure.db.table.DeserializedDataType
import com.zendetor.api.infrastructure.db.table.TransInfoEvm
import com.zendetor.base.ParticleNetwork
import java.math.BigInteger

/**
 * Builds a localized verb and, for native and fungible-token types, a symbol. Native types use the
 * current chain's native currency symbol, so NativeSend on a chain whose symbol is ETH gives the
 * pn_send text followed by " ETH".
 */
internal fun TransInfoEvm.getTransactionTitle(context: Context): String {
    // This contract-interaction text is returned for null data, for Other and for any type no
    // branch matches.
    val none = context.getString(R.string.pn_contract_interaction)
    if (deserializedData == null) {
        return none
    }
    val type = deserializedData!!.type
    if (type == DeserializedDataType.Rss3NativeSend.value ||
        type == DeserializedDataType.NativeSend.value
    ) {
        return context.getString(R.string.pn_send) + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
    }
    if (type == DeserializedDataType.Rss3NativeReceive.value ||
        type == DeserializedDataType.NativeReceive.value
    ) {
        return context.getString(R.string.pn_receive) + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
    }
    if (type == DeserializedDataType.Rss3TokenSend.value) {
        // Token titles take the symbol of the first entry in estimatedChanges.tokens, not the
        // chain's native symbol.
        return context.getString(R.string.pn_send) + " " + deserializedData!!.estimatedChanges.tokens.get(0).symbol
    }
    if (type == DeserializedDataType.Rss3TokenReceive.value) {
        return context.getString(R.string.pn_receive) + " " + deserializedData!!.estimatedChanges.tokens.get(0).symbol
    }
    if (type == DeserializedDataType.Rss3Erc20Approve.value) {
        return context.getString(R.string.pn_approve) + " " + deserializedData!!.estimatedChanges.tokens.get(0).symbol
    }
    if (type == DeserializedDataType.Rss3Erc20Burn.value) {
        return context.getString(R.string.pn_burn) + " " + deserializedData!!.estimatedChanges.tokens.get(0).symbol
    }
    // NFT and swap titles are fixed strings with no symbol appended.
    if (type == DeserializedDataType.Rss3NftSend.value) {
        return context.getString(R.string.pn_send_nft)
    }
    if (type == DeserializedDataType.Rss3NftReceive.value) {
        return context.getString(R.string.pn_receive_nft)
    }
    if (type == DeserializedDataType.Rss3NftApprove.value) {
        return context.getString(R.string.pn_approve_nft)
    }
    if (type == DeserializedDataType.Rss3NftMint.value) {
        return context.getString(R.string.pn_mint_nft)
    }
    if (type == DeserializedDataType.Rss3NftBuy.value) {
        return context.getString(R.string.pn_buy_nft)
    }
    if (type == DeserializedDataType.Rss3Swap.value) {
        return context.getString(R.string.pn_swap)
    }
    // Other reaches the same fallback title as an unmatched type.
    if (type == DeserializedDataType.Other.value) {
    }
    return none
}

/**
 * True only for Rss3Erc20Approve; Rss3NftApprove and every other type give false, as does missing
 * data.
 */
internal fun TransInfoEvm.isApproveTransaction(): Boolean {
    if (deserializedData == null) {
        return false
    }
    val type = deserializedData!!.type
    if (type == DeserializedDataType.Rss3Erc20Approve.value) {
        return true
    }
    return false
}

/**
 * Decides direction relative to the current wallet. Missing data and any unmatched type count as
 * sent. Receives, NFT mints and NFT buys count as received.
 */
internal fun TransInfoEvm.isSentByWallet(): Boolean {
    if (deserializedData == null) {
        return true
    }
    val type = deserializedData!!.type
    if (type == DeserializedDataType.Rss3NativeSend.value ||
        type == DeserializedDataType.NativeSend.value
    ) {
        return true
    }
    if (type == DeserializedDataType.Rss3NativeReceive.value ||
        type == DeserializedDataType.NativeReceive.value
    ) {
        return false
    }
    if (type == DeserializedDataType.Rss3TokenSend.value) {
        return true
    }
    if (type == DeserializedDataType.Rss3TokenReceive.value) {
        return false
    }
    if (type == DeserializedDataType.Rss3Erc20Approve.value) {
        return true
    }
    if (type == DeserializedDataType.Rss3Erc20Burn.value) {
        return true
    }
    if (type == DeserializedDataType.Rss3NftSend.value) {
        return true
    }
    if (type == DeserializedDataType.Rss3NftReceive.value) {
        return false
    }
    if (type == DeserializedDataType.Rss3NftApprove.value) {
        return true
    }
    if (type == DeserializedDataType.Rss3NftMint.value) {
        return false
    }
    if (type == DeserializedDataType.Rss3NftBuy.value) {
        return false
    }
    if (type == DeserializedDataType.Rss3Swap.value) {
        return true
    }
    // Lists are tried in order natives, tokens, nfts, and the first non-empty one decides. The
    // address match ignores case, so a fromAddress of 0xAbC matches a wallet address of 0xabc.
    if (type == DeserializedDataType.Other.value) {
        // Compare the sender of the first estimated change with the current wallet address
        val natives = deserializedData?.estimatedChanges?.natives
        if (natives != null && natives.isNotEmpty()) {
            return natives[0].fromAddress.equals(ParticleWallet.walletAddress, true)
        }
        val tokens = deserializedData?.estimatedChanges?.tokens
        if (tokens != null && tokens.isNotEmpty()) {
            return tokens[0].fromAddress.equals(ParticleWallet.walletAddress, true)
        }
        val nfts = deserializedData?.estimatedChanges?.nfts
        if (nfts != null && nfts.isNotEmpty()) {
            return nfts[0].fromAddress.equals(ParticleWallet.walletAddress, true)
        }
    }
    // Also reached for Other when all three change lists are null or empty.
    return true
}

/**
 * Native and fungible-token types are formatted with AmountFormatUtils.formatAbsoluteAmount, NFT
 * types as a plain count, and anything else as an empty string. Send and receive branches format
 * identically and this function adds no direction of its own, so callers use isSentByWallet to
 * tell the two apart.
 */
internal fun TransInfoEvm.getTransactionAmount(): String {
    if (deserializedData == null) {
        return ""
    }
    val type = deserializedData!!.type
    // Native amounts use the chain's native decimals and symbol, because the native change entry
    // carries neither.
    if (type == DeserializedDataType.Rss3NativeSend.value ||
        type == DeserializedDataType.NativeSend.value
    ) {
        // Expects at least one native change; an empty list throws here.
        val amountChange = deserializedData!!.estimatedChanges.natives[0].amountChange
        return AmountFormatUtils.formatAbsoluteAmount(
            amountChange,
            ParticleNetwork.chainInfo.nativeCurrency.decimals,
            9
        ) + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
    }
    if (type == DeserializedDataType.Rss3NativeReceive.value ||
        type == DeserializedDataType.NativeReceive.value
    ) {
        val amountChange = deserializedData!!.estimatedChanges.natives[0].amountChange
        return AmountFormatUtils.formatAbsoluteAmount(
            amountChange,
            ParticleNetwork.chainInfo.nativeCurrency.decimals,
            9
        ) + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
    }
    if (type == DeserializedDataType.Rss3TokenSend.value) {
        // Token branches use the token entry's own decimals and symbol, so tokens with different
        // decimals scale correctly.
        val amountChange = deserializedData!!.estimatedChanges.tokens[0].amountChange
        val decimals = deserializedData!!.estimatedChanges.tokens[0].decimals
        val symbol = deserializedData!!.estimatedChanges.tokens[0].symbol
        return AmountFormatUtils.formatAbsoluteAmount(amountChange, decimals, 9) + " " + symbol
    }
    if (type == DeserializedDataType.Rss3TokenReceive.value) {
        val amountChange = deserializedData!!.estimatedChanges.tokens[0].amountChange
        val decimals = deserializedData!!.estimatedChanges.tokens[0].decimals
        val symbol = deserializedData!!.estimatedChanges.tokens[0].symbol
        return AmountFormatUtils.formatAbsoluteAmount(amountChange, decimals, 9) + " " + symbol
    }
    if (type == DeserializedDataType.Rss3Erc20Approve.value) {
        val amountChange = deserializedData!!.estimatedChanges.tokens[0].amountChange
        val decimals = deserializedData!!.estimatedChanges.tokens[0].decimals
        val symbol = deserializedData!!.estimatedChanges.tokens[0].symbol
        return AmountFormatUtils.formatAbsoluteAmount(amountChange, decimals, 9) + " " + symbol
    }
    if (type == DeserializedDataType.Rss3Erc20Burn.value) {
        val amountChange = deserializedData!!.estimatedChanges.tokens[0].amountChange
        val decimals = deserializedData!!.estimatedChanges.tokens[0].decimals
        val symbol = deserializedData!!.estimatedChanges.tokens[0].symbol
        return AmountFormatUtils.formatAbsoluteAmount(amountChange, decimals, 9) + " " + symbol
    }
    // NFT amountChange is parsed as a base-10 BigInteger and its absolute value shown with no
    // symbol, so "-1" becomes "1". A non-numeric string makes the constructor throw
    // NumberFormatException.
    if (type == DeserializedDataType.Rss3NftSend.value) {
        return BigInteger(
            deserializedData!!
                .estimatedChanges
                .nfts[0]
                .amountChange
        ).abs().toString()
    }
    if (type == DeserializedDataType.Rss3NftReceive.value) {
        return BigInteger(
            deserializedData!!
                .estimatedChanges
                .nfts[0]
                .amountChange
        ).abs().toString()
    }
    if (type == DeserializedDataType.Rss3NftApprove.value) {
        return BigInteger(
            deserializedData!!
                .estimatedChanges
                .nfts[0]
                .amountChange
        ).abs().toString()
    }
    if (type == DeserializedDataType.Rss3NftMint.value) {
        return BigInteger(
            deserializedData!!
                .estimatedChanges
                .nfts[0]
                .amountChange
        ).abs().toString()
    }
    if (type == DeserializedDataType.Rss3NftBuy.value) {
        return BigInteger(
            deserializedData!!
                .estimatedChanges
                .nfts[0]
                .amountChange
        ).abs().toString()
    }
    // A swap shows only the first native change, in the native currency; token legs of the swap
    // are not reflected in this string.
    if (type == DeserializedDataType.Rss3Swap.value) {
        val amountChange = deserializedData!!.estimatedChanges.natives[0].amountChange
        return AmountFormatUtils.formatAbsoluteAmount(
            amountChange,
            ParticleNetwork.chainInfo.nativeCurrency.decimals,
            9
        ) + " " + ParticleNetwork.chainInfo.nativeCurrency.symbol
    }
    // Other and unmatched types have no amount text.
    return ""
}
