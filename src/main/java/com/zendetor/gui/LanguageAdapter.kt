/*
 * Shows the list of languages and marks the one ParticleNetwork currently reports with a select
 * icon. On a row click it sets that language and redraws the owner's host list, so the mark moves
 * to the new language.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zendetor.base.LanguageEnum
import com.zendetor.base.ParticleNetwork

class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {

    var languages: List<LanguageEnum> = mutableListOf()

    var owner: LanguageItemClickListener? = null

    override fun getItemCount(): Int = languages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.pn_item_language, parent, false
        )
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        // Each bind compares against the live setting, so rebinding after a change is enough to
        // move the mark. GONE frees the row space that the icon takes.
        if (language == ParticleNetwork.getLanguage()) {
            holder.selectIcon.visibility = View.VISIBLE
        } else {
            holder.selectIcon.visibility = View.GONE
        }
        holder.languageText.text = language.value
        holder.itemView.setOnClickListener { view ->
            this.onLanguageItemClick(language, position, view)
        }
    }

    private fun onLanguageItemClick(language: LanguageEnum, position: Int, view: View?) {
        // With no owner set, a click does nothing, not even a language change.
        owner?.let {
            ParticleNetwork.setLanguage(language, true);
            // This refreshes the host's adapter rather than calling this adapter directly, so
            // every row there rebinds against the new language.
            it.host.languageAdapter.notifyDataSetChanged()
        }
    }
}
