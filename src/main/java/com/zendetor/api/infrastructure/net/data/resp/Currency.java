package com.zendetor.api.infrastructure.net.data.resp;

/** A token's price in one fiat currency ([type], e.g. "usd"). */
public class Currency {
    private String type;
    private double price;

    public String getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }
}
