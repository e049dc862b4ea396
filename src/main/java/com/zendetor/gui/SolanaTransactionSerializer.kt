/*
 * Sends a SOL transfer request or a token transfer request to the Solana API's
 * serializeTransaction and returns the result field of the response. The two functions differ only
 * in their request type.
 */
package com.zendetor.gui

import com.zendetor.api.infrastructure.net.data.SerializeSOLTransReq
import com.zendetor.api.infrastructure.net.data.SerializeTokenTransReq
import com.zendetor.api.solana
import com.zendetor.base.ParticleNetwork

object SolanaTransactionSerializer {

    suspend fun serializeSolTransaction(req: SerializeSOLTransReq) =
        ParticleNetwork.solana.serializeTransaction(req).result

    suspend fun serializeTokenTransaction(req: SerializeTokenTransReq) =
        ParticleNetwork.solana.serializeTransaction(req).result

}
