/*
 * Stores a DApp's link in the key-value table as a search-history entry, stamped with the current
 * time in milliseconds.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.api.data.DAppsItem

suspend fun saveSearchHistory(item: DAppsItem) {
    DBService.kvDao.insert(
        KeyValue(KVType.SearchHistory.value, item.link, System.currentTimeMillis()),
    )
}
