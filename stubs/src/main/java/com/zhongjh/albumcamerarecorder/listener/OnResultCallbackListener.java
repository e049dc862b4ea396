// Stand-in for AlbumCameraRecorder's OnResultCallbackListener (com.zhongjh.albumcamerarecorder.listener,
// not served here).
package com.zhongjh.albumcamerarecorder.listener;

import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.MultiMedia;

import java.util.List;

public interface OnResultCallbackListener {
    void onResult(List<LocalFile> result);

    void onResultFromPreview(List<MultiMedia> result, boolean apply);
}
