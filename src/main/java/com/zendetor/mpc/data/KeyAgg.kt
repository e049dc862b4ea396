/*
 * Data class holding one ByteData value, apk, with generated equals and copy.
 */
package com.zendetor.mpc.data

data class KeyAgg(
    val apk: ByteData
)
