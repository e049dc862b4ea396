package com.zendetor.api.infrastructure.db.table

/** Whether a transaction sent from or received by the wallet, when that can be told. */
enum class TransInfoInOutStatus {
    SEND,
    RECEIVE,
    UNKNOWN,
}
