package com.zendetor.mpc.data

/** Bytes as the signing service writes them in JSON: a list of unsigned byte values. */
data class ByteData(val bytes: List<Int>) {
    fun toByteArray(): ByteArray = ByteArray(bytes.size) { bytes[it].toByte() }
}
