// Stand-in for AlbumCameraRecorder's MultiMediaSetting (com.zhongjh.albumcamerarecorder.settings, not
// served here): starts a pick for an activity.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public final class MultiMediaSetting {
    private final Activity activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = activity;
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(activity, mimeTypes);
    }
}
