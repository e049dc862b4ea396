/*
 * Runs two display-status updates on the token table, then ensures the added and not-added
 * separator entries exist, in that order.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.gui.utils.Constants

suspend fun tokenDisplayUpdateCoroutine(viewModel: SeparateAddressInserter) {
    DBService.tokenInfoDao.updateDisplayStatus1()
    DBService.tokenInfoDao.updateDisplayStatus2()

    viewModel.ensureSeparateAddress(Constants.separateTitleAdded)
    viewModel.ensureSeparateAddress(Constants.separateTitleNotAdded)
}
