/*
 * Pairs each query kind with its lowercase string value, "account" or "tx".
 */
package com.zendetor.gui.utils

enum class QueryType(val value: String) {
    Account("account"),
    Tx("tx")
}
