/*
 * Backs the picker screen. It loads an album's pictures off the main thread, keeps the numbered
 * selection, and finishes the activity with a result. A confirmed selection returns RESULT_OK with
 * the chosen paths. Going back returns code 29 with the paths, the pictures taken with the camera
 * since the presenter was made, and a position. Camera shots go through two calls, takePicture and
 * then onPhotoTaken, which share savedImagePath, so the path must survive until the camera
 * returns.
 */
package app.core.livepad.module.res.localimage.presenter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImagePickerActivity;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;
import com.obdera.modules.pad.livepadmodule.localimage.bean.ImageBean;
import com.obdera.modules.pad.livepadmodule.localimage.bean.PickedImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.thread.TaskExecutor;

/**
 * The picker screen's work: an album's pictures, the camera, and the selection handed back to the
 * album screen (confirmed: RESULT_OK; back: 29 with the pictures taken meanwhile and the album's position).
 */
public class PickerPresenter {
    private final LocalImagePickerActivity activity;
    private final RecyclerView recyclerView;
    /**
     * Paths of the photos taken on this screen, returned by backToAlbum; the getter hands out this
     * same list.
     */
    private ArrayList<String> newImages = new ArrayList<>();
    /**
     * Set by takePicture, or restored with the setter, and read by onPhotoTaken; it is null until
     * one of them runs.
     */
    private String savedImagePath;

    public PickerPresenter(LocalImagePickerActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public boolean canLoad() {
        return activity.imageHelper.canRead(activity);
    }

    /** The camera cell is offered in the all-pictures album only, when the picker was opened with it. */
    public boolean isCameraEnabled(long bucketId) {
        return Define.IS_CAMERA && bucketId == 0;
    }

    public void loadImages(long bucketId) {
        TaskExecutor.getInstance().execute(() -> {
            List<String[]> rows = activity.imageHelper.images(activity, bucketId);
            ImageBean[] images = new ImageBean[rows.size()];
            // The picture rows come newest first and only their path column is kept, so images[i]
            // follows that order.
            for (int i = 0; i < images.length; i++) {
                images[i] = new ImageBean(rows.get(i)[2]);
            }
            activity.runOnUiThread(() -> activity.showImages(images));
        });
    }

    /** A tapped picture joins the selection (numbered on) or leaves it (the rest renumbered); at the limit no more join. */
    public void toggle(ArrayList<PickedImageBean> picked, String path, int position) {
        // Matching is by path, linear in the selection size. Removing one entry renumbers those
        // after it: [a1, b2, c3] with b tapped becomes [a1, c2].
        for (int i = 0; i < picked.size(); i++) {
            if (picked.get(i).imgPath.equals(path)) {
                picked.remove(i);
                for (int j = i; j < picked.size(); j++) {
                    picked.get(j).index = j + 1;
                }
                activity.updateTitle(picked.size());
                return;
            }
        }
        // The limit is checked only when adding, so a removal always goes through even at the
        // limit.
        if (picked.size() >= Define.ALBUM_PICKER_COUNT) {
            Toast.makeText(activity, "Limit Reached!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new entry is numbered one past the current size, so numbers stay 1..n with no gaps.
        picked.add(new PickedImageBean(picked.size() + 1, path, position));
        activity.updateTitle(picked.size());
        // With automatic close, picking the last allowed picture confirms at once, and the screen
        // finishes without a tap on confirm.
        if (Define.IS_AUTOMATIC_CLOSE && picked.size() == Define.ALBUM_PICKER_COUNT) {
            confirmSelection(picked);
        }
    }

    public void confirmSelection(ArrayList<PickedImageBean> picked) {
        // An empty selection only shows a toast and the screen stays open; no result is set.
        if (picked.isEmpty()) {
            Toast.makeText(activity, "Nothing Selected", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths(picked)));
        activity.finish();
    }

    public void backToAlbum(ArrayList<PickedImageBean> picked, int position) {
        // Unlike confirm, this sets a result even when the selection is empty, and it also carries
        // the new photos and the position passed in.
        activity.setResult(29, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths(picked))
                .putStringArrayListExtra(Define.INTENT_ADD_PATH, newImages)
                .putExtra(Define.INTENT_POSITION, position));
        activity.finish();
    }

    /** Opens the camera, its picture going to a new file of the app's pictures folder. */
    public void takePicture() {
        // The file sits in the app's own external Pictures folder and is named by the current
        // epoch milliseconds.
        File file = new File(activity.getExternalFilesDir("Pictures"), System.currentTimeMillis() + ".jpg");
        savedImagePath = file.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
        // The write grant lets the camera app save into the content uri it was given.
        activity.startActivityForResult(intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), Define.TAKE_A_PICK_REQUEST_CODE);
    }

    /** The taken picture joins the new pictures and the device's media store. */
    public void onPhotoTaken() {
        // Uses the path stored by takePicture, so it must follow a takePicture or a
        // setSavedImagePath call.
        newImages.add(savedImagePath);
        // The scan adds the file to the media store, so later ImageHelper queries can list it.
        MediaScannerConnection.scanFile(activity, new String[]{savedImagePath}, null, null);
    }

    public String getSavedImagePath() {
        return savedImagePath;
    }

    public void setSavedImagePath(String savedImagePath) {
        this.savedImagePath = savedImagePath;
    }

    public ArrayList<String> getNewImages() {
        return newImages;
    }

    public void setNewImages(ArrayList<String> newImages) {
        this.newImages = newImages;
    }

    /**
     * The selection's paths in selection order, which is the order of their numbers.
     */
    private static ArrayList<String> paths(List<PickedImageBean> picked) {
        ArrayList<String> paths = new ArrayList<>();
        for (PickedImageBean p : picked) {
            paths.add(p.imgPath);
        }
        return paths;
    }
}
