package com.zendetor.api.infrastructure.db.table

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * An EVM transaction of the wallet [walletAddress] on one chain: the raw fields as hex strings, the [fees] paid,
 * its [status] (a [Status] number), [timestamp] and what it did ([deserializedData]).
 */
@Parcelize
@Entity(primaryKeys = ["walletAddress", "chainName", "chainId", "hash"])
data class TransInfoEvm(
    var hash: String,
    var from: String?,
    var to: String?,
    var value: String?,
    var data: String?,
    var nonce: String?,
    var gasLimit: String?,
    var gasPrice: String?,
    var maxFeePerGas: String?,
    var maxPriorityFeePerGas: String?,
    var fees: String?,
    var status: Int?,
    var timestamp: Long,
    var type: Int?,
    var deserializedData: DeserializedData?,
    var walletAddress: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE) var chainName: String = "",
    var chainId: Long = 0,
) : Parcelable {
    enum class Status(val num: Int) {
        Pending(0),
        Success(1),
        Failed(2),
        Local(3),
    }
}

/** What a transaction did: its [type] (a [DeserializedDataType] value) and the balances it changed. */
@Parcelize
data class DeserializedData(
    var type: String,
    var estimatedChanges: EstimatedChanges,
) : Parcelable

@Parcelize
data class EstimatedChanges(
    var natives: List<NativeChange>,
    var tokens: List<TokenChange>,
    var nfts: List<NftChange>,
) : Parcelable

/** [amountChange] in the smallest unit, as decimal text. */
@Parcelize
data class NativeChange(
    var address: String?,
    var fromAddress: String?,
    var toAddress: String?,
    var amountChange: String,
) : Parcelable

@Parcelize
data class TokenChange(
    var address: String?,
    var fromAddress: String?,
    var toAddress: String?,
    var amountChange: String,
    var decimals: Int,
    var symbol: String,
    var name: String?,
    var image: String?,
) : Parcelable

@Parcelize
data class NftChange(
    var address: String?,
    var fromAddress: String?,
    var toAddress: String?,
    var amountChange: String,
    var tokenId: String?,
    var name: String?,
    var image: String?,
) : Parcelable
