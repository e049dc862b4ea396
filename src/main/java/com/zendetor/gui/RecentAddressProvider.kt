/*
 * Reads the last recipient address saved for the current chain type from preferences, builds a
 * display label for it, and returns it only while it is under one hour old. The label adds the
 * address-book name in parentheses when the local database has a named entry for that address
 * under the current wallet and chain type.
 */
package com.zendetor.gui

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.utils.PrefUtils

object RecentAddressProvider {

    suspend fun getRecentAddress(): RecentAddress? {
        // If the stored JSON parses to null, the method returns null before any database query.
        val recentAddress = GsonUtils.fromJson(
            PrefUtils.getSettingString("recent_" + ParticleNetwork.getChainInfo().chainType, "")
            , RecentAddress::class.java
        ) ?: return null

        var requestName = ""
        val addressInfo: AddressInfo? = DBService.addressInfoDao.getAddressInfoByAddress(
            ParticleWallet.getWalletAddressWithTron(),
            ParticleNetwork.getChainInfo().chainType, recentAddress.address
        )
        val result = if (addressInfo != null) {
            if (!TextUtils.isEmpty(addressInfo.name)) {
                requestName = "(${addressInfo.name})"
            }
            // The returned entry carries time 0 and the built label; the saved time is used only
            // for the expiry check.
            RecentAddress(
                recentAddress.address, 0L,
                ParticleNetwork.getContext().getString(R.string.pn_recent) + ": " + AmountFormatUtils.abbreviateAddress(
                    recentAddress.address
                ) + " $requestName"
            )
        } else {
            RecentAddress(
                recentAddress.address, 0L,
                ParticleNetwork.getContext().getString(R.string.pn_recent) + ": " + AmountFormatUtils.abbreviateAddress(
                    recentAddress.address
                )
            )
        }

        // The saved time is in milliseconds; the entry expires after one hour
        return if ((System.currentTimeMillis() - recentAddress.currTime) / 1000 < 3600) {
            // Example: with 3599999 ms elapsed the quotient is 3599 and the entry is returned; at
            // 3600000 ms it is 3600 and null is returned, even though the database lookup has
            // already run.
            result
        } else null
    }
}
