package com.zendetor.base.model

/** Ethereum JSON-RPC methods the wallet answers for dApps. */
enum class EVMRpcMethod(val value: String) {
    ETH_PERSONAL_SIGN("personal_sign"),
    ETH_SIGN_TYPE_DATA("eth_signTypedData"),
    ETH_SIGN_TYPE_DATA_V1("eth_signTypedData_v1"),
    ETH_SIGN_TYPE_DATA_V3("eth_signTypedData_v3"),
    ETH_SIGN_TYPE_DATA_V4("eth_signTypedData_v4"),
    ETH_SEND_TRANSACTION("eth_sendTransaction"),
    ETH_CHAINID("eth_chainId"),
    ETH_ACCOUNTS("eth_accounts"),
    ETH_REQUESTACCOUNTS("eth_requestAccounts"),
}

/** The WalletConnect namespace of EVM chains and the methods a session always offers. */
object Eth {
    const val chain = "eip155"
    val defaultMethods: List<String> = listOf(
        EVMRpcMethod.ETH_SEND_TRANSACTION.value,
        EVMRpcMethod.ETH_PERSONAL_SIGN.value,
        EVMRpcMethod.ETH_SIGN_TYPE_DATA.value,
        EVMRpcMethod.ETH_SIGN_TYPE_DATA_V4.value,
    )
}

/** The app as a WalletConnect peer presents itself. */
data class WCPeerMeta(
    val projectId: String,
    val name: String,
    val description: String,
    val url: String,
    val icons: String,
    val redirect: String? = null,
)
