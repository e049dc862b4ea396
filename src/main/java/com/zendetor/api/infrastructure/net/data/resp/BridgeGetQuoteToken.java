package com.zendetor.api.infrastructure.net.data.resp;

/** One side of a bridge quote: the token and the chain it is on. */
public class BridgeGetQuoteToken {
    private String address;
    private long chainId;
    private int decimals;
    private String symbol;

    public String getAddress() {
        return address;
    }

    public long getChainId() {
        return chainId;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getSymbol() {
        return symbol;
    }
}
