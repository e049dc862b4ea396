// Stand-in for AlbumCameraRecorder's MultiMedia (com.zhongjh.common.entity, not served here): a file as it
// is offered for selection, which filters judge.
package com.zhongjh.common.entity;

public class MultiMedia extends LocalFile {
    public MultiMedia(String path, String mimeType, long size, long duration) {
        super(path, mimeType, size, duration);
    }
}
