/*
 * Saves a search keyword to the key-value table as search history, then returns it to the caller
 * under SEARCH_HISTORY_RESULT_DATA and closes the search screen.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

internal suspend fun saveSearchHistory(keyword: String, activity: DAppBrowserSearchActivity) {
    // The keyword is stored along with the current time in milliseconds.
    DBService.kvDao.insert(
        KeyValue(
            KVType.SearchHistory.value, keyword,
            System.currentTimeMillis()
        )
    )
    val data = Intent()
    data.putExtra("SEARCH_HISTORY_RESULT_DATA",keyword)
    activity.setResult(Activity.RESULT_OK,data)
    activity.finish()
}
