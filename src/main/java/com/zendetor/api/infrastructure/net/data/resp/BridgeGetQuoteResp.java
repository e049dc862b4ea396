package com.zendetor.api.infrastructure.net.data.resp;

/** A bridge quote: what leaves one chain, what arrives on the other, the gas and the transaction to send. */
public class BridgeGetQuoteResp {
    private long fromChainId;
    private BridgeGetQuoteToken fromToken;
    private String fromTokenAmount;
    private BridgeGetQuoteToken toToken;
    private String toTokenAmount;
    private String estimatedGas;
    private EvmTx tx;

    public long getFromChainId() {
        return fromChainId;
    }

    public BridgeGetQuoteToken getFromToken() {
        return fromToken;
    }

    public String getFromTokenAmount() {
        return fromTokenAmount;
    }

    public BridgeGetQuoteToken getToToken() {
        return toToken;
    }

    public String getToTokenAmount() {
        return toTokenAmount;
    }

    public String getEstimatedGas() {
        return estimatedGas;
    }

    public EvmTx getTx() {
        return tx;
    }
}
