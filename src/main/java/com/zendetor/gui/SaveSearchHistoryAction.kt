/*
 * Records the chosen search entry in the key-value store as search history, stamped with the
 * current time. It then returns the entry's key to the calling activity as an OK result and closes
 * the search screen.
 */
package com.zendetor.gui

import android.app.Activity
import android.content.Intent
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserSearchActivity

class SaveSearchHistoryAction(
    val keyValue: KeyValue,
    val activity: DAppBrowserSearchActivity,
) {
    suspend operator fun invoke() {
        DBService.kvDao
            .insert(
                KeyValue(
                    KVType.SearchHistory.value,
                    keyValue.key,
                    System.currentTimeMillis()
                )
            )
        val intent = Intent()
        intent.putExtra("SEARCH_HISTORY_RESULT_DATA", keyValue.key)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
