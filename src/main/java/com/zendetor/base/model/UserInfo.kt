package com.zendetor.base.model

data class SecurityAccount(
    val hasSetPaymentPassword: Boolean = false,
    val hasSetMasterPassword: Boolean = false,
    val email: String? = null,
    val phone: String? = null,
)

/** One chain's address of a signed-in user. */
data class UserWallet(
    val uuid: String? = null,
    val chainName: String,
    val publicAddress: String,
)

data class UserInfo(
    val uuid: String,
    val token: String,
    var wallets: List<UserWallet> = emptyList(),
    var securityAccount: SecurityAccount? = null,
) {
    /** The user's wallet on chains of [chainType]. */
    fun getWallet(chainType: ChainType): UserWallet? =
        wallets.firstOrNull { it.chainName.equals(chainType.name, ignoreCase = true) }
}

/** The smart (ERC-4337) account of an owner address. */
data class SmartAccountInfo(
    val eoaAddress: String,
    val smartAccountAddress: String,
    val isDeployed: Boolean,
    val name: String,
    val version: String,
)
