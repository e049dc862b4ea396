/*
 * Records the approved dApp pairing topic, with the current time, in the key-value store, only
 * when the browser's rememberSession flag is set.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.ui.browser.DAppBrowserActivity

internal suspend fun saveApprovedSession(fragment: ConnectApproveFragment) {
    if (DAppBrowserActivity.rememberSession) {
        try {
            // A null proposal throws inside the try and is swallowed like a database failure.
            DBService.kvDao.insert(
                KeyValue(
                    KVType.DappApprovedSessionId.value,
                    fragment.proposal!!.pairingTopic,
                    System.currentTimeMillis()
                )
            )
        } catch (e: Exception) {
            // Failing to persist the approved session is ignored
        }
    }
}
