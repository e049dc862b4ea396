package com.prinoren.app.chat.entity

/**
 * data is a non-null list; an empty list means no faces.
 */
class ManageFaceResponse(
        val code: String,
        val success: Boolean,
        val message: String,
        val data: List<FaceBean.DataBean.FacesBean>

)
