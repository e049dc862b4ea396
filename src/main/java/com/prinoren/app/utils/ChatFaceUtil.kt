/*
 * Keeps an in-memory index of chat face images built from the face list stored as JSON under the
 * "face_data" preference, and draws those faces into edit fields, text views and image views.
 * handleFaceData fills altMap (alt or group id to group title) and faceMap (alt to face bean,
 * group id to thumbnail URL), and both maps are rebuilt from preferences whenever they are found
 * empty. Each title has its own MMKV store that maps an alt to the path of a local copy of its
 * image, and a separate version store clears that title store when a group's version changes.
 * Drawing first tries the recorded file; with no recorded path, or when Glide cannot load the
 * file, the image is downloaded from its URL, copied into a "face" directory, recorded and then
 * shown.
 */
package com.prinoren.app.utils

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.style.ImageSpan
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.util.ImageDownloadTarget
import com.tencent.mmkv.MMKV
import com.prinoren.app.App
import com.prinoren.app.R
import com.prinoren.app.chat.entity.FaceBean
import com.prinoren.app.ext.getSpString
import com.prinoren.app.ext.saveSpString
import com.prinoren.app.ext.toJson
import com.prinoren.app.information.custom.CenterImageSpan
import java.io.File

/**
 * The private constructor leaves the companion object as the only entry point, so all state below
 * is shared by every caller in the process.
 */
class ChatFaceUtil private constructor() {

