package com.zendetor.api.infrastructure.net.data.resp;

/** One provider's swap quote on an EVM chain: who gives it, what it pays out and the gas it needs. */
public class QuoteInfoEVM {
    private String provider;
    private String fromTokenAmount;
    private String toTokenAmount;
    private String estimatedGas;

    public String getProvider() {
        return provider;
    }

    public String getFromTokenAmount() {
        return fromTokenAmount;
    }

    public String getToTokenAmount() {
        return toTokenAmount;
    }

    public String getEstimatedGas() {
        return estimatedGas;
    }
}
