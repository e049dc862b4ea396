/*
 * Turns WalletConnect wallet callbacks into one SharedFlow. Each callback launches a coroutine on
 * an IO scope that emits the model, so the callback returns without waiting for collectors.
 * Collectors tell proposals, requests and deletions apart by their Sign.Model subtype.
 */
package com.zendetor.walletconnect.domain

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/** What dApps paired with the wallet send it: proposals, requests and session deletions, as a flow. */
object ParticleWalletDelegate : SignClient.WalletDelegate {
    /**
     * SupervisorJob keeps one failed emit from cancelling the others. Separate launches on IO
     * threads do not guarantee that events are emitted in arrival order.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Created with no replay and no buffer: emit suspends until every collector takes the value,
     * and with no collectors the event is dropped.
     */
    private val _wcEventModels = MutableSharedFlow<Sign.Model>()

    val wcEventModels: SharedFlow<Sign.Model> = _wcEventModels.asSharedFlow()

    override fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal) {
        scope.launch { _wcEventModels.emit(sessionProposal) }
    }

    override fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest) {
        scope.launch { _wcEventModels.emit(sessionRequest) }
    }

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        scope.launch { _wcEventModels.emit(deletedSession) }
    }
}
