package com.zendetor.api.infrastructure.db.table

/** The filter of a transaction history list. */
enum class TransStatus {
    ALL,
    IN,
    OUT,
    FAILED,
    SEND,
    RECEIVE,
}
