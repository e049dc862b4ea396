/*
 * Hosts the emoji panel: a swipe-disabled pager with one FaceFragment per face group, and a
 * horizontal tab strip that switches pages. Pages and tabs filter the groups the same way, taking
 * all groups when isShowSingle is set and only groups with is_single 0 otherwise, so tab n matches
 * page n. isShowSingle and onFaceClick must be set before initView, because the pager is built
 * there and every page forwards face taps to onFaceClick.
 */
package com.prinoren.app.chat.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.base.BaseViewPagerAdapter
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.databinding.FragmentFaceButtonBinding
import com.prinoren.app.information.adapter.FaceTabAdapter
import com.prinoren.app.utils.ChatFaceUtil

class FaceButtonFragment : BaseBindFragment() {
    private var bind: FragmentFaceButtonBinding? = null
    private val faceList = ChatFaceUtil.getFaceList()
    var isShowSingle = false

    private val viewPagerAdapter: BaseViewPagerAdapter by lazy {
        // index advances for every group, including skipped ones, so each page gets its group's
        // position in the full list; with is_single flags 0,1,0 and isShowSingle false, the pages
        // are instance(0) and instance(2).
        var index = 0
        val list = arrayListOf<BaseBindFragment>()
        faceList.forEach { bean ->
            if (isShowSingle) {
                val single = FaceFragment.instance(index)
                single.onFaceClickListener = { onFaceClick(it) }
                list.add(single)
            } else if (bean.is_single == 0) {
                val single = FaceFragment.instance(index)
                single.onFaceClickListener = { onFaceClick(it) }
                list.add(single)
            }
            index++
        }
        BaseViewPagerAdapter(requireActivity(), list)
    }

    lateinit var onFaceClick: (FaceBean.DataBean.FacesBean)->Unit

    override fun initBinding() {
        bind = FragmentFaceButtonBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View? {
        return bind?.root
    }

    override fun initView() {
        initViewPager()
        initRecyclerView()
    }

    private fun initViewPager() {
        bind?.viewPager?.apply {
            // Swiping is off, so the tab strip is the only way to change pages.
            isUserInputEnabled = false
            adapter = viewPagerAdapter
        }
    }

    private fun initRecyclerView() {
        val lm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val binding = bind ?: return
        binding.rvFace.apply {
            layoutManager = lm
            val faceTabAdapter = FaceTabAdapter()
            faceTabAdapter.setOnItemClickListener { _, _, position ->
                if (position == binding.viewPager.currentItem) {
                    return@setOnItemClickListener
                }
                faceTabAdapter.selectIndex = position
                binding.viewPager.setCurrentItem(position)
            }
            var list = if (isShowSingle) faceList else faceList.filter { it.is_single==0 }
            faceTabAdapter.setList(list)
            adapter = faceTabAdapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bind = null
    }
}
