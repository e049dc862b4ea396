// Stand-in for WalletConnect's Sign client (com.walletconnect:sign), which is not rebuilt here. It keeps
// the sessions it is handed in memory and tells the delegate what happens to them; no relay is reached,
// so no wallet or dApp on the other side ever answers a pairing or a request.
package com.walletconnect.sign.client

import com.walletconnect.android.Core
import java.util.concurrent.CopyOnWriteArrayList

object SignClient {
    interface DappDelegate {
        fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession)
        fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession)
        fun onSessionUpdate(updatedSession: Sign.Model.UpdatedSession)
        fun onSessionEvent(sessionEvent: Sign.Model.SessionEvent)
        fun onSessionExtend(session: Sign.Model.Session)
        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)
        fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse)
        fun onSessionAuthenticateResponse(response: Sign.Model.SessionAuthenticateResponse) {}
        fun onProposalExpired(proposal: Sign.Model.ExpiredProposal)
        fun onRequestExpired(request: Sign.Model.ExpiredRequest)
        fun onConnectionStateChange(state: Sign.Model.ConnectionState)
        fun onError(error: Sign.Model.Error)
    }

    /** What the wallet side is told: proposals and requests of the dApps it paired with, and deletions. */
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal)
        fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest)
        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)
    }

    private val sessions = CopyOnWriteArrayList<Sign.Model.Session>()
    private val proposals = CopyOnWriteArrayList<Sign.Model.SessionProposal>()
    private var delegate: DappDelegate? = null
    private var walletDelegate: WalletDelegate? = null
    private var nextId = 1L

    fun setDappDelegate(delegate: DappDelegate) {
        this.delegate = delegate
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        walletDelegate = delegate
    }

    /** Pairs with the dApp of a "wc:" [pair] uri; its proposal would come over the relay, which is not reached. */
    fun pair(pair: Sign.Params.Pair, onSuccess: (Sign.Params.Pair) -> Unit = {}, onError: (Sign.Model.Error) -> Unit = {}) {
        if (pair.uri.startsWith("wc:")) onSuccess(pair) else onError(Sign.Model.Error(IllegalArgumentException(pair.uri)))
    }

    /** Hands the wallet side a dApp's proposal, as the relay would. */
    fun propose(proposal: Sign.Model.SessionProposal) {
        proposals.add(proposal)
        walletDelegate?.onSessionProposal(proposal)
    }

    /** Approves the proposal of [approve]'s proposer: it becomes an active session. */
    fun approveSession(approve: Sign.Params.Approve, onSuccess: (Sign.Params.Approve) -> Unit = {}, onError: (Sign.Model.Error) -> Unit = {}) {
        val proposal = proposals.firstOrNull { it.proposerPublicKey == approve.proposerPublicKey }
        if (proposal == null) {
            onError(Sign.Model.Error(IllegalStateException("no proposal of ${approve.proposerPublicKey}")))
            return
        }
        proposals.remove(proposal)
        val meta = Core.Model.AppMetaData(proposal.name, proposal.description, proposal.url, proposal.icons, proposal.redirect)
        sessions.add(Sign.Model.Session(proposal.pairingTopic, proposal.proposerPublicKey, 0L, approve.namespaces, meta))
        onSuccess(approve)
    }

    fun rejectSession(reject: Sign.Params.Reject, onSuccess: (Sign.Params.Reject) -> Unit = {}, onError: (Sign.Model.Error) -> Unit = {}) {
        if (proposals.removeAll { it.proposerPublicKey == reject.proposerPublicKey }) onSuccess(reject)
        else onError(Sign.Model.Error(IllegalStateException("no proposal of ${reject.proposerPublicKey}")))
    }

    fun getListOfActiveSessions(): List<Sign.Model.Session> = sessions.toList()

    /** Keeps [session] as an active one, as a completed pairing would. */
    fun addSession(session: Sign.Model.Session) {
        sessions.add(session)
    }

    /** Asks for a session on [connect]'s pairing; the proposal waits for a wallet that never comes. */
    fun connect(connect: Sign.Params.Connect, onSuccess: (String) -> Unit, onError: (Sign.Model.Error) -> Unit) {
        onSuccess(connect.pairingTopic)
    }

    /** Sends a request to a session's peer; its id is answered, the peer's reply never comes. */
    fun request(request: Sign.Params.Request, onSuccess: (Long) -> Unit, onError: (Sign.Model.Error) -> Unit) {
        if (sessions.none { it.topic == request.sessionTopic }) {
            onError(Sign.Model.Error(IllegalStateException("no session ${request.sessionTopic}")))
            return
        }
        onSuccess(synchronized(this) { nextId++ })
    }

    fun respond(
        response: Sign.Params.Response,
        onSuccess: (Sign.Params.Response) -> Unit = {},
        onError: (Sign.Model.Error) -> Unit,
    ) {
        if (sessions.none { it.topic == response.sessionTopic }) {
            onError(Sign.Model.Error(IllegalStateException("no session ${response.sessionTopic}")))
        } else {
            onSuccess(response)
        }
    }

    fun disconnect(
        disconnect: Sign.Params.Disconnect,
        onSuccess: (Sign.Params.Disconnect) -> Unit,
        onError: (Sign.Model.Error) -> Unit,
    ) {
        if (sessions.removeAll { it.topic == disconnect.sessionTopic }) {
            onSuccess(disconnect)
            val deleted = Sign.Model.DeletedSession.Success(disconnect.sessionTopic, "disconnected")
            delegate?.onSessionDelete(deleted)
            walletDelegate?.onSessionDelete(deleted)
        } else {
            onError(Sign.Model.Error(IllegalStateException("no session ${disconnect.sessionTopic}")))
        }
    }
}
