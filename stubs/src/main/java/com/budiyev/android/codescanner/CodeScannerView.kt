// Stand-in for code-scanner (com.budiyev.android:code-scanner), which the registry does not serve: the view the
// camera preview shows in (a CameraX PreviewView).
package com.budiyev.android.codescanner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.view.PreviewView

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val previewView = PreviewView(context).also {
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
