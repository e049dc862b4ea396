// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served here): the ffmpeg engine is a
// native library for Android devices and is not on this one, so every command ends in an error, reported
// on the main thread as the engine reports its results.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public final class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        Handler main = new Handler(Looper.getMainLooper());
        return Flowable.<RxFFmpegProgress>error(new UnsupportedOperationException("no ffmpeg engine on this device"))
                .observeOn(Schedulers.from(main::post));
    }
}
