package com.zendetor.api.infrastructure.net.data.resp;

/** What the Solana service answers for a transfer it was asked to build. */
public class SerializeTransResult {
    private SerializedTransaction transaction;

    public SerializedTransaction getTransaction() {
        return transaction;
    }
}
