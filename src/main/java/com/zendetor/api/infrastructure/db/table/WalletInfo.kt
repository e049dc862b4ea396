package com.zendetor.api.infrastructure.db.table

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/** A wallet the user connected: its address, the chain it was last used on and its labels. */
@Parcelize
@Entity(primaryKeys = ["address", "walletName"])
data class WalletInfo(
    var address: String,
    var chainName: String,
    var chainId: Long,
    var selected: Int,
    var name: String,
    var walletName: String,
    var aaName: String = "",
) : Parcelable {
    companion object {
        /** [walletType] is the selected flag, [walletName] the shown name, [walletLabel] the adapter's name. */
        fun createWallet(
            walletAddress: String, chainName: String, chainId: Long, walletType: Int, walletName: String, walletLabel: String,
        ) = WalletInfo(walletAddress, chainName, chainId, walletType, walletName, walletLabel)
    }
}
