/*
 * Four version constants, V1 through V4Unique, with no fields or behavior.
 */
package com.zendetor.network

enum class SignTypedDataVersion {
    V1, V3, V4, V4Unique
}
