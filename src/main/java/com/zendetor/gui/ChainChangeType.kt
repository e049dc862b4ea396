package com.zendetor.gui

/**
 * What the chain picker is opened for: changing the wallet's chain, or choosing a chain to swap on
 * (the swap list has no testnet toggle).
 */
enum class ChainChangeType {
    CHANGE,
    SWAP,
}
