// Stand-in for Filament's Fence (com.google.android.filament, not served here; Filament is a native
// renderer for Android devices): with no GPU work queued, a fence is always passed.
package com.google.android.filament;

public class Fence {
    public enum Mode {
        FLUSH, DONT_FLUSH
    }

    public enum FenceStatus {
        ERROR, CONDITION_SATISFIED, TIMEOUT_EXPIRED
    }

    public FenceStatus wait(Mode mode, long timeoutNanos) {
        return FenceStatus.CONDITION_SATISFIED;
    }
}
