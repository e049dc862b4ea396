/*
 * Reads every key-value row stored under the SearchHistory type and hands the list to the browser
 * search activity's history adapter. It then shows the empty view when nothing was found, and
 * otherwise hides it with INVISIBLE, which keeps its layout space.
 */
package com.zendetor.gui

import android.view.View
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

class SearchHistoryLoader(private val activity: DAppBrowserSearchActivity) {
    suspend fun load() {
        val list = DBService.kvDao.getAll(KVType.SearchHistory.value)

        if (list.isEmpty()) {
            activity.binding.emptyLayout.emptyView.visibility = View.VISIBLE
        }
        activity.historyAdapter.setList(list)
        if (list.isEmpty()) {
            activity.binding.emptyLayout.emptyView.visibility = View.VISIBLE
        } else {
            activity.binding.emptyLayout.emptyView.visibility = View.INVISIBLE
        }
    }
}
