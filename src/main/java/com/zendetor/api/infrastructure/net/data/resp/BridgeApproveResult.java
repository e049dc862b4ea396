package com.zendetor.api.infrastructure.net.data.resp;

/** Whether the bridge may already move the token; when not, the approval transaction to send. */
public class BridgeApproveResult {
    private boolean approved;
    private EvmTx tx;

    public boolean getApproved() {
        return approved;
    }

    public EvmTx getTx() {
        return tx;
    }
}
