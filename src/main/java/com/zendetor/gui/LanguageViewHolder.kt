/*
 * Holds a language row's label and selection icon, looked up once per holder so that binding
 * doesn't repeat findViewById.
 */
package com.zendetor.gui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val languageText: TextView = view.findViewById(R.id.tvLanguage)
    val selectIcon: ImageView = view.findViewById(R.id.ivSelectStatus)
}
