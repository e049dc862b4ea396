// Stand-in for AlbumCameraRecorder's CameraSetting (com.zhongjh.albumcamerarecorder.settings, not served
// here): asks for a photo or video from the device's camera.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public class CameraSetting {
    Set<MimeType> mimeTypes;
    /** Longest video in seconds; 0 for no limit. */
    int duration;

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public CameraSetting duration(int seconds) {
        this.duration = seconds;
        return this;
    }
}
