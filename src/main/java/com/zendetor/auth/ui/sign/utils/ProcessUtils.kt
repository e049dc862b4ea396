/*
 * Signs messages, EIP-712 typed data and transactions with the current chain wallet, and for the
 * send paths submits the result over JSON-RPC. Each path decrypts the key through WalletManager
 * and passes a hex payload to Ecdsa or EdDsa, along with the server's "/signer" endpoint and an
 * AuthParam built from the user data and payment token. It then re-encodes the returned signature
 * in the chain's format. ParticleNetwork.isEvmChain picks ECDSA or Ed25519, and Tron is routed
 * inside the EVM branch. SignActivity.type, SignService.solTransaction and SignService.transaction
 * are shared state that callers must set before the matching calls.
 */
package com.zendetor.auth.ui.sign.utils

import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zendetor.auth.AuthCore
import com.zendetor.auth.WalletManager
import com.zendetor.auth.api.RPCApi
import com.zendetor.auth.data.SigTx
import com.zendetor.auth.data.SignedType
import com.zendetor.auth.data.UserData
import com.zendetor.auth.data.req.JsonRpcRequest
import com.zendetor.auth.data.req.SendTransactionResult
import com.zendetor.auth.ext.from
import com.zendetor.auth.ui.sign.SignActivity
import com.zendetor.auth.ui.sign.SignService
import com.zendetor.auth.utils.EthersUtils
import com.zendetor.auth.utils.SolanaUtils
import com.zendetor.auth.utils.TronUtils
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.base.utils.Base64Utils
import com.zendetor.base.utils.HexUtils
import com.zendetor.base.utils.toHexStr
import com.zendetor.mpc.Ecdsa
import com.zendetor.mpc.EdDsa
import com.zendetor.mpc.data.AuthParam
import com.zendetor.mpc.utils.JSON
import com.zendetor.mpc.utils.stringify
import java.nio.ByteBuffer
import org.p2p.solanaj.core.PublicKey
import org.p2p.solanaj.core.SerializeConfig
import org.p2p.solanaj.core.Transaction
import org.p2p.solanaj.model.types.RpcSendTransactionConfig
import org.p2p.solanaj.utils.crypto.Base58Utils
import org.web3j.crypto.Sign
import org.web3j.crypto.StructuredDataEncoder
import org.web3j.crypto.TransactionEncoder
import org.web3j.rlp.RlpEncoder
import org.web3j.rlp.RlpList
import org.web3j.utils.Numeric

object ProcessUtils {

    // Signs a message: Ed25519 on non-EVM chains (base58 input, base64 result), ECDSA on EVM chains
    suspend fun signMessage(
        hexUnSignedMessage: String,
        userData: UserData,
        paymentToken: String
    ): String {

        // Only whether a payment token exists is logged, never its value.
        LogUtils.d("signMessage", "paymentToken present: ${paymentToken.isNotEmpty()}")

        if (!ParticleNetwork.isEvmChain()) {
            // Non-EVM input arrives base58-encoded and is re-encoded as hex before it goes to the
            // signer.
            val hexMessage = HexUtils.encode(Base58Utils.decode(hexUnSignedMessage))
            val key = WalletManager.decryptWallet(
                userData,
                userData.currChainWallet
            )
            val sign = EdDsa.from(key).sign(
                com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
                AuthParam.from(userData, paymentToken),
                hexMessage
            )
            // The concatenated Ed25519 signature bytes are returned as base64.
            return Base64Utils.encode(SolanaUtils.concatSig(sign))
        }

        val key = WalletManager.decryptWallet(userData, userData.currChainWallet)

        // The unique flag is read from SignActivity.type rather than from a parameter, so the
        // activity's type must already be set.
        val unique = SignActivity.type == SignedType.MessageUnique
        val signature = Ecdsa.from(key).sign(
            com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
            AuthParam.from(userData, paymentToken),
            hexUnSignedMessage,
            unique
        )

        return EthersUtils.concatSig(
            r = signature.r,
            s = signature.s,
            v = signature.v
        )
    }

