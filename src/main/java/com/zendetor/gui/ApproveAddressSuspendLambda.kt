/*
 * Stores the request origin as approved in the key-value table, keyed by the approval type plus
 * the current chain ID and stamped with the current time.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.web3.browser.data.RequestData

/**
 * Remember the authorized origin for the current chain.
 */
suspend fun approveAddress(requestData: RequestData) {
    DBService.kvDao.insert(
        KeyValue(
            KVType.DeepBrowserApprovedAddress.value + ParticleNetwork.getChainId(),
            requestData.origin,
            System.currentTimeMillis()
        )
    )
}
