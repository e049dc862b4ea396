/*
 * Receives WalletConnect Sign client callbacks on the dapp side, logs them and republishes most of
 * them as Sign.Model values on one shared flow that other code collects. Each callback launches
 * its own coroutine on an IO scope to emit, so the client's callback never waits on collectors.
 * The object also keeps the topic of the most recently approved session and clears it when any
 * session is deleted. A successful deletion removes the stored session by topic before the
 * deletion event is emitted.
 */
package org.walletconnect.dapp.domain

import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.getScopeId
import org.walletconnect.impls.WCSessionStoreUtils
import timber.log.Timber

object ParticleSignDappDelegate : SignClient.DappDelegate {

    /**
     * The SupervisorJob keeps one failed emission from cancelling the scope, which would stop
     * every later launch.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * With no replay and no buffer, emit suspends until every current subscriber takes the value,
     * and values emitted while nobody collects are lost.
     */
    private val _wcEventModels: MutableSharedFlow<Sign.Model> = MutableSharedFlow()

    val wcEventModels: SharedFlow<Sign.Model> = _wcEventModels.asSharedFlow()

    /**
     * Set only by onSessionApproved and cleared by deselectAccountDetails; other code can read it
     * but only this object can write it.
     */
    var selectedSessionTopic: String? = null
        private set

    init {
        Timber.d("init")
    }

    fun deselectAccountDetails() {
        selectedSessionTopic = null
    }

    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        Timber.d("onConnectionStateChange($state)")
    }

    override fun onError(error: Sign.Model.Error) {
        Timber.d(error.throwable, "onError")
    }

    override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) {
        Timber.d("onSessionApproved($approvedSession)")
        selectedSessionTopic = approvedSession.topic
        // Separate launches may run concurrently on IO threads, so collectors can see events in a
        // different order from the callbacks.
        scope.launch {
            _wcEventModels.emit(approvedSession)
        }
    }

    override fun onSessionAuthenticateResponse(response: Sign.Model.SessionAuthenticateResponse) {
        super.onSessionAuthenticateResponse(response)
    }

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        Timber.d("onSessionDelete($deletedSession)")
        deletedSession.getScopeId()
        // Cleared for any deleted session, not only when the deleted topic matches the selected
        // one.
        deselectAccountDetails()
        scope.launch {
            // Store cleanup runs only for a Success result, but the event is emitted in either
            // case.
            if (deletedSession is Sign.Model.DeletedSession.Success) {
                WCSessionStoreUtils.deleteByTopic(deletedSession.topic)
            }
            _wcEventModels.emit(deletedSession)
        }
    }

    override fun onSessionEvent(sessionEvent: Sign.Model.SessionEvent) {
        Timber.d("onSessionEvent($sessionEvent)")
        scope.launch {
            _wcEventModels.emit(sessionEvent)
        }
    }

    override fun onSessionExtend(session: Sign.Model.Session) {
        Timber.d("onSessionExtend($session)")
        scope.launch {
            _wcEventModels.emit(session)
        }
    }

    override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) {
        Timber.d("onSessionRejected($rejectedSession)")
        scope.launch {
            _wcEventModels.emit(rejectedSession)
        }
    }

    override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) {
        Timber.d("onSessionRequestResponse($response)")
        scope.launch {
            _wcEventModels.emit(response)
        }
    }

    override fun onSessionUpdate(updatedSession: Sign.Model.UpdatedSession) {
        Timber.d("onSessionUpdate($updatedSession)")
        scope.launch {
            _wcEventModels.emit(updatedSession)
        }
    }

    /**
     * Expired proposals and requests are neither logged nor forwarded to the flow.
     */
    override fun onProposalExpired(proposal: Sign.Model.ExpiredProposal) {
    }

    override fun onRequestExpired(request: Sign.Model.ExpiredRequest) {
    }
}
