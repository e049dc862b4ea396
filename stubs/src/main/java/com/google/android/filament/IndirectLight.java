// Stand-in for Filament's IndirectLight (com.google.android.filament, not served here; Filament is a
// native renderer for Android devices): image-based light settings that nothing draws with here.
package com.google.android.filament;

public class IndirectLight {
    private float intensity = 30000f;

    public float getIntensity() {
        return intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
