/*
 * Coroutine body that runs the token DAO's hidden-status update, with no arguments or result.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import kotlinx.coroutines.CoroutineScope

class TokenHiddenStatusUpdater : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { DBService.tokenInfoDao.updateHiddenStatus() }
}
