// Stand-in for AdvancedLuban's OnCompressListener (me.shaohui.advancedluban, not served here).
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
