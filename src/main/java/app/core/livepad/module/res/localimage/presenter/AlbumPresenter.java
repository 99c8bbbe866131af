/*
 * Loads the album screen's data on a TaskExecutor thread and delivers it back on the UI thread.
 * loadAlbums groups every picture by its bucket into albums, and loadThumbnails then takes one
 * cover per album, in the same order as the list it was given. Both read through the activity's
 * ImageHelper, so canLoad, the permission check, should pass before either is called.
 */
package app.core.livepad.module.res.localimage.presenter;

import com.obdera.modules.pad.livepadmodule.localimage.activities.LocalImageAlbumActivity;
import com.obdera.modules.pad.livepadmodule.localimage.bean.Album;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.thread.TaskExecutor;

/** Loads the album screen's albums and their cover pictures off the main thread. */
public class AlbumPresenter {
    private final LocalImageAlbumActivity activity;

    public AlbumPresenter(LocalImageAlbumActivity activity) {
        this.activity = activity;
    }

    public boolean canLoad() {
        return activity.imageHelper.canRead(activity);
    }

    /** Album 0 holds every picture, then one album per folder, each with its count. */
    public void loadAlbums() {
        TaskExecutor.getInstance().execute(() -> {
            // Bucket 0 asks ImageHelper for every picture, newest first, each row being {bucket
            // id, bucket name, path}.
            List<String[]> rows = activity.imageHelper.images(activity, 0);
            // LinkedHashMap keeps first-seen order, so the albums come out ordered by their newest
            // picture.
            Map<String, Album> buckets = new LinkedHashMap<>();
            for (String[] row : rows) {
                Album album = buckets.get(row[0]);
                if (album == null) {
                    buckets.put(row[0], album = new Album(Long.parseLong(row[0]), row[1], 0));
                }
                album.counter++;
            }
            ArrayList<Album> albums = new ArrayList<>();
            // With pictures a2, b1, a1 this yields [all 3, a 2, b 1]. With no pictures the list
            // stays empty, and no all-pictures album is added.
            if (!rows.isEmpty()) {
                albums.add(new Album(0, "全部图片", rows.size()));
                albums.addAll(buckets.values());
            }
            activity.runOnUiThread(() -> activity.setAlbums(albums));
        });
    }

    /** Each album's cover: its newest picture. */
    public void loadThumbnails(List<Album> albums) {
        // The list is copied before leaving the calling thread, so later changes to the caller's
        // list do not reach the worker.
        List<Album> list = new ArrayList<>(albums);
        TaskExecutor.getInstance().execute(() -> {
            List<String> covers = new ArrayList<>();
            for (Album album : list) {
                List<String[]> rows = activity.imageHelper.images(activity, album.bucketId);
                // Covers line up by index with the albums. Rows are newest first, so row 0 is the
                // newest picture, and an empty album gets "".
                covers.add(rows.isEmpty() ? "" : rows.get(0)[2]);
            }
            activity.runOnUiThread(() -> activity.setPickedImages(covers));
        });
    }
}
