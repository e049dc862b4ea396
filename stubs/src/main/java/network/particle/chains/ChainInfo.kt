// Stand-in for the chain list of the unpublished "network.particle.chains" library: written from the
// wallet module's callers. The list below is public chain data (ids, native coins, block explorers).
package network.particle.chains

import com.zendetor.base.model.ChainType

data class NativeCurrency(val name: String, val symbol: String, val decimals: Int)

class ChainInfo(
    val id: Long,
    val name: String,
    val network: String,
    val chainType: ChainType,
    val nativeCurrency: NativeCurrency,
    val blockExplorerUrl: String,
    val icon: String = "",
    val nativeIcon: String? = null,
    val isEIP1559Supported: Boolean = false,
) {
    val fullname: String get() = "$name $network"

    @get:JvmName("isEvmChainValue")
    val isEvmChain: Boolean get() = isEvmChain()

    @get:JvmName("isSolanaChainValue")
    val isSolanaChain: Boolean get() = isSolanaChain()

    @get:JvmName("isMainnetValue")
    val isMainnet: Boolean get() = isMainnet()

    @get:JvmName("isTronValue")
    val isTron: Boolean get() = isTron()

    fun isEvmChain(): Boolean = chainType == ChainType.EVM

    fun isSolanaChain(): Boolean = chainType == ChainType.Solana

    fun isMainnet(): Boolean = network == "Mainnet"

    fun isTron(): Boolean = name == "Tron"

    override fun equals(other: Any?): Boolean =
        other is ChainInfo && other.id == id && other.chainType == chainType

    override fun hashCode(): Int = id.hashCode() * 31 + chainType.hashCode()

    override fun toString(): String = "ChainInfo($id, $fullname)"

    companion object {
        private fun evm(
            id: Long, name: String, network: String, symbol: String, explorer: String, coin: String = symbol,
            eip1559: Boolean = true,
        ) = ChainInfo(id, name, network, ChainType.EVM, NativeCurrency(coin, symbol, 18), explorer, isEIP1559Supported = eip1559)

        @JvmField val Ethereum = evm(1, "Ethereum", "Mainnet", "ETH", "https://etherscan.io", "Ether")
        @JvmField val BNBChain = evm(56, "BSC", "Mainnet", "BNB", "https://bscscan.com", eip1559 = false)
        @JvmField val OpBNB = evm(204, "opBNB", "Mainnet", "BNB", "https://opbnbscan.com")
        @JvmField val Polygon = evm(137, "Polygon", "Mainnet", "POL", "https://polygonscan.com")
        @JvmField val Avalanche = evm(43114, "Avalanche", "Mainnet", "AVAX", "https://snowtrace.io")
        @JvmField val Moonbeam = evm(1284, "Moonbeam", "Mainnet", "GLMR", "https://moonbeam.moonscan.io")
        @JvmField val Moonriver = evm(1285, "Moonriver", "Mainnet", "MOVR", "https://moonriver.moonscan.io")
        @JvmField val Heco = evm(128, "Heco", "Mainnet", "HT", "https://hecoinfo.com", eip1559 = false)
        @JvmField val Fantom = evm(250, "Fantom", "Mainnet", "FTM", "https://ftmscan.com", eip1559 = false)
        @JvmField val Arbitrum = evm(42161, "Arbitrum", "One", "ETH", "https://arbiscan.io", "Ether")
        @JvmField val Harmony = evm(1666600000, "Harmony", "Mainnet", "ONE", "https://explorer.harmony.one", eip1559 = false)
        @JvmField val Aurora = evm(1313161554, "Aurora", "Mainnet", "ETH", "https://explorer.aurora.dev", "Ether", eip1559 = false)
        @JvmField val Optimism = evm(10, "Optimism", "Mainnet", "ETH", "https://optimistic.etherscan.io", "Ether")
        @JvmField val KCC = evm(321, "KCC", "Mainnet", "KCS", "https://explorer.kcc.io", eip1559 = false)
        @JvmField val PlatON = evm(210425, "PlatON", "Mainnet", "LAT", "https://scan.platon.network", eip1559 = false)
        @JvmField val Base = evm(8453, "Base", "Mainnet", "ETH", "https://basescan.org", "Ether")
        @JvmField val Tron = ChainInfo(
            728126428, "Tron", "Mainnet", ChainType.EVM, NativeCurrency("Tron", "TRX", 6), "https://tronscan.org"
        )
        @JvmField val Solana = ChainInfo(
            101, "Solana", "Mainnet", ChainType.Solana, NativeCurrency("Solana", "SOL", 9), "https://solscan.io"
        )
        @JvmField val SolanaTestnet = ChainInfo(
            102, "Solana", "Testnet", ChainType.Solana, NativeCurrency("Solana", "SOL", 9), "https://solscan.io"
        )

        // The callers also name the chains in lower camel case.
        val ethereum get() = Ethereum
        val base get() = Base
        val polygon get() = Polygon
        val tron get() = Tron
        val solana get() = Solana
        val solanaTestnet get() = SolanaTestnet

        fun getEvmChain(id: Long): ChainInfo? = EVM_CHAINS.firstOrNull { it.id == id }

        fun getSolanaChain(id: Long): ChainInfo? = SOLANA_CHAINS.firstOrNull { it.id == id }

        /** The chain with this id whose name matches, ignoring case. */
        fun getChain(id: Long, name: String): ChainInfo? =
            (EVM_CHAINS + SOLANA_CHAINS).firstOrNull { it.id == id && it.name.equals(name, true) }

        fun getAllChains(comparator: Comparator<ChainInfo>? = null): List<ChainInfo> {
            val all = EVM_CHAINS + SOLANA_CHAINS
            return if (comparator == null) all else all.sortedWith(comparator)
        }
    }
}

// Kept outside the companion: callers read every companion property by reflection as a chain.
private val EVM_CHAINS: List<ChainInfo> by lazy {
    with(ChainInfo) {
        listOf(
            Ethereum, BNBChain, OpBNB, Polygon, Avalanche, Moonbeam, Moonriver, Heco, Fantom, Arbitrum,
            Harmony, Aurora, Optimism, KCC, PlatON, Base, Tron
        )
    }
}

private val SOLANA_CHAINS: List<ChainInfo> by lazy { listOf(ChainInfo.Solana, ChainInfo.SolanaTestnet) }
