/*
 * Wraps TweetNaclFast box operations, passing keys and nonces as Base58 strings; getSharedBox
 * precomputes the shared key with a peer.
 */
package com.vellenor.adapter.tools

import com.iwebpp.crypto.TweetNaclFast
import com.zendetor.base.utils.Base58Utils

object TweetNacl {

    fun generateKeyPair(): PhantomKeyPair {
        val keyPair = TweetNaclFast.Box.keyPair()
        val publicKey = Base58Utils.encode(keyPair.publicKey)
        val secretKey = Base58Utils.encode(keyPair.secretKey)
        return PhantomKeyPair(publicKey, secretKey)
    }

    fun getBox(otherPublicKey: String, secretKey: String): TweetNaclFast.Box {
        return TweetNaclFast.Box(Base58Utils.decode(otherPublicKey), Base58Utils.decode(secretKey))
    }


    fun getNonce(): String {
        // 24 random bytes, the nonce length that NaCl box and secretbox use.
        val nonce = TweetNaclFast.randombytes(ByteArray(24), 24)
        return Base58Utils.encode(nonce)
    }

    fun getSharedBox(otherPublicKey: String, secretKey: String): TweetNaclFast.SecretBox {
        val box = getBox(otherPublicKey, secretKey);
        // before() derives the shared key once, so the SecretBox can encrypt without repeating the
        // key agreement.
        return TweetNaclFast.SecretBox(box.before())
    }



}
