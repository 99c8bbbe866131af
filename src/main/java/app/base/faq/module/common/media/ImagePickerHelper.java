/*
 * Lets the user get images either by taking a photo or from an album picker, asking for the
 * matching runtime permission first. showSourceDialog opens a two-choice dialog whose buttons
 * route to requestCameraPermission or requestAlbumPermission, and each grant callback launches
 * openCamera or openAlbum. openCamera stores its target path in the static lastPhotoPath before
 * starting the camera for a result. compressAndSave separately copies a photo to a target path,
 * rotating it first when its stored orientation is nonzero.
 */
package app.base.faq.module.common.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.obdera.modules.pad.livepadmodule.entity.FishBun;

import app.common.resource.ResourceUtils;
import app.base.faq.module.common.R;
import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.EmptyPlaceholder;
import app.permission.StoragePermissions;
import exam.result.upload.DialogUtils;
import app.common.resource.FileUtils;
import app.base.image.preview.util.BitmapHelper;
import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;
import app.core.BaseApplication;
import app.core.framework.util.ToastUtil2;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照及相册选图
 */
public class ImagePickerHelper {
    /**
     * Static, so a new helper still sees the path from the last photo any instance started; each
     * openCamera call overwrites it.
     */
    public static String lastPhotoPath;
    public final String[] permissions = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * Cap on album picks, read when openAlbum runs, so setMaxCount must come before that.
     */
    public int maxCount = 3;

    public Activity activity;
    public Uri photoUri;
    public PickerCallback callback;
    public ChoiceDialog dialog;
    /**
     * Appended to the package name to form the FileProvider authority, which must match a declared
     * provider or getUriForFile throws.
     */
    public final String fileProviderSuffix = ".fileprovider";

    public ImagePickerHelper(Activity activity, EmptyPlaceholder emptyPlaceholder) {
        this.activity = activity;
    }

