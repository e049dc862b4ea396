// Stand-in for Filament utils' AutomationEngine (com.google.android.filament.utils, not served here): the
// viewer settings the app reads, and the handles it hands over.
package com.google.android.filament.utils;

import com.google.android.filament.IndirectLight;
import com.google.android.filament.LightManager;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.google.android.filament.View;

public class AutomationEngine {
    private final ViewerOptions viewerOptions = new ViewerOptions();

    public ViewerOptions getViewerOptions() {
        return viewerOptions;
    }

    public static class ViewerOptions {
        /** Fit a loaded model into a unit cube. */
        public boolean autoScaleEnabled = true;
    }

    public static class ViewerContent {
        public View view;
        public Renderer renderer;
        public Scene scene;
        public LightManager lightManager;
        public int sunlight;
        public IndirectLight indirectLight;
    }
}
