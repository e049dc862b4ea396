// Stand-in for Filament utils' ModelViewer (com.google.android.filament.utils, not served here; Filament
// is a native renderer for Android devices): a 3D model viewer on a SurfaceView that draws nothing. It
// takes the model and the touches and keeps the surface empty.
package com.google.android.filament.utils

import android.view.MotionEvent
import android.view.SurfaceView
import com.google.android.filament.Engine
import com.google.android.filament.Renderer
import com.google.android.filament.Scene
import com.google.android.filament.View
import com.google.android.filament.gltfio.Animator
import java.nio.Buffer

class ModelViewer(val surfaceView: SurfaceView) {
    val engine = Engine()
    val scene = Scene()
    val view = View()
    val renderer = Renderer()
    /** The sun light's entity; 0 is no entity. */
    val light: Int = 0
    /** Set once a model is loaded. */
    var animator: Animator? = null
        private set

    /** The model is taken but not parsed, as nothing draws it; its resources are not asked for. */
    fun loadModelGltf(buffer: Buffer, callback: (String) -> Any?) {
        animator = Animator()
    }

    fun transformToUnitCube() {
    }

    fun clearRootTransform() {
    }

    fun onTouchEvent(event: MotionEvent) {
    }

    fun render(frameTimeNanos: Long) {
    }
}