    /**
     * 显示用户选择相机、文件夹的ui
     */
    public void showSourceDialog(final ArrayList<String> list) {
        if (activity == null) {
            return;
        }
        dialog = new ChoiceDialog(activity, R.style.MyDialogStyle, R.layout.view_faq_camera_dialog);
        // Non-cancelable, so back and outside taps do nothing; the user leaves only through a
        // choice or the cancel button.
        dialog.setCancelable(false);
        DialogUtils.showDialog(dialog);
        dialog.bindChoiceButtons(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(dialog);
                if (v.getId() == R.id.btn_camera) {
                    requestCameraPermission();
                }
                if (v.getId() == R.id.btn_file) {
                    requestAlbumPermission(list);
                }
            }
        }, ResourceUtils.getString3(activity, R.string.photo_from_camera),
                ResourceUtils.getString3(activity, R.string.photo_from_album));
        dialog.bindCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                DialogUtils.dismissDialog(dialog);
            }
        }, ResourceUtils.getString3(activity, R.string.dialog_default_cancel));
    }


    public final void requestAlbumPermission(final ArrayList<String> list) {
        PermissionDialogs.requestPermissions(activity, new PermissionCallback() {

            @Override
            public void onGranted() {
                openAlbum(list);
            }

            @Override
            public void onDenied() {
                ToastUtil2.showTip(activity, R.string.request_storage_album_fail);
            }
        }, activity.getString(R.string.request_storage_title_hint), activity.getString(R.string.request_storage_album_hint),
                StoragePermissions.PERMISSIONS);

    }

    public final void requestCameraPermission() {
        PermissionDialogs.requestPermissions(activity, new PermissionCallback() {

            @Override
            public void onGranted() {
                openCamera();
            }

            @Override
            public void onDenied() {
                ToastUtil2.showTip(activity, R.string.open_camera_fail);
            }
        }, activity.getString(R.string.request_camera_title), activity.getString(R.string.request_camera_msg),
                permissions);

    }

    public String getLastPhotoPath() {
        return lastPhotoPath;
    }

    public final String getPhotoDirectory() {
        // getExternalCacheDir returns null when external storage is unavailable, and this then
        // throws NullPointerException, which openCamera's catch absorbs.
        return activity.getExternalCacheDir().getPath();
    }

    public final String generatePhotoFileName() {
        return System.currentTimeMillis() + ".jpg";
    }

    /**
     * 拍照
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            String photoFileName = generatePhotoFileName();
            lastPhotoPath = getPhotoDirectory() + File.separator + photoFileName;
            // From Android 7.0 on, passing a file URI to another app throws, so the camera gets a
            // content URI through FileProvider instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + fileProviderSuffix,
                        new File(getPhotoDirectory(), photoFileName));
            } else {
                photoUri = Uri.fromFile(new File(getPhotoDirectory(), photoFileName));
            }

            // "output" is the value of MediaStore.EXTRA_OUTPUT, telling the camera to write the
            // full image to photoUri rather than return a thumbnail.
            intent.putExtra("output", photoUri);
            // Request code 1 identifies this capture in the activity's onActivityResult;
            // lastPhotoPath is already set, so it names the file the camera writes.
            activity.startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按图片旋转角度纠正后保存到目标路径
     */
    public boolean compressAndSave(String sourcePath, String targetPath) {
        //1. 判断源文件是否存在，不存在则返回失败
        if (!FileUtils.exists(sourcePath)) {
            return false;
        }

        //2. 判断目标文件目录是否存在，不存在则创建
        File targetFile = new File(targetPath);
        String targetDirPath = targetFile.getParent();
        boolean result = FileUtils.ensureDir(targetDirPath);
        if (!result) {
            return result;
        }

        //3. 判断是否需要旋转，不需要则直接复制
        Bitmap sourceBitmap = null;
        Bitmap compressBitmap = null;
        try {
            // A degree of 0 needs no pixel change, so the file is copied byte for byte and not
            // re-encoded.
            int degree = BitmapHelper.readDegree(sourcePath);
            if (degree == 0) {
                return FileUtils.copyFile(sourcePath, targetPath);
            }
            // The rotated copy starts from the scaled, recompressed decode, so the saved image may
            // be smaller than the source.
            sourceBitmap = BitmapUtils.decodeScaledBitmap(sourcePath);
            if (sourceBitmap != null) {
                //4. 需要旋转时，旋转读取到的bitmap

                compressBitmap =
                        BitmapHelper.rotateBitmap(sourceBitmap, degree);

                //5. 旋转得到bitmap后，写入缓存文件，再覆盖保存到目标文件
                if (compressBitmap != null) {

                    String fileName = FileUtils.getFileName(sourcePath);

                    // The old cache entry under the source file name is removed first, so
                    // saveCache writes a fresh one that getCacheFile then returns.
                    BitmapHelper.getInstance().removeCache(fileName, BaseApplication.appContext);
                    BitmapHelper.getInstance().saveCache(fileName, compressBitmap, BaseApplication.appContext);

                    File scaledFile = BitmapHelper.getInstance().getCacheFile(fileName, BaseApplication.appContext);

                    if (scaledFile != null && scaledFile.exists()) {
                        //目标文件不存在则创建一个目标文件
                        FileUtils.createFile(targetPath);
                        // The target is created when absent, then overwritten with the cached
                        // rotated image; a missing cache file falls through to return false.
                        return FileUtils.overwriteFile(scaledFile.getPath(), targetPath);
                    }

                }
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
                sourceBitmap.recycle();
            }
            if (compressBitmap != null && !compressBitmap.isRecycled()) {
                compressBitmap.recycle();
            }
        }
        return false;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }


    public final void openAlbum(ArrayList<String> list) {
        // Launches the album picker capped at maxCount, with the in-picker camera off and
        // automatic close once the cap is reached; list is passed through as the picker's path
        // array.
        FishBun.with(activity).setPickerCount(maxCount).setPickerSpanCount(4).setActionBarColor(Color.parseColor("#3F51B5"), Color.parseColor("#303F9F")).textOnImagesSelectionLimitReached("Limit Reached!").textOnNothingSelected("Nothing Selected").setArrayPaths(list).setAlbumSpanCount(2, 4).setButtonInAlbumActivity(true).setCamera(false).setReachLimitAutomaticClose(true)
                .startAlbum();
    }

    public interface PickerCallback {
        void onCancel();
    }
}
