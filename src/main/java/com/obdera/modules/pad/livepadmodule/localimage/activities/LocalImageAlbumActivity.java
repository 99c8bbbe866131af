/*
 * Lists local photo albums, lets the user open one to pick images, and returns the final picks to
 * whoever started it. configureWindow sets the layout, finds the empty-state view, builds an
 * AlbumPresenter around this activity and, if the presenter allows it, asks it to load albums.
 * setAlbums takes a list and either shows the empty view or builds the list view and adapter and
 * asks the presenter for thumbnails. When an album screen returns, the data is either passed
 * straight back or used to grow album counts and refresh the adapter's picks. The adapter's
 * albums, thumbnails and picks survive recreation through the saved-state bundle.
 */
package com.obdera.modules.pad.livepadmodule.localimage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.modules.pad.livepadmodule.localimage.adapter.LocalImageAlbumAdapter;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Album;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Define;
import com.obdera.modules.pad.livepadmodule.localimage.tools.DividerItemDecoration;

import app.res.ids2.ViewIds;
import app.res3.LayoutRes2;
import app.core.livepad.module.res.localimage.presenter.AlbumPresenter;
import app.core.livepad.module.res.localimage.presenter.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class LocalImageAlbumActivity extends BaseModelFragmentActivity {

    /**
     * The adapter is built from this same list, so indexes here match the adapter positions that
     * updateAlbumCounts notifies.
     */
    public ArrayList<Album> albumList = new ArrayList<>();

    public ImageHelper imageHelper = new ImageHelper();

    public RecyclerView recyclerView;
    public RelativeLayout noAlbumView;
    public LocalImageAlbumAdapter adapter;

    public AlbumPresenter presenter;

    /**
     * Album index set through setSelectedIndex, starting at 0; updateAlbumCounts uses it as the
     * second album to update when the returned position is 0.
     */
    public int selectedIndex = 0;

    @Override
    public void bindViews() {

    }

    @Override
    public void init() {

    }

    @Override
    public void afterCreate() {

    }

    /**
     * An empty list only shows the no-album view and leaves the recycler view and adapter unset,
     * so setPickedImages and updateAlbumCounts need a non-empty list to have arrived first.
     */
    public void setAlbums(ArrayList<Album> albums) {
        this.albumList = albums;
        if (albums.size() > 0) {
            noAlbumView.setVisibility(View.GONE);
            // The recycler view must be found and given its layout manager before setupAdapter
            // attaches the adapter to it.
            initRecyclerView();
            setupAdapter();
            // Thumbnail loading starts only after the adapter exists; setPickedImages passes its
            // list to the adapter's setThumbnails and dereferences the adapter.
            presenter.loadThumbnails(albumList);
        } else {
            noAlbumView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reuses an adapter made earlier, such as one rebuilt in onRestoreInstanceState, which then
     * keeps its own album list rather than albumList. A new adapter takes its picked paths from
     * the Define.INTENT_PATH extra of the launching intent.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new LocalImageAlbumAdapter(albumList, getIntent().getStringArrayListExtra(Define.INTENT_PATH));
        }
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPickedImages(List<String> images) {
        adapter.setThumbnails(images);
    }

    @Override
    public void loadData() {
        // The header's left button closes the screen without setting a result.
        headerView.getLeft_button()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void registerListeners() {
        headerView.getTitle_text().setText("相册");
    }

    @Override
    public void configureWindow() {
        // noAlbumView is looked up here, before any load, because setAlbums toggles it; the
        // recycler view is only looked up later, in initRecyclerView.
        setContentView(LayoutRes2.activity_photo_album);
        noAlbumView = (RelativeLayout) findViewById(ViewIds.no_album);
        initPresenter();
        // When canLoad returns false, no load starts here.
        if (presenter.canLoad()) {
            presenter.loadAlbums();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            /*进入相册*/
        if (requestCode == Define.ENTER_ALBUM_REQUEST_CODE) {
            // RESULT_OK means selection is finished, so the album screen's data is forwarded
            // unchanged as this screen's result and this screen closes.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            } else if (resultCode == 29) {
                /*从相册返回*/
                ArrayList<String> oldImageList = data.getStringArrayListExtra(Define.INTENT_PATH); // 已选择的图片
                // On this path data must be non-null and carry an INTENT_ADD_PATH list, since
                // updateAlbumCounts reads its size.
                ArrayList<String> addImageList = data.getStringArrayListExtra(Define.INTENT_ADD_PATH); // 新增的图片地址
                // Defaults to -1 when the extra is absent.
                int position = data.getIntExtra(Define.INTENT_POSITION, -1); // 更新缩略图的索引
                updateAlbumCounts(position, addImageList);
                if (adapter != null) {
                    adapter.updatePickedImages(oldImageList);
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen but still falls through to the superclass handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<Album> albums = savedInstanceState.getParcelableArrayList("instance_album_list");
        ArrayList<String> thumbnailList = savedInstanceState.getStringArrayList("instance_album_thumb_list");
        ArrayList<String> pickedImages = savedInstanceState.getStringArrayList("instance_pick_images");
        if (albums != null && thumbnailList != null && pickedImages != null) {
            adapter = new LocalImageAlbumAdapter(albums, pickedImages);
            adapter.setThumbnails(thumbnailList);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved while no adapter exists, so a later restore finds no lists and rebuilds
        // nothing. Both casts need the adapter to return ArrayList instances, or a
        // ClassCastException is thrown.
        if (adapter != null) {
            outState.putStringArrayList("instance_pick_images",
                    adapter.getPickedImages());
            outState.putParcelableArrayList("instance_album_list",
                    (ArrayList<? extends Parcelable>) adapter.getAlbums());
            outState.putStringArrayList("instance_album_thumb_list",
                    (ArrayList<String>) adapter.getThumbnails());
        }
        super.onSaveInstanceState(outState);
    }

    public final void initPresenter() {
        presenter = new AlbumPresenter(this);
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(ViewIds.recyclerview);
        // Lays the albums out as a vertical list with a divider between items.
        DLLinearLayoutManager gridLayoutManager = new DLLinearLayoutManager(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
    }

    /**
     * Album 0 is always updated along with the given album. With position 3 and two new images,
     * albums 0 and 3 each gain 2. Both thumbnails become the last new path. When position is 0,
     * the album at selectedIndex is updated instead of a second position, unless that is album 0
     * itself. An empty list changes nothing.
     */
    public final void updateAlbumCounts(int position, ArrayList<String> images) {
        List<String> thumbnails = adapter.getThumbnails();
        if (images.size() > 0) {
            if (position == 0) {
                // Album 0 also gets the new images in the other branch, so here it is counted
                // once, plus once more at selectedIndex when that index differs.
                albumList.get(position).counter += images.size();
                if (selectedIndex != position) {
                    albumList.get(selectedIndex).counter += images.size();
                }
                // 更新缩略图
                thumbnails.set(position, images.get(images.size() - 1));
                // When selectedIndex is 0 this repeats the set at index 0 with the same path.
                thumbnails.set(selectedIndex, images.get(images.size() - 1));
                // 更新缩略图
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(selectedIndex);
            } else {
                // Any nonzero position updates album 0 and that album: position 2 with three new
                // images adds 3 to both counters and sets both thumbnails to the third path.
                albumList.get(0).counter += images.size();
                albumList.get(position).counter += images.size();
                // 更新缩略图
                thumbnails.set(0, images.get(images.size() - 1));
                thumbnails.set(position, images.get(images.size() - 1));
                // 更新缩略图
                adapter.notifyItemChanged(0);
                adapter.notifyItemChanged(position);
            }
        }
    }
}
