package com.solvetra.adapter

import com.connect.common.ConnectManager
import java.math.BigInteger
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.tx.RawTransactionManager

/**
 * Signs transactions with [credentials] and sends them through the current [Web3j] client, which
 * can be swapped when the chain changes. Nonces are read from the node for every send.
 */
class EVMTransactionManager(private var web3j: Web3j?, val credentials: Credentials) {

    fun setWeb3j(web3j: Web3j?) {
        this.web3j = web3j
    }

    private fun manager(chainId: Long): RawTransactionManager =
        RawTransactionManager(checkNotNull(web3j) { "no web3j client" }, credentials, chainId)

    fun sendEIP1559Transaction(
        chainId: Long,
        maxPriorityFeePerGas: BigInteger,
        maxFeePerGas: BigInteger,
        gasLimit: BigInteger,
        to: String?,
        data: String?,
        value: BigInteger,
    ): EthSendTransaction =
        manager(chainId).sendEIP1559Transaction(chainId, maxPriorityFeePerGas, maxFeePerGas, gasLimit, to, data, value)

    /** A legacy transaction, signed for the current chain (EIP-155). */
    fun sendTransaction(
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        to: String?,
        data: String?,
        value: BigInteger,
    ): EthSendTransaction = manager(ConnectManager.chainId).sendTransaction(gasPrice, gasLimit, to, data, value)
}
