/*
 * Holds one token the bridge can carry. Every field is fixed by the constructor except amount,
 * which setAmount replaces once the wallet's balance is known; price stays as constructed.
 */
package com.zendetor.api.infrastructure.net.data.resp;

import java.math.BigInteger;

/** A token the bridge carries from a chain, with the wallet's balance and its price once filled in. */
public class BridgeSupportedToken {
    private String address;
    private int decimals;
    private String name;
    private String symbol;
    private String logoURI;
    private long chainId;
    /**
     * The constructor always overwrites this ZERO with its argument, so passing null there leaves
     * amount null.
     */
    private BigInteger amount = BigInteger.ZERO;
    private double price;

    public BridgeSupportedToken(String address, int decimals, String name, String symbol, String logoURI,
                                long chainId, BigInteger amount, double price) {
        this.address = address;
        this.decimals = decimals;
        this.name = name;
        this.symbol = symbol;
        this.logoURI = logoURI;
        this.chainId = chainId;
        this.amount = amount;
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getLogoURI() {
        return logoURI;
    }

    public long getChainId() {
        return chainId;
    }

    public BigInteger getAmount() {
        return amount;
    }

    /**
     * The only mutator; it stores whatever it is given, null included.
     */
    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    public double getPrice() {
        return price;
    }
}
