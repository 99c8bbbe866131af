/*
 * Lets the user pick a photo from a tool dialog, either with the camera or from the gallery. Each
 * dialog button first asks for permission, and only a grant goes on. A granted camera request
 * starts ACTION_IMAGE_CAPTURE with request code 1 and has it write to a timestamped jpg in the
 * external cache dir, whose path is kept in imagePath. A granted storage request opens the picker
 * for single image selection with ImageLoader as its engine. useFragment decides whether the
 * fragment or the activity hosts these calls.
 */
package app.bdp

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common.util.ResourceUtils
import app.common.util.ToastUtils
import app.permission.callback.PermissionCallback
import app.permission.dialog.PermissionDialogs
import app.core.BaseApplication
import app.ui.resource.R
import com.obdera.accmobile.pad.component.dialog.PhotoToolDialog
import picker.PhotoPicker
import picker.config.MediaType
import java.io.File

/**
 * useFragment picks which host runs permissions, the camera, the gallery and the dialog.
 */
class PhotoHelper(val activity: FragmentActivity?, val fragment: Fragment?, var useFragment: Boolean) {
    /**
     * The activity is read from the fragment at construction time, so it is null if the fragment
     * is not yet attached.
     */
    constructor(fragment: Fragment) : this(fragment.activity, fragment, true) {
    }

    /**
     * Built on the first showToolDialog and reused afterwards.
     */
    var toolDialog: PhotoToolDialog? = null
    /**
     * Empty until launchCamera runs, and overwritten on each launch.
     */
    var imagePath = ""
        private set
    private val cameraPermissions : Array<String> = arrayOf(
            Manifest.permission.CAMERA
        )
    private val storagePermissions : Array<String> = arrayOf(
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
        )

    /**
     *  请求相册权限
     */
    private fun requestStoragePermission() {
        var requestActivity: FragmentActivity? = null
        // In fragment mode this takes the fragment's current activity instead of the one given at
        // construction.
        requestActivity = if (useFragment) {
            fragment?.activity
        } else {
            activity
        }
        PermissionDialogs.requestPermissionsWithCode(requestActivity,
         object : PermissionCallback{
             override fun onGranted() {
                 // The gallery opens only after both read and write storage permission are
                 // granted.
                 selectFromGallery()
             }

             override fun onDenied() {

                 ToastUtils.showResToast(R.string.request_storage_album_fail)
             }
         }, ResourceUtils.getString(R.string.request_storage_title_hint),
            ResourceUtils.getString(R.string.request_storage_album_hint),
            0, *storagePermissions)
    }

    /**
     *  请求相机权限
     */
    private fun requestCameraPermission() {
        var requestActivity: FragmentActivity? = null
        requestActivity = if (useFragment) {
            fragment?.activity
        } else {
            activity
        }


        PermissionDialogs.requestPermissionsWithCode(requestActivity, object  : PermissionCallback {
            override fun onGranted() {
                // Uses the application context, so the cache dir and the FileProvider authority
                // come from the app's package.
                launchCamera(BaseApplication.getContext())
            }

            override fun onDenied() {
                ToastUtils.showResToast(R.string.open_camera_fail)
            }
        }, ResourceUtils.getString(R.string.request_camera_title),
            ResourceUtils.getString(R.string.request_camera_msg),
            0, *cameraPermissions)
    }



    private fun createImageFileName(): String {
        // A name such as <millis>.jpg gives each capture its own file in the cache dir.
        return System.currentTimeMillis().toString() + ".jpg"
    }

    fun selectFromGallery() {
        // Picks the result host the same way the camera launch does.
        val pictureSelector = if (useFragment) PhotoPicker.create(fragment) else PhotoPicker.create(activity)
        applyPictureSelector(pictureSelector)
    }

    private fun applyPictureSelector(selector: PhotoPicker?) {
        // Any exception while building or starting the picker is only printed, so the caller gets
        // no result.
        try {
            selector?.openGallery(MediaType.image())
                ?.selectionMode(1)
                ?.directReturn(true)
                ?.imageEngine(ImageLoader.getInstance())
                ?.forResult(2)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun launchCamera(context: Context?) {
        // A null context returns early, before imagePath is changed.
        if (null == context) return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFileName = createImageFileName()

        // imagePath names the same file that the URI below points at, for example <external cache
        // dir>/<millis>.jpg.
        imagePath = context.externalCacheDir?.path + File.separator + imageFileName

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context,  context.packageName + ".fileprovider", File(context.externalCacheDir?.path, imageFileName))
        } else {
            Uri.fromFile(File(context.externalCacheDir?.path, imageFileName))
        }
        // With EXTRA_OUTPUT set, the camera app writes the full image to this URI.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        if (useFragment) {
            // Request code 1 tells this result apart in the host's onActivityResult.
            fragment?.startActivityForResult(takePictureIntent, 1)
        } else {
            activity?.startActivityForResult(takePictureIntent, 1)
        }
    }


    fun showToolDialog() {
        if (toolDialog == null) {
            // The first callback is the camera action and the second is the gallery action, each
            // gated by its permission request.
            toolDialog = PhotoToolDialog.newInstance().setCallbacks(::requestCameraPermission, ::requestStoragePermission)
        }
        if (useFragment) {
            // In fragment mode the dialog goes into the hosting activity's supportFragmentManager,
            // not the fragment's child manager.
            showDialogIn(fragment?.activity?.supportFragmentManager)
        } else {
            showDialogIn(activity?.supportFragmentManager)
        }

    }

    private fun showDialogIn(supportFragmentManager: FragmentManager?) {
        supportFragmentManager?.let {
            // The isAdded check stops the dialog from being added twice.
            // executePendingTransactions commits at once, so a fast second call already sees
            // isAdded as true.
            if (toolDialog?.isAdded != true) {
                toolDialog?.show(it, "photo_tool")
                it.executePendingTransactions()
            }
        }
    }

    companion object {
    }


}
