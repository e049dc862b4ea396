// Stand-in for TweetNaCl-java's TweetNaclFast (com.iwebpp.crypto, not served here): the NaCl box key pair
// and shared key the code asks for, handing the X25519 and Salsa20 work on to the served Bouncy Castle.
package com.iwebpp.crypto;

import org.bouncycastle.crypto.engines.Salsa20Engine;
import org.bouncycastle.math.ec.rfc7748.X25519;
import org.bouncycastle.util.Pack;

import java.security.SecureRandom;

public final class TweetNaclFast {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** "expand 32-byte k" as four little-endian words. */
    private static final int[] SIGMA = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574};

    private TweetNaclFast() {
    }

    public static byte[] randombytes(byte[] x, int len) {
        byte[] b = new byte[len];
        RANDOM.nextBytes(b);
        System.arraycopy(b, 0, x, 0, len);
        return x;
    }

    /** HSalsa20 of a 32-byte key and a 16-byte input: the core without its final addition. */
    static byte[] hsalsa20(byte[] key, byte[] in16) {
        int[] state = new int[16];
        state[0] = SIGMA[0];
        state[5] = SIGMA[1];
        state[10] = SIGMA[2];
        state[15] = SIGMA[3];
        for (int i = 0; i < 4; i++) {
            state[1 + i] = Pack.littleEndianToInt(key, 4 * i);
            state[11 + i] = Pack.littleEndianToInt(key, 16 + 4 * i);
            state[6 + i] = Pack.littleEndianToInt(in16, 4 * i);
        }
        int[] x = new int[16];
        Salsa20Engine.salsaCore(20, state, x);
        int[] words = {0, 5, 10, 15, 6, 7, 8, 9};
        byte[] out = new byte[32];
        for (int i = 0; i < 8; i++) {
            int w = words[i];
            Pack.intToLittleEndian(x[w] - state[w], out, 4 * i);
        }
        return out;
    }

    public static final class Box {
        private final byte[] theirPublicKey;
        private final byte[] mySecretKey;

        public Box(byte[] theirPublicKey, byte[] mySecretKey) {
            this.theirPublicKey = theirPublicKey;
            this.mySecretKey = mySecretKey;
        }

        /** A fresh Curve25519 key pair. */
        public static KeyPair keyPair() {
            KeyPair kp = new KeyPair();
            randombytes(kp.secretKey, 32);
            X25519.scalarMultBase(kp.secretKey, 0, kp.publicKey, 0);
            return kp;
        }

        /** The shared key (crypto_box_beforenm): HSalsa20 over the X25519 agreement. */
        public byte[] before() {
            byte[] shared = new byte[32];
            X25519.scalarMult(mySecretKey, 0, theirPublicKey, 0, shared, 0);
            return hsalsa20(shared, new byte[16]);
        }

        public static final class KeyPair {
            private final byte[] publicKey = new byte[32];
            private final byte[] secretKey = new byte[32];

            public byte[] getPublicKey() {
                return publicKey;
            }

            public byte[] getSecretKey() {
                return secretKey;
            }
        }
    }

    public static final class SecretBox {
        private final byte[] key;

        public SecretBox(byte[] key) {
            this.key = key;
        }
    }
}
