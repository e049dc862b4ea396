/*
 * Opens the album or camera picker, either for one image or for mixed media. For mixed picks it
 * calls the caller's action twice: first at once with PLACEHOLDER and the raw selection, then with
 * UPLOAD after every item has been judged. Large videos with a high bitrate are re-encoded with
 * FFmpeg into VIDEO_COMPRESS_CACHE, and all other items pass through unchanged. Running encodes
 * are tracked in subscribeList, so cancelCompress can stop them and delete their output.
 * sizeConvert and videoTimeConvert are standalone helpers, and VideoFilter keeps oversized videos
 * from being picked in the album.
 */
package com.prinoren.app.utils

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.FileUtils
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.ext.stripZeroStringNoFormat
import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting
import com.zhongjh.albumcamerarecorder.settings.CameraSetting
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting
import com.zhongjh.common.entity.IncapableCause
import com.zhongjh.common.entity.LocalFile
import com.zhongjh.common.entity.MultiMedia
import com.zhongjh.common.entity.SaveStrategy
import com.zhongjh.common.enums.MimeType
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.math.BigDecimal

class VideoUtil private constructor() {
    companion object {
        /**
         * Evaluated when the companion is first used, so App.mContext must already be set by then.
         */
        val VIDEO_COMPRESS_CACHE = "${App.mContext.cacheDir.absolutePath}/videoCompress"

        // 选择类型
        const val UPLOAD = 0
        /**
         * Second argument of the mixed-pick callbacks: PLACEHOLDER marks the unprocessed
         * selection, and UPLOAD marks the final list after compression.
         */
        const val PLACEHOLDER = 1

        /**
         * Limit handed to VideoFilter; any larger video cannot be picked in the album.
         */
        private const val VIDEO_MAX_SIZE = 150 * 1024 * 1024L // 最大150M
        /**
         * Videos at or below this size skip the bitrate check and are returned untouched.
         */
        private const val VIDEO_MIN_SIZE = 35 * 1024 * 1024L // 最大35M直接上传
        /**
         * Bitrate ceiling in bits per second (5,242,880); a video at or below it is not
         * re-encoded.
         */
        private const val VIDEO_MIN_BITRATE = 5 * 1024 * 1024

        private val mimeTypeSet = MimeType.of(
            MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP,
            MimeType.MP4, MimeType.MKV, MimeType.AVI
        )
        /**
         * Holds the output path and subscriber of each encode that has started and has not yet
         * finished or failed; removeCompress drops single entries and cancelCompress drops them
         * all.
         */
        private val subscribeList = mutableListOf<Pair<String, RxFFmpegSubscriber>>()

        /**
         * Picks a single image from the album; the callback gets the picker's list with no
         * compression step.
         */
        fun selectImage(activity: Activity, action: (List<LocalFile>) -> Unit) {
            MultiMediaSetting.from(activity)
                .choose(MimeType.ofImage())
                .albumSetting(AlbumSetting(false))
                .allStrategy(SaveStrategy(true, "com.prinoren.app.factory.provider", "yibi"))
                .imageEngine(GlideEngine.getInstance())
                .maxSelectablePerMediaType(1, 1, 0, 0, 0, 0, 0)
                .forResult(getResultCallBack {
                    action(it)
                })
        }

        /**
         * 选择图片视频，并且返回压缩后文件
         */
        fun selectImageAndVideo(activity: Activity, action: (List<LocalFile>, Int) -> Unit) {
            MultiMediaSetting.from(activity)
                .choose(mimeTypeSet)
                .albumSetting(
                    AlbumSetting(false).mimeTypeSet(mimeTypeSet)
                        .addFilter(VideoFilter(VIDEO_MAX_SIZE))
                        .countable(false)
                        .originalEnable(false)
                )
                .allStrategy(SaveStrategy(true, "com.prinoren.app.factory.provider", "yibi"))
                .imageEngine(GlideEngine.getInstance())
                .maxSelectablePerMediaType(9, 9, 9, 0,0, 0, 0)
                .forResult(getResultCallBack {
                    // The caller gets the unprocessed selection first, then videoCompress calls
                    // the same action again with UPLOAD.
                    action(it, PLACEHOLDER)
                    videoCompress(it, action)
                })
        }

        /**
         * Camera counterpart of selectImageAndVideo, with recording limited by CameraSetting
         * duration(60); results go through the same PLACEHOLDER-then-UPLOAD sequence.
         */
        fun takeImageAndVideo(activity: Activity, action: (List<LocalFile>, Int) -> Unit) {
            MultiMediaSetting.from(activity)
                .choose(MimeType.ofAll())
                .cameraSetting(CameraSetting().mimeTypeSet(MimeType.ofAll()).duration(60))
                .allStrategy(SaveStrategy(true, "com.prinoren.app.factory.provider", "yibi"))
                .maxSelectablePerMediaType(1, 1, 1, 0,0, 0, 0)
                .forResult(getResultCallBack {
                    action(it, PLACEHOLDER)
                    videoCompress(it, action)
                })
        }

        /**
         * Disposes every tracked encode and deletes its output file, which may be incomplete, then
         * empties the list.
         */
        fun cancelCompress() {
            subscribeList.forEach {
                it.second.dispose()
                val path = it.first
                if (FileUtils.isFileExists(path)) {
                    FileUtils.delete(path)
                }
            }
            subscribeList.clear()
        }

        /**
         * Decides for each item whether to re-encode it and calls checkUpload after each decision.
         * The FFmpeg callbacks capture succeedCount and failedCount, so encodes that end later
         * keep adding to the same totals. The UPLOAD call comes from whichever decision brings the
         * sum up to the list size. An empty list never reaches checkUpload, so in that case no
         * UPLOAD call is made.
         */
        private fun videoCompress(resultList: List<LocalFile>, action: (List<LocalFile>, Int) -> Unit) {
            var succeedCount = 0
            var failedCount = 0
            // Starts as a copy of the input, so an item that skips or fails compression is still
            // present at its own index in the final list.
            val valueList = Array(resultList.size) {
                resultList[it]
            }

            resultList.forEachIndexed { index, item ->
                if (item.isVideo()) {
                    // A video with no path cannot be read, so it counts as done and stays
                    // unchanged.
                    if (item.path == null) {
                        succeedCount++
                        valueList[index] = item
                        checkUpload(succeedCount, failedCount, valueList, action)
                    } else {
                        val videoFile = File(item.path)

                        val cacheDir = File(VIDEO_COMPRESS_CACHE)
                        // mkdir creates only the videoCompress folder itself; its parent is the
                        // app cache directory.
                        if (!cacheDir.exists()) cacheDir.mkdir()
                        // The output takes the source file's name, so a source named a.mp4 is
                        // written to videoCompress/a.mp4.
                        val compressFilePath = "${VIDEO_COMPRESS_CACHE}/${videoFile.name}"

                        // If that output file already exists, the item counts as done but keeps
                        // its own path rather than the cached one.
                        if (item.size <= VIDEO_MIN_SIZE || FileUtils.isFileExists(compressFilePath)) {
                            succeedCount++
                            valueList[index] = item
                            checkUpload(succeedCount, failedCount, valueList, action)
                        } else {
                            // bps =file size * 8 / time
                            val metaRetriever = MediaMetadataRetriever()
                            val bitrate = try {
                                metaRetriever.setDataSource(item.path)
                                // Missing bitrate metadata becomes 0 and therefore falls into the
                                // no-compression branch.
                                metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)?.toLong() ?: 0L
                            } finally {
                                // Released in finally so the retriever is freed even when
                                // setDataSource throws; that exception still propagates out of
                                // videoCompress.
                                metaRetriever.release()
                            }
                            if (bitrate <= VIDEO_MIN_BITRATE) {
                                // 码率不高，不执行压缩
                                succeedCount++
                                valueList[index] = item
                                checkUpload(succeedCount, failedCount, valueList, action)
                            } else {
                                // -y overwrites the output, -b 2097K sets the target bitrate, -r
                                // 30 sets the frame rate, and libx264 with the superfast preset
                                // does the encoding.
                                val command = arrayOf("ffmpeg", "-y", "-i", videoFile.path,
                                        "-b", "2097K", "-r", "30", "-vcodec", "libx264", "-preset", "superfast", compressFilePath)

                                val subscriber = object : RxFFmpegSubscriber() {
                                    override fun onFinish() {
                                        // Drops the finished encode from tracking, then points the
                                        // item at the compressed file before storing it back in
                                        // valueList.
                                        succeedCount++
                                        removeCompress(compressFilePath)
                                        item.path = compressFilePath
                                        valueList[index] = item
                                        checkUpload(succeedCount, failedCount, valueList, action)
                                    }

                                    override fun onCancel() {
                                    }

                                    override fun onProgress(progress: Int, progressTime: Long) {
                                    }

                                    // A failed encode still counts toward completion; its slot in
                                    // valueList keeps the original item, so UPLOAD delivers the
                                    // uncompressed video.
                                    override fun onError(message: String) {
                                        failedCount++
                                        removeCompress(compressFilePath)
                                        checkUpload(succeedCount, failedCount, valueList, action)
                                    }
                                }
                                RxFFmpegInvoke.getInstance()
                                    .runCommandRxJava(command)
                                    .subscribe(subscriber)

                                // Added after subscribing, so cancelCompress can dispose this
                                // encode and delete its output.
                                subscribeList.add(Pair(compressFilePath, subscriber))
                            }
                        }
                    }
                } else {
                    succeedCount++
                    valueList[index] = item
                    checkUpload(succeedCount, failedCount, valueList, action)
                }
            }
        }

