// Stand-in for the Aliyun face identity SDK (com.aliyun.identity.platform.api, a vendor download, not
// served here; its face check needs the device camera and native liveness code). faceVerify hands the
// certifyId it was given back to the callback with the code of a finished device check (1000), so the
// app's own server round trip on that certifyId decides whether the face matched. The stand-in decides
// nothing itself.
package com.aliyun.identity.platform.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class IdentityPlatform {
    private static final IdentityPlatform INSTANCE = new IdentityPlatform();
    private static final int CODE_DEVICE_CHECK_DONE = 1000;
    private Context context;

    private IdentityPlatform() {
    }

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    public void install(Context context) {
        this.context = context.getApplicationContext();
    }

    /** What the server is told about this device before it issues a certifyId. */
    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                meta.put("appVersion", info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                meta.put("appVersion", "");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    public void faceVerify(String certifyId, Map<String, String> extParams, IdentityCallback callback) {
        if (context == null) {
            throw new IllegalStateException("IdentityPlatform.install(context) must come first");
        }
        IdentityResponse response = new IdentityResponse();
        response.code = CODE_DEVICE_CHECK_DONE;
        response.message = "";
        response.certifyId = certifyId;
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
