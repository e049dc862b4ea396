package com.zendetor.gui.ui.browser

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

/** Hosts the dApp browser, opened on the "URL" extra. */
class DAppBrowserActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(container.id, DAppBrowserFragment().apply { arguments = bundleOf("URL" to intent.getStringExtra("URL")) })
                .commit()
        }
    }

    companion object {
        /** Whether an approved dApp session is kept for the next visit. */
        var rememberSession = false
    }
}
