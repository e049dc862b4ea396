package com.zendetor.gui

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.resp.BridgeHistory
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.ui.bridge.history.PNBridgeHistoryActivity
import com.zendetor.gui.view.LoadingDialog
import org.json.JSONObject

/**
 * Loads the wallet's bridge transfers from the chain [chainId] into the history list, or shows
 * the empty state when there are none or the query fails.
 */
class BridgeHistoryLoader(private val chainId: Long, private val activity: PNBridgeHistoryActivity) {
    suspend fun load() {
        try {
            val body = ParticleNetwork.evm.rpc("particle_bridge_getHistory", listOf(ParticleWallet.getEOAPublicAddress(), chainId))
            val result = JSONObject(body.string()).getJSONArray("result").toString()
            val list: List<BridgeHistory> = Gson().fromJson(result, object : TypeToken<List<BridgeHistory>>() {}.type)
            activity.binding.recyclerView.adapter = activity.adapter
            activity.adapter.setList(list)
            if (list.isEmpty()) activity.showEmptyState() else activity.showList()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.showEmptyState()
        } finally {
            LoadingDialog.hide()
        }
    }
}