        private fun checkUpload(succeedCount: Int, failedCount: Int, valueList: Array<LocalFile>, action: (List<LocalFile>, Int) -> Unit) {
            // Example: with three items, two passed through during the loop and one still
            // encoding, the sum is 2 until onFinish or onError raises it to 3, which triggers the
            // single UPLOAD call.
            if (valueList.size == succeedCount + failedCount) {
                action(valueList.toList(), UPLOAD)
            }
        }

        private fun removeCompress(path: String) {
            subscribeList.find { it.first == path }?.let {
                subscribeList.remove(it)
            }
        }

        /**
         * Only the final result is forwarded; results delivered from the preview screen are
         * ignored.
         */
        private fun getResultCallBack(action: (List<LocalFile>) -> Unit) = object : OnResultCallbackListener {
            override fun onResult(result: List<LocalFile>) {
                action(result)
            }

            override fun onResultFromPreview(result: List<MultiMedia>, apply: Boolean) {
            }
        }

        fun sizeConvert(path: String): Pair<Int, Int> {
            val meta = MediaMetadataRetriever()
            val rotation: Int
            val width: Int
            val height: Int
            try {
                meta.setDataSource(path)
                rotation = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
                width = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                height = meta.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
            } finally {
                meta.release()
            }

            // Any rotation other than 0 or 180 swaps the pair; for example, a 1920×1080 stream
            // with rotation 90 returns (1080, 1920). Missing metadata yields 0 for that value.
            return if (rotation != 0 && rotation != 180) (height to width) else (width to height)
        }

