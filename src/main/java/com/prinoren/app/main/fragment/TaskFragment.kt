/*
 * Displays lottery tasks in a vertical RecyclerView and reports taps on either of a row's two
 * status views to a listener. getInstance attaches the listener, the binding hooks inflate the
 * layout and wire up the shared adapter, and assigning taskList pushes the new list into that
 * adapter.
 */
package com.prinoren.app.main.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinoren.app.R
import com.prinoren.app.databinding.FragmentTaskBinding
import com.prinoren.app.main.BaseTaskFragment
import com.prinoren.app.main.adapter.TaskAdapter
import com.prinoren.app.main.entity.LotteryIndexResponse

class TaskFragment : BaseTaskFragment() {
    companion object {
        fun getInstance(listener: OnTaskClickListener): TaskFragment {
            val fragment = TaskFragment()
            fragment.onTaskClick = listener
            return fragment
        }
    }

    private var bind: FragmentTaskBinding? = null

    var taskList = listOf<LotteryIndexResponse.LotteryIndex.LotteryTask>()
        set(value) {
            field = value
            // The adapter is lazy, so assigning tasks before the view exists creates it early, and
            // initRecyclerView later attaches that same instance.
            taskAdapter.setList(taskList)
        }

    override fun initBinding() {
        bind = FragmentTaskBinding.inflate(layoutInflater)
    }

    override fun getRoot(): RecyclerView? {
        // Null until initBinding has run.
        return bind?.root
    }

    override fun initView() {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        bind?.rvTask?.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = taskAdapter
        }
    }

    val taskAdapter: TaskAdapter by lazy {
        TaskAdapter().apply {
            addChildClickViewIds(R.id.tv_status1, R.id.tv_status2)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_status1 || view.id == R.id.tv_status2) {
                    // Nothing happens when no listener was set; the item comes from the adapter's
                    // current list at the tapped position.
                    onTaskClick?.onTaskClick(
                        data[position],
                        position
                    )
                }
            }
        }
    }
}