    companion object {

        private const val FACE_VERSION = "face_version"

        /**
         * Maps each group title, or FAVORITE, to the version last seen for it; a change in that
         * version is what clears the title's path store in handleFaceData.
         */
        private val cacheVersionMap = MMKV.mmkvWithID(FACE_VERSION)

        /**
         * Holds alt to group title, plus each group id to its title; a null lookup is how the
         * drawing methods recognise an unknown alt.
         */
        private val altMap: MutableMap<String, String> = mutableMapOf()

        /**
         * Values are mixed: a face bean for each alt and a thumbnail URL string for each group id,
         * so readers check the type before using a value.
         */
        private val faceMap: MutableMap<String, Any> = mutableMapOf()

        /**
         * Used as the title of the favorites group and as the prefix of its alts, so a favorite
         * with media_id 42 gets alt "favorite42".
         */
        const val FAVORITE = "favorite"

        /**
         * Group id that marks the favorites group in the stored face list.
         */
        const val FAVORITE_ID = "_"

        /**
         * Starts at 500 and is replaced by the favorites group's max each time handleFaceData sees
         * that group.
         */
        var maxCustomFaceCount = 500

        private fun getFaceVersion(title: String): String? {
            return cacheVersionMap.getString(title, "")
        }

        private fun getCacheMap(title: String): MMKV {
            // One MMKV store per title, keyed by alt, holding the canonical path of that face's
            // local copy; clearing it makes every face of the title download again.
            return MMKV.mmkvWithID(title)
        }

        /**
         * Empties the version store and both maps but leaves the per-title path stores; the maps
         * rebuild from preferences on next use, and with no versions stored, handleFaceData then
         * treats each group that has a version as changed and clears its path store.
         */
        fun clear() {
            cacheVersionMap.clear()
            altMap.clear()
            faceMap.clear()
        }

        /**
         * Appends the face's alt as coloured text, then covers those characters with the image,
         * loaded from the recorded file or else downloaded.
         */
        fun handleInputFace(editText: EditText, face: FaceBean.DataBean.FacesBean) {
            editText.append(
                SimplifySpanBuild().append(
                    SpecialTextUnit(face.alt).setTextColor(
                        if (Theme.isDay()) {
                            Color.WHITE
                        } else {
                            editText.context.getColor(R.color.df_333333)
                        }
                    )
                ).build()
            )
            // Read after the append, so the face occupies the last alt.length characters:
            // appending a 7-character alt to "hi" gives length 9 and a span from 2 to 9.
            val spannableString = editText.text
            val inputString = spannableString.toString()
            // A null result, whether the alt is unknown or has no recorded path, goes to
            // textLoadPicture, which does nothing unless faceMap holds a face bean for the alt, so
            // the plain alt text stays.
            val file = getFaceFile(face.alt)
            if (file == null) {
                textLoadPicture(
                    editText,
                    editText.text,
                    face.title,
                    face.alt,
                    inputString.length - face.alt.length,
                    inputString.length
                )
            } else {
                Glide.with(editText).asDrawable().load(file)
                    .into(object : CustomTarget<Drawable>() {

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The span is sized to the bean's width and height, not the image's
                            // own size; setting it on the field's own Editable updates the display
                            // without reassigning the text.
                            resource.setBounds(0, 0, face.width, face.height)
                            spannableString.setSpan(
                                ImageSpan(resource),
                                inputString.length - face.alt.length,
                                inputString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }

        /**
         * Rebuilds the maps from the stored list only when altMap is empty; with nothing stored it
         * stays empty and every lookup returns null.
         */
        private fun getAltMap(): Map<String, String> {
            if (altMap.isEmpty()) {
                handleFaceData(getFaceList())
            }
            return altMap
        }

        private fun getFaceFile(alt: String): File? {
            val title = getAltMap()[alt] ?: return null
            return getFaceFile(title, alt)
        }

        private fun getFaceFile(title: String, alt: String): File? {
            // Only the recorded path is read; a file that no longer exists shows up later as a
            // Glide failure, which drops the entry and downloads again.
            val path = getCacheMap(title).decodeString(alt)
            return if (path == null) null else File(path)
        }

        private fun putFaceFilePath(title: String, alt: String, file: File): SharedPreferences.Editor {
            // MMKV persists the write immediately; the returned editor is only for chaining.
            return getCacheMap(title).putString(alt, file.path)
        }

        private fun faceCacheFile(alt: String): File? {
            // On API 24 and later copies go under dataDir/face, otherwise under cacheDir/face;
            // both paths are canonicalised so the prefix check compares resolved paths.
            val baseDir = File(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) App.mContext.dataDir else App.mContext.cacheDir,
                "face"
            ).canonicalFile
            val file = File(baseDir, alt).canonicalFile
            // Accepts the file only if it lies strictly inside the base directory; an alt such as
            // "../x", or one resolving to the directory itself, yields null, and callers then show
            // the downloaded file without recording it.
            return if (file.path.startsWith(baseDir.path + File.separator)) file else null
        }

        private fun getFaceMap(): MutableMap<String, Any> {
            // Fills the maps only when faceMap is empty and some JSON is stored; otherwise the
            // current, possibly empty, map is returned.
            if (faceMap.isEmpty()) {
                val faceJson = App.mContext.getSpString("face_data")
                if (faceJson.isNotEmpty()) {
                    val faceData: List<FaceBean.DataBean> = GsonUtils.fromJson(
                        faceJson,
                        object : TypeToken<List<FaceBean.DataBean>>() {}.type
                    )
                    handleFaceData(faceData)
                }
            }
            return faceMap
        }

        /**
         * Parses fresh beans on each call, so callers that edit and save the result do not change
         * the beans held in faceMap.
         */
        fun getFaceList(): List<FaceBean.DataBean> {
            val faceJson = App.mContext.getSpString("face_data")
            val faceList: List<FaceBean.DataBean> = if (faceJson.isEmpty()) emptyList() else {
                GsonUtils.fromJson(
                    faceJson,
                    object : TypeToken<List<FaceBean.DataBean>>() {}.type
                )
            }
            return faceList
        }

        /**
         * Indexing before saving also writes the computed favorite alts into the beans, so the
         * saved JSON carries them.
         */
        fun saveFaceData(faceList: List<FaceBean.DataBean>) {
            handleFaceData(faceList)
            App.mContext.saveSpString("face_data", faceList.toJson())
        }

        /**
         * Entries are added or overwritten, never removed, so keys from an earlier list stay until
         * clear().
         */
        private fun handleFaceData(list: List<FaceBean.DataBean>) {
            list.forEach { item ->
                if (item.id == FAVORITE_ID) {
                    // Favorite faces get alt FAVORITE + media_id, title FAVORITE and the group's
                    // single flag; the group id maps to FAVORITE but gets no faceMap entry.
                    maxCustomFaceCount = item.max
                    altMap[item.id] = FAVORITE
                    item.faces.forEach {
                        val alt = FAVORITE + it.media_id
                        it.alt = alt
                        it.isSingle = item.is_single
                        faceMap[alt] = it
                        altMap[alt] = FAVORITE
                    }
                    // A new version clears the title's path store; files already on disk stay but
                    // get overwritten on the next download because no path is recorded for them.
                    if (item.version != getFaceVersion(FAVORITE)) {
                        cacheVersionMap.putString(FAVORITE, item.version)
                        getCacheMap(FAVORITE).clear()
                    }
                } else {
                    altMap[item.id] = item.title
                    // The group id maps to its thumbnail URL, which imageLoadPicture downloads
                    // like a face.
                    faceMap[item.id] = item.thumb
                    item.faces.forEach {
                        it.isSingle = item.is_single
                        faceMap[it.alt] = it
                        altMap[it.alt] = item.title
                    }
                    if (item.version != getFaceVersion(item.title)) {
                        cacheVersionMap.putString(item.title, item.version)
                        getCacheMap(item.title).clear()
                    }
                }
            }
        }

        /**
         * Registers the face in memory and saves it at the front of the stored favorites; expects
         * a non-empty stored list whose first group is the favorites group, since list[0] is taken
         * as is.
         */
        fun addFavoriteFace(face: FaceBean.DataBean.FacesBean) {
            val alt = FAVORITE + face.media_id
            face.isSingle = 1
            face.alt = alt
            faceMap[alt] = face
            altMap[alt] = FAVORITE
            val list = getFaceList()
            list[0].faces.add(0, face)
            App.mContext.saveSpString("face_data", list.toJson())
        }

        fun removeFavoriteFace(faceList: List<FaceBean.DataBean.FacesBean>) {
            faceList.forEach {
                val alt = FAVORITE + it.media_id
                faceMap.remove(alt)
                altMap.remove(alt)
            }
            val list = getFaceList()
            // Stored faces are matched against the given beans by equals.
            list[0].faces.removeAll(faceList)
            App.mContext.saveSpString("face_data", list.toJson())
        }

        /**
         * Replaces the stored favorites with the given list in its order; the in-memory maps are
         * left untouched.
         */
        fun moveFavoriteToTop(faceList: List<FaceBean.DataBean.FacesBean>) {
            val list = getFaceList()
            list[0].faces = faceList
            App.mContext.saveSpString("face_data", list.toJson())
        }

        /**
         * An unknown alt shows the spannable unchanged, a known alt without a recorded path
         * triggers a download, and a recorded file is drawn directly.
         */
        fun textLoadFacePicture(
            view: TextView,
            spannable: Spannable,
            alt: String,
            start: Int,
            end: Int
        ) {
            val title = getAltMap()[alt]
            if (title == null) {
                view.text = spannable
            } else {
                val file = getFaceFile(title, alt)
                if (file == null) {
                    textLoadPicture(view, spannable, title, alt, start, end)
                } else {
                    // Only a face bean is drawn; if the alt maps to a thumbnail string, no branch
                    // runs and the view's text is not set.
                    when (val face = getFaceMap()[alt]) {
                        is FaceBean.DataBean.FacesBean -> {
                            showTextSpan(
                                view,
                                spannable,
                                title,
                                alt,
                                file,
                                face,
                                start,
                                end
                            )
                        }
                    }

                }
            }
        }

        /**
         * Downloads only when faceMap holds a face bean for the alt; otherwise it returns without
         * touching the view.
         */
        private fun textLoadPicture(
            view: TextView,
            spannableString: Spannable,
            title: String,
            alt: String,
            faceStart: Int,
            faceEnd: Int,
        ) {
            val face = getFaceMap()[alt]
            if (face is FaceBean.DataBean.FacesBean) {
                Glide.with(view).downloadOnly().load(face.src)
                    .into(object : ImageDownloadTarget() {

                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            val cacheFile = faceCacheFile(alt)
                            // An existing file is overwritten only when no path is recorded for
                            // it, and the path is recorded only after a successful copy, so the
                            // stored path points at a complete file.
                            if (cacheFile != null && (!FileUtils.isFileExists(cacheFile) || getFaceFile(title, alt) == null)) {
                                if (FileUtils.copy(resource, cacheFile)) {
                                    putFaceFilePath(title, alt, cacheFile)
                                }
                            }
                            // cacheFile is null only when the alt resolves outside the face
                            // directory; then the downloaded file itself is shown.
                            showTextSpan(
                                view,
                                spannableString,
                                title,
                                alt,
                                cacheFile ?: resource,
                                face,
                                faceStart,
                                faceEnd
                            )
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed download leaves the alt as plain text.
                            view.text = spannableString
                        }
                    })
            }
        }

        /**
         * Shared by the recorded-file path and the download path; draws the file as a
         * CenterImageSpan over faceStart to faceEnd.
         */
        private fun showTextSpan(
            view: TextView,
            spannableString: Spannable,
            title: String,
            alt: String,
            file: File,
            facesBean: FaceBean.DataBean.FacesBean,
            faceStart: Int,
            faceEnd: Int
        ) {
            Glide.with(view.context).asDrawable().load(file)
                .listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A recorded file that cannot be decoded is forgotten and fetched again;
                        // returning false still lets the target receive the failure.
                        getCacheMap(title).remove(alt)
                        textLoadPicture(
                            view,
                            spannableString,
                            title,
                            alt,
                            faceStart,
                            faceEnd
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(object : CustomTarget<Drawable>() {

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        resource.setBounds(0, 0, facesBean.width, facesBean.height)
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                        // image span.
                        spannableString.setSpan(
                            CenterImageSpan(resource),
                            faceStart,
                            faceEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Reassigning the text makes the TextView draw the span just added.
                        view.text = spannableString
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }

        /**
         * view.tag holds the alt the view was last bound to, so a reused view can tell a new face
         * from a repeat; an unknown alt leaves both the view and its tag unchanged.
         */
        fun imageLoadFacePicture(view: ImageView, alt: String) {
            val title = getAltMap()[alt]
            if (title != null) {
                val file = getFaceFile(title, alt)
                if (file == null) {
                    if (view.tag == null || view.tag == alt) {
                        imageLoadPicture(view, title, alt)
                    } else {
                        // The view showed another face before, so the placeholder hides that image
                        // until the new one arrives.
                        view.setImageResource(R.drawable.yibi_logo)
                        imageLoadPicture(view, title, alt)
                    }
                } else {
                    if (view.tag == null || view.tag == alt) {
                        showImage(view, file, title, alt)
                    } else {
                        view.setImageResource(R.drawable.yibi_logo)
                        showImage(view, file, title, alt)
                    }
                }
                // Set after the load starts; the download callback compares against this tag, so a
                // view rebound in the meantime ignores the older result.
                view.tag = alt
            }
        }

        private fun imageLoadPicture(view: ImageView, title: String, alt: String) {
            val file = getFaceMap()[alt]
            if (file != null) {
                // A group id yields its thumbnail URL and a face alt its bean's src; both are
                // downloaded and cached the same way.
                val url = if (file is String) {
                    file
                } else if (file is FaceBean.DataBean.FacesBean) {
                    file.src
                } else ""
                Glide.with(view).downloadOnly().load(url)
                    .into(object : ImageDownloadTarget() {

                        override fun onResourceReady(
                            resource: File,
                            transition: Transition<in File>?
                        ) {
                            // Same caching rule as for text faces: copy unless a path is recorded,
                            // record the path only on success, and fall back to the downloaded
                            // file.
                            val cacheFile = faceCacheFile(alt)
                            if (cacheFile != null && (!FileUtils.isFileExists(cacheFile) || getFaceFile(title, alt) == null)) {
                                if (FileUtils.copy(resource, cacheFile)) {
                                    putFaceFilePath(title, alt, cacheFile)
                                }
                            }
                            // A reused view now bound to another alt keeps its current face.
                            if (view.tag == alt) {
                                showImage(
                                    view,
                                    cacheFile ?: resource,
                                    title,
                                    alt
                                )
                            }
                        }
                    })
            }
        }

        /**
         * Loads the file as a bitmap into the view; on failure the recorded path is dropped and
         * the image downloaded again, and returning false lets Glide apply its normal failure
         * handling to the view.
         */
        private fun showImage(view: ImageView, resource: File, title: String, alt: String) {
            Glide.with(view).asBitmap().load(resource)
                .listener(object : RequestListener<Bitmap> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        getCacheMap(title).remove(alt)
                        imageLoadPicture(view, title, alt)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                }).into(view)
        }
    }

}
