// Stand-in for AlbumCameraRecorder's ImageEngine (com.zhongjh.common.engine, not served here): the image
// loader the app hands to the picker. The stand-in's picker is the system's own, which draws its own
// thumbnails, so it asks the engine for nothing.
package com.zhongjh.common.engine;

public interface ImageEngine {
}
