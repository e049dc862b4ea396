/*
 * Records a key-value row that pairs a key with the origin of a web request and the time it was
 * recorded.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.web3.browser.data.RequestData

internal class InsertKeyValueCoroutine(
    private val key: String,
    private val data: RequestData,
) {
    suspend fun insert() {
        // The timestamp is wall-clock milliseconds taken when insert runs, not when this object
        // was built.
        DBService.kvDao.insert(
            KeyValue(
                key,
                data.origin,
                System.currentTimeMillis()
            )
        )
    }

}
