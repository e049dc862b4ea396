package com.zendetor.api.infrastructure.net.data.resp;

/** A swap the service built: the transaction that performs it. */
public class ParticleGetSwapResp {
    private EvmTx tx;

    public EvmTx getTx() {
        return tx;
    }
}
