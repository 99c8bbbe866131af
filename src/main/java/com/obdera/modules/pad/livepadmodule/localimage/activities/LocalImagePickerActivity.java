/*
 * Shows the images of one album in a grid, with a camera tile when the presenter allows it, and
 * tracks which images the user has picked. configureWindow sets the layout, finds the grid, builds
 * a PickerPresenter around this activity and that grid, reads the album, its position and the
 * first picks from the intent, then asks the presenter to load the album's images. showImages
 * builds or refreshes the PickerGridAdapter and the title counter. The header button hands the
 * picks to the presenter to confirm them; back and home hand them over with the position instead.
 */
package com.obdera.modules.pad.livepadmodule.localimage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLGridLayoutManager;
import com.obdera.modules.pad.livepadmodule.localimage.adapter.PickerGridAdapter;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Album;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;
import com.obdera.modules.pad.livepadmodule.localimage.bean.ImageBean;
import com.obdera.modules.pad.livepadmodule.localimage.bean.PickedImageBean;

import app.res.ids2.ViewIds;
import app.res3.LayoutRes2;
import app.core.livepad.module.res.localimage.presenter.PickerPresenter;
import app.core.livepad.module.res.localimage.presenter.ImageHelper;
import h.f.b0.f.log.Logger;

import java.io.File;
import java.util.ArrayList;

public class LocalImagePickerActivity extends BaseModelFragmentActivity {

    public RecyclerView recyclerView;
    public ImageHelper imageHelper = new ImageHelper();

    public PickerPresenter presenter;

    /**
     * Read from the "album" extra; its bucketId selects which images load and whether the camera
     * tile is enabled.
     */
    public Album album;
    /**
     * Its size drives the title counter, and it is passed to the adapter and to the presenter's
     * confirm and back calls.
     */
    public ArrayList<PickedImageBean> pickedImages;  // 已选择的图片

    /**
     * Read from the "position" extra, -1 when absent, and handed unchanged to backToAlbum.
     */
    public int position;
    public PickerGridAdapter adapter;

    @Override
    public void bindViews() {

    }

    @Override
    public void init() {

    }

    @Override
    public void afterCreate() {

    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerview);
        // Grid with Define.PHOTO_SPAN_COUNT columns, vertical and not reversed.
        DLGridLayoutManager gridLayoutManager = new DLGridLayoutManager(this, Define.PHOTO_SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * The first call creates and attaches the adapter; later calls feed the same adapter through
     * setData so the grid keeps it.
     */
    public void showImages(ImageBean[] thumbnails) {
        if (adapter == null) {
            adapter = new PickerGridAdapter(thumbnails, pickedImages, presenter, presenter.isCameraEnabled(album.bucketId));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(thumbnails, pickedImages, presenter.isCameraEnabled(album.bucketId));
        }
        updateTitle(pickedImages.size());
    }

    /**
     * Picks are seeded only while pickedImages is null, so an existing list is kept. Each incoming
     * path becomes a PickedImageBean numbered from 1 in intent order, with -1 as its third
     * argument: two paths give numbers 1 and 2. The path list comes from getIntent(), not from the
     * intent argument.
     */
    public final void initFromIntent(Intent intent) {
        album = intent.getParcelableExtra("album");
        position = intent.getIntExtra("position", -1);
        if (pickedImages == null) {
            pickedImages = new ArrayList<>();
            ArrayList<String> imageList = getIntent().getStringArrayListExtra(Define.INTENT_PATH);
            if (imageList != null) {
                for (int i = 0; i < imageList.size(); i++) {
                    pickedImages.add(new PickedImageBean(i + 1, imageList.get(i), -1));
                }
            }
        }
    }

    public void updateTitle(int size) {
        // 单选模式
        if (Define.ALBUM_PICKER_COUNT == 1) {
            headerView.getTitle_text().setText("照片选择");
        } else {
            headerView.getTitle_text().setText("照片选择" + "(" + size + "/" + Define.ALBUM_PICKER_COUNT + ")");
        }
    }

    @Override
    public void loadData() {
        // The right button confirms the current picks through the presenter; the left button
        // closes without handing picks back, unlike back and home.
        headerView.getRight_button().setText("确定");
        headerView.getRight_button()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.confirmSelection(pickedImages);
                    }
                });

        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void registerListeners() {
        // showImages overwrites this text through updateTitle.
        headerView.getTitle_text().setText("选择照片");
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_photo_picker);
        // The grid is found before the presenter is built, because PickerPresenter receives it,
        // and the intent is read before loading, because album.bucketId is needed.
        initRecyclerView();
        initPresenter();
        initFromIntent(getIntent());
        if (presenter.canLoad()) {
            presenter.loadImages(album.bucketId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Define.TAKE_A_PICK_REQUEST_CODE) {
            // On success the presenter is told first and the saved path is then added to the grid;
            // on any other result the file at that path is deleted, and delete's boolean result is
            // ignored.
            if (resultCode == RESULT_OK) {
                presenter.onPhotoTaken();
                adapter.addTakenImage(presenter.getSavedImagePath());
            } else {
                // 拍照未成功时删除该照片文件
                File file = new File(presenter.getSavedImagePath());
                file.delete();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the presenter gets the current picks and position and handles
        // the return.
        presenter.backToAlbum(pickedImages, position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.backToAlbum(pickedImages, position);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the picks, the presenter's paths and the thumbnails, and rebuilds the adapter
        // from them; any exception, such as a missing value, is logged and restoration stops at
        // that step.
        try {
            pickedImages = savedInstanceState.getParcelableArrayList("instance_pick_images");
            ArrayList<String> newAddedImages = savedInstanceState.getStringArrayList("instance_new_images");
            String savedImage = savedInstanceState.getString("instance_saved_image");
            ImageBean[] savedImageThumbnails = (ImageBean[]) savedInstanceState.getParcelableArray("instance_saved_image_thumbnails");
            adapter = new PickerGridAdapter(savedImageThumbnails,
                    pickedImages, presenter, presenter.isCameraEnabled(album.bucketId));
            recyclerView.setAdapter(adapter);
            if (newAddedImages != null) {
                presenter.setNewImages(newAddedImages);
            }
            if (savedImage != null) {
                presenter.setSavedImagePath(savedImage);
            }
        } catch (Exception e) {
            Logger.log("LocalImagePickerActivity", e.toString());

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Values are written in order; an exception, for example when no adapter was created yet,
        // is logged and skips the values after it, while super still runs.
        try {
            outState.putParcelableArrayList("instance_pick_images", pickedImages);
            outState.putString("instance_saved_image", presenter.getSavedImagePath());
            outState.putParcelableArray("instance_saved_image_thumbnails", adapter.getThumbnails());
            outState.putStringArrayList("instance_new_images", presenter.getNewImages());
        } catch (Exception e) {
            Logger.log("LocalImagePickerActivity", e.toString());
        }
        super.onSaveInstanceState(outState);

    }

    public final void initPresenter() {
        presenter = new PickerPresenter(this, recyclerView);
    }

}
