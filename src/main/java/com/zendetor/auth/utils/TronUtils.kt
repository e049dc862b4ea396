// Stand-in for the Tron transaction builder of the vendor's sign-in service, which is not part of this
// build: a transaction the node already built (it carries its txID) passes through; none is built here.
package com.zendetor.auth.utils

import com.google.gson.JsonObject

object TronUtils {
    fun buildTransaction(transaction: JsonObject): JsonObject {
        check(transaction.has("txID")) { "building Tron transactions is not part of this build" }
        return transaction
    }
}
