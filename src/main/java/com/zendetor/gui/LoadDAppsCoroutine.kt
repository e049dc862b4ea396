/*
 * Suspend extension that fills the browser fragment's popular DApps section from the API.
 */
package com.zendetor.gui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zendetor.gui.api.data.DAppsItem
import com.zendetor.gui.ui.browser.DAppBrowserFragment
import kotlinx.coroutines.launch

suspend fun DAppBrowserFragment.loadDApps()
{
    try {
        val list = ParticleApiClient.getDApps().let {
            // The empty check runs before filtering, so a non-empty list whose items all lack
            // current-chain support still shows the section with no entries.
            if (it.isEmpty()){
                binding.dappsLayout.setVisibility(View.GONE)
                return
            }
            binding.dappsLayout.setVisibility(View.VISIBLE)
            return@let it.filter {
                it.isSupportCurrChain
            }
        }
        val mAdapter = PopularDappAdapter(ArrayList(list))
        binding.dappsRecyclerView.setAdapter(mAdapter)
        // Clicking an item opens its link in the browser and saves it to search history in a
        // separate coroutine.
        mAdapter.setOnItemClickListener { adapter, v, position ->
            val item = adapter.getItem(position) as DAppsItem
            val link = item.link
            loadUrl(link)
            lifecycleScope.launch {
                saveSearchHistory(item)
            }
        }
    }catch (e: Exception){
        e.printStackTrace()
    }


}
