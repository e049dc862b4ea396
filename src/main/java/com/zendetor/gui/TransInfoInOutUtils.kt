/*
 * Classifies a stored transaction as sent, received or unknown relative to the current wallet,
 * handling only SOL transfers and token transfers.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.TransInfo
import com.zendetor.api.infrastructure.db.table.TransInfoInOutStatus

object TransInfoInOutUtils {

    @JvmStatic
    fun resolveInOutStatus(info: TransInfo): TransInfoInOutStatus {
        if (TransInfo.Type.TransferSol.value == info.type) {
            // Addresses compare case-insensitively, and the sender check runs first, so a transfer
            // to oneself is decided by the sender branch.
            if (info.data!!.sender!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                // A zero or negative amount flips the sender case to RECEIVE, e.g.
                // lamportsTransfered 0 gives RECEIVE; in the receiver branch 0 also gives RECEIVE.
                return  if (info.data!!.lamportsTransfered!! > 0) TransInfoInOutStatus.SEND else TransInfoInOutStatus.RECEIVE
            } else if (info.data!!.receiver!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                return  if (info.data!!.lamportsTransfered!! >= 0) TransInfoInOutStatus.RECEIVE else TransInfoInOutStatus.SEND
            }
        } else if (TransInfo.Type.TransferToken.value == info.type) {
            if (info.data!!.sender!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                return  if (info.data!!.amountTransfered!! > 0) TransInfoInOutStatus.SEND else TransInfoInOutStatus.RECEIVE
            } else if (info.data!!.receiver!!.lowercase() == ParticleWallet.walletAddress.lowercase()) {
                return  if (info.data!!.amountTransfered!! >= 0) TransInfoInOutStatus.RECEIVE else TransInfoInOutStatus.SEND
            }
        }
        // Other types, or a wallet that is neither sender nor receiver, end here; the !! calls
        // throw if data, sender, a reached receiver or the amount is null.
        return TransInfoInOutStatus.UNKNOWN
    }
}
