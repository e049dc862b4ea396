/*
 * Reads saved search-history entries from the key-value table into the browser search screen's
 * history list, and shows the empty placeholder when there are none.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

suspend fun DAppBrowserSearchActivity.loadSearchHistory() {
    val dao = DBService.kvDao
    // Only rows of the search-history type are read.
    val history = dao.getAll(KVType.SearchHistory.value)

    if (history.isEmpty()) {
        binding.emptyLayout.emptyView.visibility = android.view.View.VISIBLE
    }
    historyAdapter.setList(history)
    // This check runs after the list is filled; INVISIBLE hides the placeholder but keeps its
    // layout space.
    if (history.isEmpty()) {
        binding.emptyLayout.emptyView.visibility = android.view.View.VISIBLE
    } else {
        binding.emptyLayout.emptyView.visibility = android.view.View.INVISIBLE
    }
}
