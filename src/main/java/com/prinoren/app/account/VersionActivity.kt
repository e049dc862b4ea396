/*
 * Shows the installed version name and, when a version response has been cached under
 * "version_data", the latest version row. That row is hidden when nothing is cached. The cached
 * text is decoded into AppVersionResponse, and its apkUrl is kept in url. Clicking the row opens
 * that url through toWeb.
 */
package com.prinoren.app.account

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindActivity
import com.prinoren.app.databinding.ActivityVersionBinding
import com.prinoren.app.ext.defaultBackIcon
import com.prinoren.app.ext.defaultTitleColor
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.toObject
import com.prinoren.app.ext.toWeb
import com.prinoren.app.main.entity.AppVersionResponse

class VersionActivity : BaseBindActivity() {
    private val binding by lazy { ActivityVersionBinding.inflate(layoutInflater) }
    override fun getRoot(): LinearLayout = binding.root
    override fun getTop(): View = binding.top
    /**
     * Read once, on first access in initView. An empty string means no version data has been
     * cached.
     */
    private val last by lazy { getSpString(this, "version_data") }
    /**
     * Chooses the same API-level overloads as SettingActivity, but without the fallback to "".
     */
    private val currentVersion by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                packageName,
                PackageManager.PackageInfoFlags.of(0)
            ).versionName
        } else {
            packageManager.getPackageInfo(packageName, 0).versionName
        }
    }
    /**
     * Stays empty unless the cached response carries data.
     */
    private var url = ""

    override fun initView() {
        initHeadView()
        binding.run {
            tvVersion.text = "V $currentVersion"
            if (last.isEmpty()) {
                lastVersion.visibility = View.GONE
            } else {
                lastVersion.visibility = View.VISIBLE
                val response = last.toObject<AppVersionResponse>(AppVersionResponse::class.java)
                // If data is null the row stays visible, but url remains "" and tvLastVersion
                // keeps its layout text.
                response.data?.let {
                    url = it.apkUrl
                    tvLastVersion.text = "V ${it.version}"
                }
            }
        }
    }

    override fun initListener() {
        binding.run {
            // Ignore clicks that follow the previous one within 2 seconds
            var lastClick = 0L
            lastVersion.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClick < 2000L) return@setOnClickListener
                lastClick = currentTimeMillis
                // Opens whatever url holds, which is the cached apkUrl or "" when the response had
                // no data.
                toWeb(url)
            }
        }
    }

    private fun initHeadView() {
        binding.headView.init(getString(R.string.version), defaultTitleColor, defaultBackIcon)
    }

}