    /**
     * Hex-decodes the input into UTF-8 typed-data JSON and hashes it with web3j's EIP-712 encoder.
     * It then signs that digest, not the raw JSON, and returns r, s and v joined by
     * EthersUtils.concatSig.
     */
    suspend fun signTyptedData(
        hexUnSignedMessage: String,
        userData: UserData,
        paymentToken: String
    ): String {
        val key = WalletManager.decryptWallet(
            userData,
            userData.currChainWallet
        )

        val unique = SignActivity.type == SignedType.TypedDataUnique
        // Numeric.cleanHexPrefix lets the input be given with or without 0x.
        val messageToSign =
            HexUtils.decode(Numeric.cleanHexPrefix(hexUnSignedMessage)).toString(Charsets.UTF_8)
        val structuredDataEncoder =
            org.web3j.crypto.StructuredDataEncoder(messageToSign).hashStructuredData()

        val hexMessage = HexUtils.encode(structuredDataEncoder)

        val signature = Ecdsa.from(key).sign(
            com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
            AuthParam.from(userData, paymentToken),
            hexMessage,
            unique
        )
        return EthersUtils.concatSig(
            r = signature.r,
            s = signature.s,
            v = signature.v
        )
    }

    suspend fun signAndSendTransaction(
        transaction: String, // json string tx object
        userData: UserData,
        paymentToken: String
    ): SendTransactionResult {

        val result: SendTransactionResult
        // Tron counts as an EVM chain here, so it must be checked before falling through to the
        // generic EVM sender.
        if (ParticleNetwork.isEvmChain()) {
            if (ParticleNetwork.chainInfo.isTron) {
                result = sendTronTx(
                    transaction,
                    userData,
                    paymentToken
                )
            } else {
                result = sendEvmTx(
                    transaction,
                    userData,
                    paymentToken
                )
            }
        } else {
            val key = WalletManager.decryptWallet(userData, userData.currChainWallet)
            // the Solana transaction is taken from SignService, not from the argument
            val tx = Transaction.from(Base58Utils.decode(SignService.solTransaction!!))
            // What gets signed is the serialized compiled message, not the whole transaction.
            val message = tx.compileMessage()
            val hexMessage = HexUtils.encode(message.serialize())
            val sign = EdDsa.from(key).sign(
                com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
                AuthParam.from(userData, paymentToken),
                hexMessage
            )
            // The signature is attached under the AuthCore Solana address, and the !! throws if
            // that address is null.
            val publicKey = AuthCore.solana.address!!
            tx.addSignature(
                pubkey = PublicKey(publicKey),
                signature = SolanaUtils.concatSig(sign)
            )

            val signedTx = Base64Utils.encode(tx.serialize(SerializeConfig(false, false)))

            val rpcResult = RPCApi.request(
                JsonRpcRequest(
                    method = "sendTransaction",
                    params = listOf(signedTx, RpcSendTransactionConfig())
                )
            )
            // result stays null when the RPC response carries no result, and the error is passed
            // through unchanged.
            result = SendTransactionResult(
                id = rpcResult.id,
                result = rpcResult.result?.asString,
                error = rpcResult.error
            )
        }
        return result
    }

    suspend fun signTransaction(
        transaction: String, // base58 encoded transaction; returns base64
        userData: UserData,
        paymentToken: String
    ): String {
        val key = WalletManager.decryptWallet(userData, userData.currChainWallet)
        val tx = Transaction.from(Base58Utils.decode(transaction))
        val message = tx.compileMessage()
        val hexMessage = HexUtils.encode(message.serialize())
        val sign = EdDsa.from(key).sign(
            com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
            AuthParam.from(userData, paymentToken),
            hexMessage
        )
        // Throws through !! if no Solana address is available.
        val publicKey = AuthCore.solana.address!!

        tx.addSignature(
            pubkey = PublicKey(publicKey),
            signature = SolanaUtils.concatSig(sign)
        )

        return Base64Utils.encode(tx.serialize(SerializeConfig(false, false)))

    }

    /**
     * Signs in list order, one suspend call at a time, and the output order matches the input. If
     * any signing throws, the whole call fails and no partial list is returned.
     */
    suspend fun signAllTransactions(
        transactions: List<String>, // base58 encoded transactions; returns base64
        userData: UserData,
        paymentToken: String
    ): List<String> {
        return transactions.map {
            signTransaction(it, userData, paymentToken)
        }
    }

