/*
 * Deletes one search-history entry from the key-value table and removes its row from the list
 * adapter. It then shows the empty state once no history remains.
 */
package com.zendetor.gui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

class DeleteSearchHistoryCoroutine(
    private val keyValue: KeyValue,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: DAppBrowserSearchActivity
) {
    suspend fun execute() {
        DBService.kvDao.deleteItem(KVType.SearchHistory.value, keyValue.key)
        adapter.removeAt(position)

        // The table is read again after the delete, so the empty state follows what the database
        // holds rather than the adapter.
        val searchHistories = DBService.kvDao.getAll(KVType.SearchHistory.value)
        if (searchHistories.isEmpty()) {
            activity.binding.emptyState.root.visibility = View.VISIBLE
        }
    }
}
