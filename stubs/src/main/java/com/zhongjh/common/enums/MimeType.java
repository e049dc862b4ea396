// Stand-in for AlbumCameraRecorder's MimeType (com.zhongjh.common.enums, not served here): the media types
// the app lets users pick, with their file extensions.
package com.zhongjh.common.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This stub lists only eight image and video types. The library's enum also has more, including
 * audio types, so ofAll here covers no audio.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp"),
    MP4("video/mp4", "mp4", "m4v"),
    MKV("video/x-matroska", "mkv"),
    AVI("video/avi", "avi");

    private final String mimeTypeName;
    private final List<String> extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = Collections.unmodifiableList(Arrays.asList(extensions));
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    public boolean isImage() {
        return mimeTypeName.startsWith("image/");
    }

    public boolean isVideo() {
        return mimeTypeName.startsWith("video/");
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.of(MP4, MKV, AVI);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }

    /** The type of a file, by its mime type name or else by its extension; null when none fits. */
    public static MimeType find(String mimeTypeName, String fileName) {
        for (MimeType t : values()) {
            if (t.mimeTypeName.equalsIgnoreCase(String.valueOf(mimeTypeName))) {
                return t;
            }
        }
        String name = String.valueOf(fileName).toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1);
        for (MimeType t : values()) {
            if (t.extensions.contains(ext)) {
                return t;
            }
        }
        return null;
    }
}
