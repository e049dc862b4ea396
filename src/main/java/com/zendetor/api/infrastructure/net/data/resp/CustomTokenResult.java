package com.zendetor.api.infrastructure.net.data.resp;

/** A token found at an address, with the wallet's balance of it in base units. */
public class CustomTokenResult {
    private String address;
    private String symbol;
    private String name;
    private int decimals;
    private String image;
    private String amount;

    public String getAddress() {
        return address;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }
}