    suspend fun sendTronTx(
        transaction: String,
        userData: UserData,
        paymentToken: String
    ): SendTransactionResult {
        val obj = JSON.fromJson<JsonObject>(transaction, object : TypeToken<JsonObject>() {}.type)

        // The object built by TronUtils must contain txID, because that ID is what gets signed.
        val tx = TronUtils.buildTransaction(obj)

        val txId = tx["txID"].asString

        val key = WalletManager.decryptWallet(userData, userData.currChainWallet)

        // The Tron txID is handed to the signer directly as the message.
        val sign = Ecdsa.from(key).sign(
            com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
            AuthParam.from(userData, paymentToken),
            txId
        )

        // A literal zero is placed before v, so a v of 1 ends the signature with "01" after the 64
        // r and s characters.
        val sig = "${sign.r}${sign.s}0${sign.v}"
        tx.add("signature", JsonArray().apply { add(sig) })

        // The whole JSON transaction, signature included, is hex-encoded with a 0x prefix and sent
        // through eth_sendRawTransaction.
        val rawTx = HexUtils.encodeWithPrefix(
            JSON.stringify(tx).toByteArray(Charsets.UTF_8)
        )

        val rpcResult = RPCApi.request(
            JsonRpcRequest(
                method = "eth_sendRawTransaction",
                params = listOf(rawTx)
            )
        )

        return SendTransactionResult(
            id = rpcResult.id,
            rpcResult.result?.asString,
            error = rpcResult.error
        )
    }

    suspend fun sendEvmTx(
        transaction: String,
        userData: UserData,
        paymentToken: String
    ): SendTransactionResult {

        val key = WalletManager.decryptWallet(userData, userData.currChainWallet)

        val obj = JSON.fromJson<JsonObject>(transaction, object : TypeToken<JsonObject>() {}.type)

        // A missing or empty nonce becomes "0x0" before signing.
        val nonce = if (obj.has("nonce")) obj["nonce"].asString else null

        if (nonce.isNullOrEmpty()) {
            obj.addProperty("nonce", "0x0")
        }

        // chainId is only added when absent, as hex of ParticleNetwork.chainId.
        if (!obj.has("chainId")) {
            obj.addProperty("chainId", ParticleNetwork.chainId.toString().toHexStr())
        }

        val signedTx = Ecdsa.from(key).signTx(
            com.zendetor.base.ParticleNetwork.serverRoot() + "/signer",
            AuthParam.from(userData, paymentToken),
            JSON.stringify(obj)
        )

        // The signer returns JSON holding at least nonce, r, s and v as hex strings.
        val sigTx = JSON.fromJson<SigTx>(signedTx, object : TypeToken<SigTx>() {}.type)

        val vHex = Numeric.cleanHexPrefix(sigTx.v)
        // Worked example for a non-EIP-1559 chain with chainId 56: v 0 becomes 0 + 112 + 35 = 147,
        // and any v of 37 or more is left as is. On EIP-1559 chains, v 1 becomes 28.
        var vInt = vHex.toInt(16).toLong()

        // legacy chains get an EIP-155 v, others a 27/28 recovery id
        if (!ParticleNetwork.chainInfo.isEIP1559Supported) {
            if (vInt < 37) {
                vInt += ParticleNetwork.chainId * 2 + 35
            }
        } else {
            if (vInt < 27) {
                vInt += 27
            }
        }

        // ByteBuffer writes big-endian, so v becomes 8 bytes with leading zeros, for example 147
        // gives 00 00 00 00 00 00 00 93.
        val buffer: ByteBuffer = ByteBuffer.allocate(8);
        buffer.putLong(vInt);

        val v = buffer.array()

        val r = HexUtils.decode(Numeric.cleanHexPrefix(sigTx.r))
        val s = HexUtils.decode(Numeric.cleanHexPrefix(sigTx.s))

        val sigData = Sign.SignatureData(v, r, s)

        // The raw transaction is rebuilt from SignService.transaction and the signer's nonce, not
        // from obj, and the !! throws if that field is unset.
        val tx = EthersUtils.buildRawTransaction(
            sigTx.nonce,
            SignService.transaction!!
        )

        // The transaction fields and signature are RLP-encoded into a list and sent as 0x-prefixed
        // hex.
        val encodeTx = HexUtils.encodeWithPrefix(RlpEncoder.encode(RlpList(TransactionEncoder.asRlpValues(tx, sigData))))

        val rpcResult = RPCApi.request(
            JsonRpcRequest(
                method = "eth_sendRawTransaction",
                params = listOf(encodeTx)
            )
        )

        return SendTransactionResult(
            id = rpcResult.id,
            result = rpcResult.result?.asString,
            error = rpcResult.error
        )
    }

}
