package com.zendetor.api.infrastructure.net.data.resp;

import java.math.BigInteger;

/** A Solana account's balance in lamports. */
public class SolanaBalance {
    private BigInteger value = BigInteger.ZERO;

    public BigInteger getValue() {
        return value;
    }
}
