// Stand-in for the core types of the unpublished solanaj fork ("org.p2p.solanaj"): public keys, and a
// wire-format transaction that can be read, signed by an outside signer and written again.
// Signatures are checked with Bouncy Castle's Ed25519.
package org.p2p.solanaj.core

import java.io.ByteArrayOutputStream
import org.bouncycastle.math.ec.rfc8032.Ed25519
import org.p2p.solanaj.utils.crypto.Base58Utils

/** A transaction the wallet can hand to an adapter; [encode] gives its wire form as text. */
interface ITransactionData {
    fun encode(): String
}

class PublicKey(val bytes: ByteArray) {
    constructor(base58: String) : this(Base58Utils.decode(base58))

    init {
        require(bytes.size == LENGTH) { "public key must be $LENGTH bytes" }
    }

    fun toBase58(): String = Base58Utils.encode(bytes)

    override fun equals(other: Any?): Boolean = other is PublicKey && other.bytes.contentEquals(bytes)

    override fun hashCode(): Int = bytes.contentHashCode()

    override fun toString(): String = toBase58()

    companion object {
        const val LENGTH = 32
    }
}

/** What [Transaction.serialize] checks first. */
data class SerializeConfig(val requireAllSignatures: Boolean = true, val verifySignatures: Boolean = true)

/** A compiled message: the bytes that every signer signs. */
class Message internal constructor(private val bytes: ByteArray, val accountKeys: List<PublicKey>, val numRequiredSignatures: Int) {
    fun serialize(): ByteArray = bytes.copyOf()
}

class Transaction private constructor(private val message: Message, private val signatures: MutableList<ByteArray>) {

    fun compileMessage(): Message = message

    /** Puts [signature] in the slot of [pubkey], which must be one of the message's signers. */
    fun addSignature(pubkey: PublicKey, signature: ByteArray) {
        require(signature.size == SIGNATURE_LENGTH) { "signature must be $SIGNATURE_LENGTH bytes" }
        val index = message.accountKeys.indexOf(pubkey)
        require(index in 0 until message.numRequiredSignatures) { "$pubkey is not a signer of this transaction" }
        signatures[index] = signature.copyOf()
    }

    fun serialize(config: SerializeConfig = SerializeConfig()): ByteArray {
        val messageBytes = message.serialize()
        signatures.forEachIndexed { i, sig ->
            val empty = sig.all { it.toInt() == 0 }
            if (empty) {
                check(!config.requireAllSignatures) { "missing signature for ${message.accountKeys[i]}" }
            } else if (config.verifySignatures) {
                check(Ed25519.verify(sig, 0, message.accountKeys[i].bytes, 0, messageBytes, 0, messageBytes.size)) {
                    "signature verification failed for ${message.accountKeys[i]}"
                }
            }
        }
        val out = ByteArrayOutputStream()
        writeCompactU16(out, signatures.size)
        signatures.forEach { out.write(it) }
        out.write(messageBytes)
        return out.toByteArray()
    }

    companion object {
        const val SIGNATURE_LENGTH = 64

        /** Reads a transaction in wire format: signatures, then a legacy or versioned message. */
        fun from(bytes: ByteArray): Transaction {
            val cursor = intArrayOf(0)
            val sigCount = readCompactU16(bytes, cursor)
            val signatures = MutableList(sigCount) {
                val start = cursor[0]
                cursor[0] += SIGNATURE_LENGTH
                bytes.copyOfRange(start, start + SIGNATURE_LENGTH)
            }
            val messageStart = cursor[0]
            // A versioned message starts with 0x80 | version before the header.
            if (bytes[cursor[0]].toInt() and 0x80 != 0) cursor[0]++
            val numRequiredSignatures = bytes[cursor[0]].toInt() and 0xff
            cursor[0] += 3
            val keyCount = readCompactU16(bytes, cursor)
            val keys = List(keyCount) {
                val start = cursor[0]
                cursor[0] += PublicKey.LENGTH
                PublicKey(bytes.copyOfRange(start, start + PublicKey.LENGTH))
            }
            require(sigCount == numRequiredSignatures) { "signature count does not match the message header" }
            val message = Message(bytes.copyOfRange(messageStart, bytes.size), keys, numRequiredSignatures)
            return Transaction(message, signatures)
        }

        private fun readCompactU16(bytes: ByteArray, cursor: IntArray): Int {
            var value = 0
            var shift = 0
            while (true) {
                val b = bytes[cursor[0]++].toInt() and 0xff
                value = value or ((b and 0x7f) shl shift)
                if (b and 0x80 == 0) return value
                shift += 7
            }
        }

        private fun writeCompactU16(out: ByteArrayOutputStream, value: Int) {
            var rest = value
            while (true) {
                val b = rest and 0x7f
                rest = rest shr 7
                if (rest == 0) {
                    out.write(b)
                    return
                }
                out.write(b or 0x80)
            }
        }
    }
}
