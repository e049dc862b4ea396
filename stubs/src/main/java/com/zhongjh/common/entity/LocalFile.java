// Stand-in for AlbumCameraRecorder's LocalFile (com.zhongjh.common.entity, not served here): one picked or
// captured file on the device.
package com.zhongjh.common.entity;

import android.net.Uri;

import com.zhongjh.common.enums.MimeType;

import java.io.File;

public class LocalFile {
    private String path;
    private String mimeType;
    private long size;
    /** Milliseconds; 0 for an image. */
    private long duration;

    public LocalFile(String path, String mimeType, long size, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file as a file: Uri, or null without a path. */
    public Uri getUri() {
        return path == null ? null : Uri.fromFile(new File(path));
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public MimeType getType() {
        return MimeType.find(mimeType, path);
    }
}
