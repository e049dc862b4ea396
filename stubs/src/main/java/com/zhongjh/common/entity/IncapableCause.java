// Stand-in for AlbumCameraRecorder's IncapableCause (com.zhongjh.common.entity, not served here): why a
// filter refused a file, shown to the user.
package com.zhongjh.common.entity;

public class IncapableCause {
    private final String message;

    /** form picks how the album shows the message; the stand-in always shows a toast. */
    public IncapableCause(int form, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
