/*
 * Reads the active WalletConnect sign sessions and keeps those whose Eth namespace lists the given
 * address, compared case-insensitively. It then drops sessions whose pairing topic is stored as a
 * DApp-approved session id and pushes the rest into the activity's empty state and adapter.
 */
package com.zendetor.gui

import com.blankj.utilcode.util.LogUtils
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.base.model.Eth
import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity
import com.walletconnect.sign.client.SignClient

/**
 * get walletconnect sessions
 */
class ConnectedSiteSessionLoader(private val address: String?, private val activity: ConnectedSiteActivity) {
    suspend fun load() {
        var list = SignClient.getListOfActiveSessions()
        list = list.filter {
            LogUtils.d(it.namespaces[Eth.chain]?.accounts)
            // Takes the third colon-separated part; for example, "eip155:1:0xAb" becomes "0XAB".
            // Sessions without an Eth namespace, or a null address, never match.
            it.namespaces[Eth.chain]?.accounts?.map { account -> account.split(":")[2].uppercase() }?.contains(address?.uppercase()) == true
        }

        // keep only the sessions whose pairing topic was not approved through a DApp
        val filteredSessions = list.filter { session ->
            !DBService.kvDao.isDAppApprovedSessionId(KVType.DappApprovedSessionId.value, session.pairingTopic)
        }
        // 更新ui
        val siteAdapter = activity.siteAdapter
        val sessions = filteredSessions
        activity.updateEmptyState(sessions.count())
        siteAdapter.sessions = sessions.toMutableList()
        siteAdapter.notifyDataSetChanged()
    }
}
