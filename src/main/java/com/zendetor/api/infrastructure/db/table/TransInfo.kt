package com.zendetor.api.infrastructure.db.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * A Solana transaction of the wallet [walletAddress] on one chain, listed under [mint] ("" for SOL itself):
 * its [signature], [type], [from]/[to], [status] (numbered as [TransInfoEvm.Status]), [blockTime] and the
 * transfer [data].
 */
@Parcelize
@Entity(primaryKeys = ["walletAddress", "chainName", "chainId", "mint", "signature"])
data class TransInfo(
    var signature: String,
    var type: String?,
    var from: String?,
    var to: String?,
    var status: Int?,
    var blockTime: Long,
    var fee: Long?,
    var data: TransInfoData?,
    var mint: String = "",
    var walletAddress: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String = "",
    var chainId: Long = 0,
) : Parcelable {
    enum class Type(val value: String) {
        TransferSol("transfer-sol"),
        TransferToken("transfer-token"),
        Unknown("unknown"),
    }
}

/** The transfer a Solana transaction made: lamports for SOL, smallest units of the token [mint] otherwise. */
@Parcelize
data class TransInfoData(
    var sender: String?,
    var receiver: String?,
    var lamportsTransfered: Long?,
    var amountTransfered: Long?,
    var mint: String?,
    var symbol: String?,
    var decimals: Int?,
) : Parcelable
