// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served here).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The granted ones; all is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; doNotAskAgain is true when the system will no longer show its dialog for them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
