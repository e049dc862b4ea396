/*
 * Shows one page of chat faces in a grid, picked by the index given to instance, and passes taps
 * on a face to onFaceClickListener, which must be set before any tap because it is lateinit. On
 * page 0 the list starts with an add icon that opens ManageFaceActivity. That page is rebuilt from
 * ChatFaceUtil when the activity returns RESULT_OK or when an "update_favorite_face" event
 * arrives. The fragment registers with the default EventBus in initView and unregisters in
 * onDestroy.
 */
package com.prinoren.app.chat.fragment

import android.app.Activity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.prinoren.app.R
import com.prinoren.app.base.BaseBindFragment
import com.prinoren.app.chat.ManageFaceActivity
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.databinding.FragmentFaceBinding
import com.prinoren.app.ext.newIntent
import com.prinoren.app.information.adapter.FaceAdapter
import com.prinoren.app.utils.ChatFaceUtil
import com.prinoren.app.utils.events.Event
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FaceFragment : BaseBindFragment() {

    private var bind:FragmentFaceBinding?=null

    private val faceIndex by lazy {
        // With no argument this is 0, the page that gets the add icon.
        arguments?.getInt(FACE_INDEX, 0) ?: 0
    }

    private val faceData by lazy {
        // The index must be within the size of getFaceList.
        ChatFaceUtil.getFaceList()[faceIndex]
    }


    lateinit var onFaceClickListener: (face: FaceBean.DataBean.FacesBean) -> Unit

    // Reloads the favourite faces after returning from the manage screen
    private val faceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The list mixes an Int drawable id with FacesBean items, and the click handler tells
            // them apart by type.
            val data = mutableListOf<Any>(
                if (isDay()) R.drawable.icon_face_add else R.drawable.icon_face_add_night
            )
            data.addAll(ChatFaceUtil.getFaceList()[0].faces)
            faceAdapter.setList(data)
        }
    }


    private val faceAdapter by lazy { FaceAdapter() }

    private  val eventBus = EventBus.getDefault()
    override fun initBinding() {
        bind = FragmentFaceBinding.inflate(layoutInflater)
    }

    override fun getRoot(): View? {
        return bind?.root
    }

    override fun initView() {

        eventBus.register(this)
        // For example, is_single of 0 gives 7 columns and any other value gives 5.
        val spanCount = if (faceData.is_single == 0) 7 else 5
        val layoutManager = GridLayoutManager(context, spanCount)
        val data = if (faceIndex == 0) {
            mutableListOf<Any>().apply {
                add(
                    0,
                    if (isDay()) R.drawable.icon_face_add else R.drawable.icon_face_add_night
                )
            }.apply { addAll(faceData.faces) }
        } else {
            faceData.faces
        }
        bind?.rvFace?.let { rvFace ->
            rvFace.layoutManager = layoutManager
            // The only Int item is the add icon, so tapping it opens the manager.
            faceAdapter.setOnItemClickListener { _, _, i ->
                when (val item = faceAdapter.data[i]) {
                    is Int -> activity?.let { faceLauncher.launch(it.newIntent(ManageFaceActivity::class.java)) }
                    is FaceBean.DataBean.FacesBean -> onFaceClickListener(item)
                }
            }
            faceAdapter.setList(data)
            rvFace.adapter = faceAdapter
        }
    }

    @Subscribe
    fun onEvent(event: Event) {
        // Pages other than 0 never show the favourites, so they ignore this event.
        if (faceIndex == 0 && event.type == "update_favorite_face") {
            val data = mutableListOf<Any>(
                if (isDay()) R.drawable.icon_face_add else R.drawable.icon_face_add_night
            )
            data.addAll(ChatFaceUtil.getFaceList()[0].faces)
            faceAdapter.setList(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus.unregister(this)
        bind = null
    }

    companion object {
        const val FACE_INDEX = "face_index"

        /**
         * The index is kept in the arguments and read lazily as faceIndex.
         */
        fun instance(index: Int) = FaceFragment().apply {
            arguments = bundleOf(FACE_INDEX to index)
        }
    }
}