        /**
         * Example: 3725 gives min 1, ss 2 and s 5, so the result is 1:02:05; 125 gives min 0, so
         * the result is 02:05, with no leading field.
         */
        fun videoTimeConvert(time: Int): String {
            val min = time / 3600
            val ss = time % 3600 / 60
            val s = time % 60

            return if (min == 0) {
                "%02d:%02d".format(ss, s)
            } else {
                "%d:%02d:%02d".format(min, ss, s)
            }
        }
    }

    /**
     * Album filter that rejects videos larger than maxSize; other media types fall outside
     * constraintTypes and are left alone.
     */
    class VideoFilter(private val maxSize: Long) : BaseFilter() {

        override fun constraintTypes(): Set<MimeType> = MimeType.ofVideo()

        /**
         * Returns null to allow the item. Otherwise it returns an IncapableCause whose message
         * fills video_too_large with the first value of DocumentUtil.getFileSize for maxSize,
         * passed through BigDecimal and stripZeroStringNoFormat.
         */
        override fun filter(context: Context, item: MultiMedia): IncapableCause? = if (
            needFiltering(context, item) && item.size > maxSize
        ) {
            val s = BigDecimal(DocumentUtil.getFileSize(maxSize).first.toDouble().toString()).stripZeroStringNoFormat()
            IncapableCause(
                1,
                context.getString(R.string.video_too_large, s)
            )
        } else {
            null
        }
    }
}
