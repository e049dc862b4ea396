package com.zendetor.gui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 简单的 [RecyclerView.ViewHolder] 实现，直接接收 [View] 作为构造参数
 */
internal class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
