package picker

import android.app.Activity
import androidx.fragment.app.Fragment
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.engine.ImageEngine

/**
 * 图片选择: PictureSelector behind the calls the app makes (gallery, single choice, direct return).
 */
class PhotoPicker private constructor(private val selector: PictureSelector) {

    fun openGallery(mediaType: Int): Selection = Selection(selector.openGallery(mediaType))

    class Selection internal constructor(private val model: PictureSelectionModel) {
        /** 1 single, 2 multiple (PictureConfig.SINGLE / MULTIPLE). */
        fun selectionMode(mode: Int) = apply { model.selectionMode(mode) }

        /** A single choice returns at once, without the preview's confirm. */
        fun directReturn(direct: Boolean) = apply { model.isSingleDirectReturn(direct) }

        fun imageEngine(engine: ImageEngine?) = apply { model.imageEngine(engine) }

        fun forResult(requestCode: Int) = model.forResult(requestCode)
    }

    companion object {
        @JvmStatic
        fun create(fragment: Fragment?): PhotoPicker? = fragment?.let { PhotoPicker(PictureSelector.create(it)) }

        @JvmStatic
        fun create(activity: Activity?): PhotoPicker? = activity?.let { PhotoPicker(PictureSelector.create(it)) }
    }
}
