// Stand-in for code-scanner (com.budiyev.android:code-scanner), which the registry does not serve. Written from
// the app's calls: shows the camera in a CodeScannerView (CameraX) and decodes its frames with ZXing.
package com.budiyev.android.codescanner

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CodeScanner(private val context: Context, private val scannerView: CodeScannerView) {

    companion object {
        const val CAMERA_BACK = -1
        const val CAMERA_FRONT = -2

        @JvmField
        val ALL_FORMATS: List<BarcodeFormat> = BarcodeFormat.values().toList()
    }

    var camera = CAMERA_BACK
    var formats: List<BarcodeFormat> = ALL_FORMATS
    var autoFocusMode = AutoFocusMode.SAFE
    var scanMode = ScanMode.SINGLE
    /** CameraX focuses continuously by itself; kept for the callers. */
    var isAutoFocusEnabled = true
    var isFlashEnabled = false
        set(value) {
            field = value
            boundCamera?.cameraControl?.enableTorch(value)
        }
    var decodeCallback: DecodeCallback? = null
    var errorCallback: ErrorCallback? = null

    private var provider: ProcessCameraProvider? = null
    private var boundCamera: Camera? = null
    private var executor: ExecutorService? = null
    @Volatile
    private var decoding = false

    /** Opens the camera into the view (once) and starts decoding frames. */
    fun startPreview() {
        decoding = scanMode != ScanMode.PREVIEW
        if (boundCamera != null) return
        try {
            val future = ProcessCameraProvider.getInstance(context)
            future.addListener({
                try {
                    bind(future.get())
                } catch (e: Exception) {
                    errorCallback?.onError(e)
                }
            }, ContextCompat.getMainExecutor(context))
        } catch (e: Exception) {
            errorCallback?.onError(e)
        }
    }

    private fun bind(cameraProvider: ProcessCameraProvider) {
        val owner = context as? LifecycleOwner ?: throw IllegalStateException("CodeScanner needs a LifecycleOwner context")
        provider = cameraProvider
        val preview = Preview.Builder().build().also { it.surfaceProvider = scannerView.previewView.surfaceProvider }
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        val reader = MultiFormatReader().apply {
            setHints(EnumMap<DecodeHintType, Any>(DecodeHintType::class.java).apply {
                put(DecodeHintType.POSSIBLE_FORMATS, formats)
            })
        }
        val worker = Executors.newSingleThreadExecutor().also { executor = it }
        analysis.setAnalyzer(worker) { image -> image.use { decode(reader, it) } }
        val selector = if (camera == CAMERA_FRONT) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
        cameraProvider.unbindAll()
        boundCamera = cameraProvider.bindToLifecycle(owner, selector, preview, analysis).also {
            it.cameraControl.enableTorch(isFlashEnabled)
        }
    }

    private fun decode(reader: MultiFormatReader, image: ImageProxy) {
        if (!decoding) return
        val plane = image.planes[0]
        val buffer = plane.buffer
        val bytes = ByteArray(buffer.remaining()).also { buffer.get(it) }
        val source = PlanarYUVLuminanceSource(
            bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false
        )
        try {
            val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            if (!decoding) return
            if (scanMode == ScanMode.SINGLE) decoding = false
            decodeCallback?.onDecoded(result)
        } catch (e: NotFoundException) {
            // no code in this frame
        } catch (e: ReaderException) {
            // unreadable frame
        } finally {
            reader.reset()
        }
    }

    /** Stops decoding and lets the camera go. */
    fun releaseResources() {
        decoding = false
        provider?.unbindAll()
        boundCamera = null
        executor?.shutdown()
        executor = null
    }
}
