// Stand-in for AlbumCameraRecorder's BaseFilter (com.zhongjh.albumcamerarecorder.album.filter, not served
// here): a rule that may refuse a file offered for selection.
package com.zhongjh.albumcamerarecorder.album.filter;

import android.content.Context;

import com.zhongjh.common.entity.IncapableCause;
import com.zhongjh.common.entity.MultiMedia;
import com.zhongjh.common.enums.MimeType;

import java.util.Set;

public abstract class BaseFilter {
    /** The types this filter judges. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null accepts the item. */
    public abstract IncapableCause filter(Context context, MultiMedia item);

    protected boolean needFiltering(Context context, MultiMedia item) {
        MimeType type = item.getType();
        return type != null && constraintTypes().contains(type);
    }
}
