// Stand-in for AlbumCameraRecorder's AlbumSetting (com.zhongjh.albumcamerarecorder.settings, not served
// here): asks for picking from the device's files.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter;
import com.zhongjh.common.enums.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AlbumSetting {
    final List<BaseFilter> filters = new ArrayList<>();
    Set<MimeType> mimeTypes;

    /** The flag (whether the album shares its selection with the preview) has no effect here. */
    public AlbumSetting(boolean shouldRestore) {
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** Numbering of the chosen thumbnails: the system picker has its own. */
    public AlbumSetting countable(boolean countable) {
        return this;
    }

    /** The original-size switch: picked files are always passed on unchanged. */
    public AlbumSetting originalEnable(boolean originalEnable) {
        return this;
    }

    public AlbumSetting addFilter(BaseFilter filter) {
        filters.add(filter);
        return this;
    }
}
