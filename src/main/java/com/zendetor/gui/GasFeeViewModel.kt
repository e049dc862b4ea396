/*
 * Supplies gas and price inputs for the send screens: the native token's fiat rate, and gas
 * estimates for a plain transfer, an ERC-20 transfer or an NFT transfer from the current wallet.
 * The estimates that carry call data encode it with ParticleNetwork.evm and send it to the token
 * or NFT contract with zero value. The LiveData, job and countdown fields hold state for callers.
 */
package com.zendetor.gui

import androidx.lifecycle.MutableLiveData
import com.zendetor.api.evm
import com.zendetor.api.infrastructure.net.data.resp.EvmGasResult
import com.zendetor.gui.viewmodel.EvmGasParams
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.utils.Constants
import kotlinx.coroutines.Job
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.pow

class GasFeeViewModel : BaseViewModel() {
    var params: EvmGasParams? = null

    val estimateLiveData = MutableLiveData<EvmGasParams>()
    val feeLiveData = MutableLiveData<SendInitData>()
    val errorLiveData = MutableLiveData<Int>()

    var nativeRate: Double = 0.0
    var gasLimit: Int = 0
    var gasResult: EvmGasResult? = null
    var estimateJob: Job? = null
    var countdownJob: Job? = null

    val refreshIntervalMs: Long = 10000

    val countdownIntervalMs: Long = 1000
    var countdownSeconds = 10

    /**
     * Uses the cached rate for the current chain's native token, and calls FiatPriceFetcher only
     * when no rate is stored.
     */
    suspend fun fetchNativeRate(): Double? {
        return DBService.ratesDao.getRate(
            ParticleNetwork.chainName,
            ParticleNetwork.chainId,
            Constants.NATIVE
        ) ?: FiatPriceFetcher(Constants.NATIVE)
    }

    suspend fun estimateTransferGas(toAddress: String): Int =
        GasEstimator.estimateGas(toAddress)

    suspend fun estimateErc20TransferGas(tokenAddress: String, toAddress: String, amount: String): Int {
        val decimals = TokenDecimalsProvider.getTokenDecimals( tokenAddress)
        // The decimal amount is scaled to base units and truncated; for example, "1.5" with 6
        // decimals gives 1500000. A non-numeric amount throws NumberFormatException.
        val uiAmount =
            BigDecimal.valueOf(amount.toDouble()).multiply(BigDecimal.valueOf(10.0.pow(decimals))).toBigInteger().toString()
        val data = ParticleNetwork.evm.erc20Transfer(tokenAddress, toAddress, BigInteger(uiAmount))
        return GasEstimator.estimateGasWithData(from = ParticleWallet.walletAddress, to = tokenAddress, value = "0x0", data = data)
    }

    suspend fun estimateNftTransferGas(isErc1155: Boolean, contractAddress: String, toAddress: String, tokenId: String): Int {
        val data = if (!isErc1155) {
            ParticleNetwork.evm.erc721SafeTransferFrom(contractAddress, ParticleWallet.walletAddress, toAddress, tokenId)
        }else{
            // ERC-1155 transfers move a quantity of 1 with empty "0x" data.
            ParticleNetwork.evm.erc1155SafeTransferFrom(contractAddress, ParticleWallet.walletAddress, toAddress, tokenId,
                BigInteger.valueOf(1),"0x")

        }
        return GasEstimator.estimateGasWithData(from = ParticleWallet.walletAddress, to = contractAddress, value = "0x0", data = data)
    }
}
