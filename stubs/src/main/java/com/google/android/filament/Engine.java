// Stand-in for Filament's Engine (com.google.android.filament, not served here; Filament is a native
// renderer for Android devices): owns the handles of a viewer that draws nothing.
package com.google.android.filament;

public class Engine {
    private final LightManager lightManager = new LightManager();

    public LightManager getLightManager() {
        return lightManager;
    }

    public void destroyFence(Fence fence) {
    }
}
