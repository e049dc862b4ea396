// Stand-in for Filament utils' KTXLoader (com.google.android.filament.utils, not served here): makes the
// light and sky objects from KTX buffers; the stand-in viewer draws neither.
package com.google.android.filament.utils

import com.google.android.filament.Engine
import com.google.android.filament.IndirectLight
import com.google.android.filament.Skybox
import java.nio.Buffer

object KTXLoader {
    fun createIndirectLight(engine: Engine, buffer: Buffer): IndirectLight = IndirectLight()

    fun createSkybox(engine: Engine, buffer: Buffer): Skybox = Skybox()
}
