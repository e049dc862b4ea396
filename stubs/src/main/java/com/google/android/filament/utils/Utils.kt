// Stand-in for Filament utils' Utils (com.google.android.filament.utils, not served here): loads Filament's
// native libraries on a device; the stand-in has none to load.
package com.google.android.filament.utils

object Utils {
    fun init() {
    }
}
