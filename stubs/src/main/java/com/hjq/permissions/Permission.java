// Stand-in for XXPermissions' Permission names (com.hjq.permissions, not served here).
package com.hjq.permissions;

public final class Permission {
    public static final String CAMERA = "android.permission.CAMERA";

    private Permission() {
    }
}
