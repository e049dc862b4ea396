/*
 * Clears the search history in a coroutine tied to the activity's lifecycle scope. Keys come from
 * the adapter's current rows, with one delete for each. The list is emptied and the empty view
 * shown only after the loop, so a delete that throws leaves the list as it was.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity
import kotlinx.coroutines.launch

/**
 * Deletes every saved search of the browser, empties the list and shows the empty state.
 */
class ClearAllClickListener(private val activity: DAppBrowserSearchActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.lifecycleScope.launch {
            activity.historyAdapter.data.forEach {
                DBService.kvDao.deleteItem(KVType.SearchHistory.value, it.key)
            }
            activity.historyAdapter.setList(arrayListOf())
            activity.binding.emptyLayout.emptyView.visibility = View.VISIBLE
        }
    }
}
