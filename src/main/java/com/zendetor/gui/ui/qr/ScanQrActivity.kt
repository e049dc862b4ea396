/*
 * Runs a camera QR scanner and turns decoded text into one of three outcomes: a returned wallet
 * address, a WalletConnect session, or an error toast. initView reads the caller's ScanFrom extra
 * and sets the CodeScanner to decode once per preview. It also builds a mask image with a rounded
 * window. Decoded results are posted to the UI thread and passed to handleResult, which is public,
 * so other callers can feed it text too. onResume asks for camera permission each time and onStop
 * releases the scanner, so initView must set codeScanner before the activity stops.
 */
package com.zendetor.gui.ui.qr

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.Result
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.ext.setSafeOnClickListener
import com.zendetor.base.isTron
import com.zendetor.gui.EthUtils
import com.zendetor.gui.OpenConnectedSiteClick
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.ScanFrom
import com.zendetor.gui.ScanQrBinding
import com.zendetor.gui.ScanQrGalleryClickListener
import com.zendetor.gui.ScanQrPermissionCallback
import com.zendetor.gui.WalletAddressUtils
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.utils.ToastyUtil
import com.zendetor.walletconnect.ParticleWalletConnect

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.regex.Pattern

class ScanQrActivity : BaseActivity<ScanQrBinding>(R.layout.pn_activity_scan_qr) {

