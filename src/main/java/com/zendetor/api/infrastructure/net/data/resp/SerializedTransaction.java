package com.zendetor.api.infrastructure.net.data.resp;

/** A Solana transaction as the service built it, base58-serialized for signing. */
public class SerializedTransaction {
    private String serialized;

    public String getSerialized() {
        return serialized;
    }
}
