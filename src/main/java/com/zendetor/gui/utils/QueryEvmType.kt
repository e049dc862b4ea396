/*
 * Pairs each EVM query kind with its lowercase string value, "address" or "tx".
 */
package com.zendetor.gui.utils

enum class QueryEvmType(val value: String) {
    Address("address"),
    Tx("tx")
}
