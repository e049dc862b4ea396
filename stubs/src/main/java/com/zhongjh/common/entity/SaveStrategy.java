// Stand-in for AlbumCameraRecorder's SaveStrategy (com.zhongjh.common.entity, not served here): where a
// captured file is written (a folder under the app's external pictures) and the FileProvider authority
// that hands it to the camera.
package com.zhongjh.common.entity;

public class SaveStrategy {
    private final String authority;
    private final String directory;

    /** isPublic (also into the shared gallery) has no effect here. */
    public SaveStrategy(boolean isPublic, String authority, String directory) {
        this.authority = authority;
        this.directory = directory;
    }

    public String getAuthority() {
        return authority;
    }

    public String getDirectory() {
        return directory;
    }
}
