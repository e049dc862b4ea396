// Stand-in for ShimmerRecyclerView (com.todkars:shimmer-recyclerview), which the registry does not serve; the app
// only places it in a layout and never shows its shimmer, so it is a plain RecyclerView.
package com.todkars.shimmer

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class ShimmerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
