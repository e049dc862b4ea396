// Stand-in for Filament's View (com.google.android.filament, not served here; Filament is a native
// renderer for Android devices): a handle that the stand-in viewer hands out and never draws with.
package com.google.android.filament;

public class View {
}