    /**
     * Defaults to NORMAL when the intent has no "from" extra; only HOME shows the tips and the
     * connected-site button, and only HOME allows WalletConnect handling.
     */
    var source: ScanFrom = ScanFrom.NORMAL
    lateinit var codeScanner: CodeScanner
    /**
     * When true, the next null or empty result shows one error toast and then clears the flag.
     */
    var scanErrorShown = false

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.translucent_all)
            .init()
        // The extra must be a ScanFrom; any other Serializable throws ClassCastException here.
        intent.getSerializableExtra("from")?.let { source = it as ScanFrom }
        if (source == ScanFrom.HOME) {
            // The connected-site button and the WalletConnect tip appear only when
            // isWalletConnectAvailable holds; otherwise the address tip resource is shown instead.
            binding.btConnectedSite.visibility = if (isWalletConnectAvailable()) View.VISIBLE else View.GONE
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.setText(
                if (isWalletConnectAvailable()) R.string.pn_qr_scan_tips
                else R.string.pn_qr_scan_address_tips
            )
        } else {
            binding.tvTips.visibility = View.GONE
            binding.btConnectedSite.visibility = View.GONE
        }

        codeScanner = CodeScanner(this, binding.scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // SINGLE stops decoding after one result, which is why handleResult and the tap handler
        // call startPreview to scan again.
        codeScanner.scanMode =
            ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true // Whether to enable auto focus or not
        codeScanner.isFlashEnabled = false // Whether to enable flash or not
        codeScanner.decodeCallback =
            DecodeCallback { result ->
                onDecoded(this, result)
            }
        // Camera and decode errors are swallowed, and this path does not restart the preview.
        codeScanner.errorCallback = ErrorCallback { ignoreError(it) }

        // Tapping the preview restarts decoding after a SINGLE-mode result has stopped it.
        binding.scannerView.setOnClickListener {
            restartPreview(
                this, it
            )
        }

        // Cut a rounded window out of the background and draw the QR frame over it
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val originalBackground = BitmapFactory.decodeResource(
            resources,
            R.drawable.pn_bg_qr
        )
        val backgroundBitmap = Bitmap.createScaledBitmap(
            originalBackground,
            screenWidth,
            screenHeight,
            true
        )
        val canvas = Canvas(backgroundBitmap)
        val qrBitmap = BitmapFactory.decodeResource(resources, R.drawable.pn_ic_qr_new)


        canvas.drawBitmap(backgroundBitmap, 0f, 0f, null)

        // The hole is 250 dp. At density 3 on a 1080x2400 screen, squareSize is 750 px, squareX is
        // 165 and squareY is 550, so the hole is centred horizontally and sits a third of the free
        // height from the top.
        val squareSize = (250 * resources.displayMetrics.density).toInt()
        val squareX = (screenWidth - squareSize) / 2f
        val squareY = (screenHeight - squareSize) / 3f

        val roundedBitmap =
            Bitmap.createBitmap(squareSize, squareSize, Bitmap.Config.ARGB_8888)
        val roundedCanvas = Canvas(roundedBitmap)

        val rectF = RectF(0f, 0f, squareSize.toFloat(), squareSize.toFloat())
        val paint = Paint()
        paint.isAntiAlias = true
        // Only this rect's alpha matters: drawn below with DST_OUT, it erases the background
        // wherever it is opaque, leaving a hole with 18 dp rounded corners.
        roundedCanvas.drawRoundRect(
            rectF,
            (18 * resources.displayMetrics.density).toInt().toFloat(),
            (18 * resources.displayMetrics.density).toInt().toFloat(),
            paint
        )

        val paintForTransparency = Paint()
        paintForTransparency.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        val resultBitmap = Bitmap.createBitmap(
            backgroundBitmap.width,
            backgroundBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val resultCanvas = Canvas(resultBitmap)

        // The background is copied first so the DST_OUT draw has pixels to erase; reversing the
        // order would leave no hole.
        resultCanvas.drawBitmap(backgroundBitmap, 0f, 0f, null)
        resultCanvas.drawBitmap(
            roundedBitmap,
            squareX,
            squareY,
            paintForTransparency
        )

        // The frame is 255 dp, 5 dp larger than the hole, and uses the same centring and one-third
        // rule. With the numbers above it is 765 px at (157.5, 545), so it overlaps the hole's
        // edges.
        val qrSize = (255 * resources.displayMetrics.density).toInt()
        val qrSizeY = (255 * resources.displayMetrics.density).toInt()
        val qrX = (backgroundBitmap.width.toFloat() - qrSize) / 2
        val qrY = (backgroundBitmap.height.toFloat() - qrSize) / 3
        val resizedQrBitmap =
            Bitmap.createScaledBitmap(qrBitmap, qrSize, qrSizeY, true)

        resultCanvas.drawBitmap(resizedQrBitmap, qrX, qrY, null)
        binding.ivMask.setImageBitmap(resultBitmap)
    }

    /**
     * Camera permission is requested on every resume, including returns from other screens; the
     * outcome goes to ScanQrPermissionCallback.
     */
    override fun onResume() {
        super.onResume()
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .request(
                ScanQrPermissionCallback(
                    this
                )
            )
    }

    /**
     * The camera is released before super.onStop. If initView never ran, the lateinit codeScanner
     * access throws here.
     */
    override fun onStop() {
        codeScanner.releaseResources()
        super.onStop()
    }

    companion object {

        private fun ignoreError(it: Throwable) {
            // ignore
        }

        /**
         * The decode callback may run off the main thread, so the result is re-posted to the UI
         * thread before handleResult touches views or finishes.
         */
        private fun onDecoded(activity: ScanQrActivity, result: Result) {
            activity.runOnUiThread {
                handleScanText(activity, result)
            }
        }

        private fun handleScanText(activity: ScanQrActivity, result: Result) {
            activity.handleResult(result.text)
        }

        private fun closeScreen(activity: ScanQrActivity, view: View) {
            activity.finish()
        }

        private fun restartPreview(activity: ScanQrActivity, view: View) {
            activity.codeScanner.startPreview()
        }

        /**
         * True only for a Particle wallet on an EVM chain with WalletConnect supported; it is
         * evaluated on each call, not cached.
         */
        @JvmStatic
        fun isWalletConnectAvailable(): Boolean {
            return WalletAddressUtils.isParticleWallet(ParticleWallet.wallet) &&
                    ParticleNetwork.getChainInfo().isEvmChain() &&
                    ParticleWallet.isSupportWalletConnect()
        }
    }

    override fun setListeners() {
        binding.ivBack.setOnClickListener { closeScreen(this, it) }
        binding.btScanPic.setSafeOnClickListener(ScanQrGalleryClickListener(this))
        binding.btConnectedSite.setSafeOnClickListener(OpenConnectedSiteClick(this))
    }

    /**
     * Tries three outcomes in order: return an address, start WalletConnect, or show an error and
     * rescan.
     */
    fun handleResult(scanResult: String?) {
        scanResult?.let {
            LogUtils.d("result:$it")
            // This takes the first 0x-plus-40-hex run, not followed by another hex digit, found
            // anywhere in the text, so a payment URI still yields the bare address. With no match,
            // the whole text is used.
            val rawAddress = "0x[0-9a-fA-F]{40}(?![0-9a-fA-F])".toRegex().find(it)?.value ?: it
            if ((EthUtils.isAddress(rawAddress) && ParticleNetwork.getChainInfo().isEvmChain() && !ParticleNetwork.getChainInfo()
                    .isTron()) ||
                (Pattern.matches(
                    "^[1-9A-HJ-NP-Za-km-z]{32,44}\$",
                    rawAddress
                ) && (ParticleNetwork.getChainInfo()
                    .isTron() || ParticleNetwork.getChainInfo().isSolanaChain()))
            ) {
                // The caller reads the address from the QR_SCAN_RESULT extra.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("QR_SCAN_RESULT", rawAddress)
                })
                finish()
            } else if (isWalletConnectAvailable() && ParticleWalletConnect.isWCUri(it) && source == ScanFrom.HOME) {
                ParticleWalletConnect.connect(it)
                finish()
            } else {
                // A non-null empty string skips this toast and is left to the flag check below.
                if (!TextUtils.isEmpty(it)) {
                    ToastyUtil.showError(getString(R.string.pn_qr_scan_error))
                    // Scanning resumes 500 ms later inside lifecycleScope, so it is cancelled if
                    // the activity is destroyed first; startPreview is needed because SINGLE mode
                    // stopped after this decode.
                    lifecycleScope.launch {
                        delay(500)
                        codeScanner.startPreview()
                    }
                }
            }
        }
        // report an empty result once when flagged
        if (scanErrorShown && TextUtils.isEmpty(scanResult)) {
            scanErrorShown = false
            ToastyUtil.showError(getString(R.string.pn_qr_scan_error))
        }
    }
}
