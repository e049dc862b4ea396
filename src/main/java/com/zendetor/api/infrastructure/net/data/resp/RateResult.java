package com.zendetor.api.infrastructure.net.data.resp;

import java.util.ArrayList;
import java.util.List;

/** A token's prices, one per fiat currency asked for. */
public class RateResult {
    private String address;
    private List<Currency> currencies = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }
}
