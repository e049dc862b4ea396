/*
 * Removes the approval stored for the request's origin, then answers the request with its id and a
 * null result.
 */
package com.zendetor.gui

import com.zendetor.api.service.DBService
import com.zendetor.api.infrastructure.db.dao.KVType
import com.web3.browser.data.RequestData
import com.web3.browser.data.ResponseData

class RevokeDappApprovalTask(
    private val request: RequestData,
    private val handler: ProviderRequestHandler
) {

    suspend fun run() {
        // The deletion finishes before the response is posted.
        DBService.kvDao.deleteItem(
            KVType.DeepBrowserApprovedAddress.value, request.origin
        )
        handler.postResponse2(request, handler.gson.toJson(ResponseData(request.id, null)))
    }

}
