/*
 * Names kinds of key-value entries, and each constant carries the fixed string used for it.
 */
package com.zendetor.api.infrastructure.db.dao

enum class KVType(val value: String) {
    SearchHistory("search_history"),
    DeepBrowserApprovedAddress("deep_browser_approved_address"),
    HasSetPaymentPassword("has_set_payment_password"),
    DappApprovedSessionId("dapp_approved_sessionid")
}
