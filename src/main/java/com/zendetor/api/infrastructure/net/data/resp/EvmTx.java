package com.zendetor.api.infrastructure.net.data.resp;

/** A transaction a service prepared for the wallet to send: its target, call data and native value. */
public class EvmTx {
    private String to;
    private String data;
    private String value;

    public String getTo() {
        return to;
    }

    public String getData() {
        return data;
    }

    public String getValue() {
        return value;
    }
}
