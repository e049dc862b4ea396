/*
 * UserInfo.getWallet matches wallet chain names to these names, ignoring case.
 */
package com.zendetor.base.model

enum class ChainType {
    EVM,
    Solana,
}
