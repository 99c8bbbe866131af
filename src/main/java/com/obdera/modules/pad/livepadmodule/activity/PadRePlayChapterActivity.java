/*
 * Shows the chapter catalog of a replay course and starts playback of a chosen video. Each resume
 * reloads the catalog, from the local database when offline or through CoursePlayController when
 * online, into an expandable RecyclerView adapter. The adapter's listeners then route taps through
 * a notice check. Plain taps end in playVideo, which launches downloaded videos locally and
 * otherwise goes through requestReplayUrl and handleReplayInfo to the replay login screen.
 * Supplement taps go through requestReplayInfo, PlayerChoiceCallback, a bottom dialog and
 * ChoiceResultCallback, back into playVideo with a play key. The course arrives as JSON in an
 * intent extra and is parsed in init, and the catalog methods all read the resulting cware.
 */
package com.obdera.modules.pad.livepadmodule.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdera.accmobile.pad.router.service.IDownloadProvider;
import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.baseui.widget.DLLinearLayoutManager;
import com.obdera.modules.pad.livepadmodule.adapter.NewLiveRePlayCatalogRecyclerViewAdapter;
import com.obdera.modules.pad.livepadmodule.entity.ContentInformBean;
import com.obdera.modules.pad.livepadmodule.entity.ContentInformSubmitBean;
import com.obdera.modules.pad.livepadmodule.entity.Cware;
import com.obdera.accmobile.pad.course.entity.GetVideoLastPlayListBean;
import com.obdera.modules.pad.livepadmodule.entity.NextBeginTimeEntity;
import com.obdera.modules.pad.livepadmodule.entity.RePlayInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayRecordDataInfo;
import com.obdera.modules.pad.livepadmodule.entity.RePlayStudyRecordInfo;
import com.obdera.modules.pad.livepadmodule.entity.Video;
import com.obdera.modules.pad.livepadmodule.entity.VideoPart;
import com.google.gson.reflect.TypeToken;

import app.user.UserSession;
import app.common.resource.ResourceUtils;
import app.request.builder.DataCallBack;
import app.request.builder.DataResult;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil;
import app.core.framework.util.ToastUtil2;
import app.res3.LayoutRes2;
import app.res.ids2.StringIds;
import app.res.ids2.ViewIds;
import app.api.CwareApi;
import app.listener.PartLoadCallback;
import app.live.listener.ItemClickListener;
import shared.framework.update.listener.DownloadListener;
import app.course.db2.CoursePlayController;
import app.course.db2.LiveRequest;
import app.course.db2.LiveRequestType;
import app.study.dao.VideoDao;
import app.live.dialog.BottomSupplementaryDialog;
import app.live.dialog.ConfirmDialog2;
import app.permission.StoragePermissions;
import app.cache.store.MmkvStore;
import app.live.pad.DisposableUtils;
import app.live.pad.LiveReplayCourseChecker;
import app.live.pad.LoadingHelper;
import app.live.pad.LocalVideoLauncher;
import app.live.pad.PositionBuilder;
import app.live.pad.RecordUploader;
import app.live.pad.ReplayNavigator;
import h.f.b0.f.log.Logger;
import app.permission.callback.PermissionCallback;
import app.permission.dialog.PermissionDialogs;
import nav.router.RouterManager;
import app.util.GsonHelper;
import app.common.util.ListUtils;
import app.base.log.LogUtil;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/padLiveModule/PadReplayChapterActivity")
public class PadRePlayChapterActivity<S> extends BaseModelFragmentActivity {

    /**
     * Resolved by the route injection run in init. The download, local-path and catalog steps
     * check it for null before use.
     */
    @Autowired(name = "/download/DownloadProvider")
    public IDownloadProvider downloadProvider;


    /*主要数据*/
    public ArrayList<VideoPart> videoParts;
    /**
     * Parsed from cwareJson in init and null when that parsing fails. loadCatalog then shows a
     * hint and finishes instead of loading anything.
     */
    public Cware cware;

    /*适配器*/
    public RecyclerViewExpandableItemManager catalogHelper;
    /**
     * The wrapped adapter from catalogHelper that is actually set on the RecyclerView, while
     * catalogAdapter holds the parts and click listeners.
     */
    public RecyclerView.Adapter<?> recyclerAdapter;
    public NewLiveRePlayCatalogRecyclerViewAdapter catalogAdapter;
    //网络请求接口
    public LiveRequest<S> request;
    /**
     * Created in init and used after an online catalog load to fill per-video progress into
     * catalogAdapter.
     */
    public LiveReplayCourseChecker videoLoader;

    /**
     * The play-option dialog. PlayerChoiceCallback replaces it for each query,
     * ChoiceResultCallback dismisses it on a choice, and onDestroy dismisses it if still showing.
     */
    public BottomSupplementaryDialog dialog;
    /**
     * Built lazily on the first notice and reused afterwards, with only its content and button
     * listener replaced per call.
     */
    public ConfirmDialog2 tipsDialog;

    /**
     * Course JSON taken from the "cwareJson" intent extra by the injector, and keeps its field
     * value when the extra is missing.
     */
    @Autowired
    public String cwareJson;
    public int sourceType;
    /**
     * Set in configureWindow to the simple class name, and used as the log tag and the tips dialog
     * tag.
     */
    public String pageTag;

    @Override
    public void loadData() {
        // The back button only closes the page.
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The side state view's action button retries the whole catalog load, which is how a user
        // recovers from the empty or offline state shown by showStateView.
        sideView.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCatalog();
            }
        });

        headerView.getRight_button().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Uploads pending study records before querying the trace result for this video. The indexes
     * travel in a PlayerChoiceCallback so the option picked later plays the same catalog position.
     * A null video does nothing.
     */
    public final void requestReplayInfo(int parentIndex, int index, final Video video) {
        if (video == null) {
            return;
        }
        RecordUploader.uploadRecords(true, null);

        LiveReplayCourseChecker loader = new LiveReplayCourseChecker();
        loader.queryTraceResult(video.getCwareID(), video.getVideoID(), new PlayerChoiceCallback(this, parentIndex, index));
    }

    /**
     * Only the first entry of the list is used. The checks run in order: empty list, null entry, a
     * result code other than 1 (shows the server message), a missing room, and finally the
     * platform code. Only the "cc" platform leads on to the replay login screen; any other shows a
     * not-supported toast and logs the code.
     */
    public final void handleReplayInfo(List<RePlayInfo> replayInfos, String playKey) {

        if (replayInfos == null || replayInfos.size() == 0) {
            ToastUtil2.showRes(this, StringIds.live_replay_no_info);
            return;
        }
        final RePlayInfo re = replayInfos.get(0);
        if (re == null) {
            ToastUtil2.showRes(this, StringIds.live_replay_no_class_info);
            return;
        }
        if (re.getCode() != 1) {
            LoadingHelper.showToast(this, re.getMsg());
            return;
        }
        RePlayInfo.RoomBean room = re.getRoom();
        if (room == null) {
            ToastUtil2.showRes(this, StringIds.live_replay_no_room_info);
            return;
        }
        if ("cc".equals(room.getPlatformCode())) {
            // Passes the room's cc credentials together with the session id and the play key,
            // which is null for plain catalog taps and set when reached through the play-option
            // dialog.
            ReplayNavigator.startReplayLogin(
                    this,
                    room.getCc().getUserID(),
                    room.getCc().getRoomID(),
                    room.getCc().getLiveID(),
                    room.getCc().getRecordID(),
                    UserSession.getUusid(),
                    room.getCc().getViewerToken(),
                    playKey
            );
        } else {
            ToastUtil2.showRes(this, StringIds.live_replay_not_support);
            LogUtil.log("", "" + room.getPlatformCode());
        }
    }

    //"回放-最后播放"
    public final void loadLastPlayList() {
        // Reports the course view and receives the last-played list in return. Each non-null
        // result entry becomes a Video and a NextBeginTimeEntity holding the next begin time and
        // update time, and these are saved through PositionBuilder under the entry's subject id.
        // Success and error both dismiss the loading indicator and hide the side state view; parse
        // errors are caught so one bad response does not crash the page.
        CwareApi.getInstance().recordCwareView(cware.getCwareID(), UserSession.getUusid(), new Observer<String>() {

            @Override
            public void onNext(String value) {
                try {
                    LoadingHelper.dismissLoading();
                    sideView.hideView();
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    GetVideoLastPlayListBean bean = GsonHelper.getInstance().fromJson2(GetVideoLastPlayListBean.class, value);
                    if (bean != null && bean.isSuccess()) {
                        // An empty result stops here after loading has already been dismissed, so
                        // nothing is saved.
                        if (ListUtil.isEmpty(bean.getResult())) return;
                        for (GetVideoLastPlayListBean.ResultBean resultBean : bean.getResult()) {
                            if (resultBean == null) {
                                continue;
                            }
                            Video video = new Video();
                            video.setVideoID(resultBean.getVideoID());
                            video.setVideoName(resultBean.getVideoName());
                            NextBeginTimeEntity nextBeginTimeEntity = new NextBeginTimeEntity();
                            nextBeginTimeEntity.setNextBeginTime(resultBean.getNextBeginTime());
                            nextBeginTimeEntity.setUpdateTime(resultBean.getUpdateTime());
                            PositionBuilder.save(MmkvStore.getInstance().getBoolean2(""),
                                    nextBeginTimeEntity, cware, video, String.valueOf(resultBean.getEduSubjectID()),
                                    true, true);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(Throwable e) {
                Logger.warn(pageTag, e.getMessage());
                LoadingHelper.dismissLoading();
                sideView.hideView();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base activity's onRequest.
                onRequest(d);
            }
        });
    }

    //加载目录
    public final void loadCatalog() {
        try {
            // Without a parsed course there is nothing to load, so the page shows a hint and
            // closes itself.
            if (cware == null) {
                ToastUtil2.show(this, getString(StringIds.goto_replay_chapter_hiht));
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!NetworkUtil.isConnected(this)) {
            videoParts = VideoDao.getParts(cware.getCwID(), cware.getCwareID(), false, sourceType);
            //没网直接读取数据库的数据
            if (videoParts == null || videoParts.size() == 0) {
                // The text is empty, and the visible back button leaves the user a way out.
                showStateView("", true);
                headerView.getRight_button().setVisibility(View.GONE);
            } else {
                LoadingHelper.dismissLoading();
                catalogAdapter.setVideoParts(videoParts);
                catalogHelper.expandAll();

                headerView.getRight_button().setVisibility(View.VISIBLE);
                bindCatalogListeners();
            }
        } else {
            fetchCatalog();
        }
    }


    /**
     * Asks CoursePlayController to load the part list and reads it back from the controller once
     * onLoaded fires. The right header button stays hidden until data is bound. After binding, the
     * order is: attach listeners, load the last-played positions, then load per-video progress.
     */
    public final void fetchCatalog() {
        final PadRePlayChapterActivity<S> activity = this;
        CoursePlayController.getInstance().loadPartList(cware.getCwID(), cware.getCwareID(), false, sourceType, new PartLoadCallback() {
            @Override
            public void onLoaded() {
                headerView.getRight_button().setVisibility(View.GONE);
                // The callback can arrive after the page is closed, and touching views then would
                // fail, so it stops here.
                if (LoadingHelper.isContextGone(activity)) {
                    return;
                }
                videoParts = (ArrayList<VideoPart>) CoursePlayController.getInstance().getPartList();
                try {
                    // An empty list shows a no-data state whose back button is hidden, unlike the
                    // offline empty state.
                    if (ListUtils.isEmpty(videoParts)) {//数据异常
                        showStateView(getString(StringIds.continue_no_data), false);
                        LoadingHelper.dismissLoading();
                        return;
                    }
                    //针对下载章节回放
                    String partsJson = GsonHelper.getInstance().toJson(videoParts);
                    if (!TextUtils.isEmpty(partsJson) &&
                            downloadProvider != null) {
                        String json = downloadProvider.getLocalPath(partsJson);
                        videoParts = (ArrayList<VideoPart>) GsonHelper.getInstance().fromJsonType(new TypeToken<ArrayList<VideoPart>>() {
                        }.getType(), json);
                    }
                    catalogAdapter.setVideoParts(videoParts);
                    catalogHelper.expandAll();
                    headerView.getRight_button().setVisibility(View.VISIBLE);

                    bindCatalogListeners();
                    loadLastPlayList();

                    if (videoLoader != null) {
                        videoLoader.loadProgress(cware.getCwareID(), videoParts, catalogAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The indexes must be valid for videoParts. onItemClick checks them, while the dialog path
     * reuses the indexes captured when the trace query started. A copy holding only the id, name
     * and show flag is stored in the replay record singleton, and the playback speed is reset to
     * 1.0.
     */
    public final void playVideo(int parentIndex, int index, String playKey) {
        LoadingHelper.showLoading(this);
        // The catalog's own entry is kept for the download status and back type checks, while only
        // the copy is stored for recording.
        Video tempVideo = videoParts.get(parentIndex).getVideoList().get(index);

        Video video = new Video();
        video.setVideoID(tempVideo.getVideoID());
        video.setVideoName(tempVideo.getVideoName());
        video.setShow(tempVideo.isShow());

        /*回放时保存数据*/
        RePlayStudyRecordInfo.getInstence().setCware(cware);
        RePlayStudyRecordInfo.getInstence().setVideo(video);
        RePlayStudyRecordInfo.getInstence().setEduSubjectID(cware.getEduSubjectID());


        //点击播放的 视频的id,课件ID,播放速度的值，1.0：正常
        RePlayRecordDataInfo.getInstances().setVideoID(videoParts.get(parentIndex).getVideoList().get(index).getVideoID());
        if (cware != null) {
            RePlayRecordDataInfo.getInstances().setCwareID(cware.getCwareID());
        }
        RePlayRecordDataInfo.getInstances().setSpeed(1.0f);
        // A download status of 1 launches the local player with the course and video as JSON, but
        // only when the back type equals the literal that requestReplayUrl also checks. Loading is
        // dismissed on this branch whether or not the launch happens; on the other branch
        // requestReplayUrl dismisses it on each of its own paths.
        if (tempVideo.getDownloadStatus() == 1) {
            if (TextUtils.equals(tempVideo.getBackType(), "")) {
                try {
                    String courseJson = GsonHelper.getInstance().toJson(cware);
                    String videoJson = GsonHelper.getInstance().toJson(tempVideo);
                    LocalVideoLauncher.startLocalVideoToCc(this, playKey, videoJson, courseJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            LoadingHelper.dismissLoading();
        } else {
            requestReplayUrl(tempVideo, playKey);
        }
    }

    /**
     * A continuation run once the notice check has finished, been skipped or failed, so the click
     * that started it still goes on.
     */
    public interface PendingAction {
        void onReady();
    }

    /**
     * The notice is skipped when the stored tipsTime, with its first character dropped, equals the
     * video's modTime. showTipsDialog writes tipsTime from modTime on confirm, so a notice is
     * shown once per modification time. When the check and the isNew flag call for a notice, the
     * video info is fetched. Depending on its popout flag, either the tips dialog is shown (and
     * the action waits for its button) or the action runs at once. Request errors and parse errors
     * also run the action.
     */
    public final void checkAndShowNotice(Video video, final PendingAction action) {
        if (video == null) {
            return;
        }
        boolean isTipShow = true;
        if ((!TextUtils.isEmpty(video.getTipsTime())) && video.getModTime().equalsIgnoreCase(video.getTipsTime().substring(1))) {
            isTipShow = false;
        }
        if ("".equalsIgnoreCase(video.getIsNew()) && isTipShow) {
            CwareApi.getInstance().fetchVideoInfo(cware.getCwareID(), video.getVideoID()).subscribe(new Observer<String>() {
                private Disposable disposable = null;

                @Override
                public void onNext(String value) {
                    try {

                        ContentInformBean tempObj = GsonHelper.getInstance().fromJson2(ContentInformBean.class, value);
                        if (tempObj == null || tempObj.getResult() == null) {
                            return;
                        }
                        if ("".equalsIgnoreCase(tempObj.getResult().getIsPopout())) {
                            // For downloaded videos, the topic content is appended on a new line
                            // after the notification.
                            String showTopic = video.getDownloadStatus() == 1 ? "\n" + tempObj.getResult().getTopicContent() : "";
                            String infoString = tempObj.getResult().getNotification() + showTopic;
                            showTipsDialog(video, infoString, action);
                        } else {
                            if (action != null) {
                                action.onReady();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (action != null) {
                            action.onReady();
                        }
                        DisposableUtils.disposeQuietly(disposable);
                    }
                }

                @Override
                public void onComplete() {
                    DisposableUtils.disposeQuietly(disposable);
                    LoadingHelper.dismissLoading();
                }

                @Override
                public void onError(Throwable e) {
                    if (action != null) {
                        action.onReady();
                    }
                    DisposableUtils.disposeQuietly(disposable);
                    LoadingHelper.dismissLoading();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Any earlier subscription is disposed before the new one is stored.
                    DisposableUtils.disposeQuietly(disposable);
                    disposable = d;
                }
            });
        } else {
            if (action != null) {
                action.onReady();
            }
        }

    }

    /**
     * Offline, the method shows a toast and stops without requesting anything. Otherwise it issues
     * a GET_REPLAY_INFO request keyed by the video's vID, and only when the back type matches the
     * literal. The response data is cast to a RePlayInfo list and passed to handleReplayInfo with
     * the play key. If the page is gone by then, the response is dropped after loading is
     * dismissed.
     */
    public final void requestReplayUrl(final Video video, final String playKey) {
        final PadRePlayChapterActivity<S> activity = this;
        if (!NetworkUtil.isConnected(activity)) {
            LoadingHelper.dismissLoading();
            LoadingHelper.showToast(activity, "");
            return;
        }

        if (TextUtils.equals(video.getBackType(), "")) {
            request = new LiveRequest<S>(LiveRequestType.GET_REPLAY_INFO, new DataCallBack<S>() {
                @Override
                public void buildDataCallBack(DataResult<S> result) {
                    LoadingHelper.dismissLoading();
                    if (LoadingHelper.isContextGone(activity)) {
                        return;
                    }
                    if (!result.getSuccess()) {
                        LoadingHelper.showToast(activity, "");
                        LogUtil.log(pageTag, "");
                        return;
                    }
                    List<S> data = result.getData();
                    handleReplayInfo((List<RePlayInfo>)data, playKey);
                }
            });
            // The parameter map is cleared so that only the vID parameter added next is sent.
            request.getRequestParams().getMap().clear();
            request.getRequestParams().addParam("", video.getvID());
            request.execute();
        } else {
            LoadingHelper.dismissLoading();
        }

    }


    /**
     * Dismisses loading and shows the side state view with the given title. Its action button
     * retries loadCatalog, as set up in loadData.
     */
    public final void showStateView(String text, boolean backVisible) {
        LoadingHelper.dismissLoading();
        sideView.showView();
        sideView.setTitleText(text);
        sideView.setBackVisible(backVisible);
    }


    /**
     * Runs after each catalog binding and replaces the adapter's listeners. Supplement taps go
     * through the notice check and on to requestReplayInfo. Plain taps check both indexes, then go
     * through the notice check and on to playVideo with a null play key. Download taps first ask
     * for storage permission.
     */
    public final void bindCatalogListeners() {
        catalogAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onSupplementClick(final int parentIndex, final int index, final Video video) {
                if (video == null) {
                    ToastUtil2.show(PadRePlayChapterActivity.this, getString(StringIds.replay_required_parameter_missing_hint));
                    return;
                }
                checkAndShowNotice(video, new PendingAction() {
                    @Override
                    public void onReady() {
                        requestReplayInfo(parentIndex, index, video);
                    }
                });
            }

            @Override
            public void onItemClick(final int parentIndex, final int index) {
                // An out-of-range part or video index ignores the tap without any message.
                if (ListUtils.isValidIndex(videoParts, parentIndex)) {
                    VideoPart part = videoParts.get(parentIndex);
                    List<Video> videos = part.getVideoList();
                    if (ListUtils.isValidIndex(videos, index)) {
                        final Video video = videos.get(index);
                        checkAndShowNotice(video, new PendingAction() {
                            @Override
                            public void onReady() {
                                playVideo(parentIndex, index, null);
                            }
                        });
                    }
                }
            }
        });
        catalogAdapter.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadClick(final Video video, VideoPart part) {
                PermissionDialogs.requestPermissions(PadRePlayChapterActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Without a provider the grant is ignored.
                        if (downloadProvider == null) {
                            return;
                        }
                        try {
                            String videoJson = GsonHelper.getInstance().toJson(video);
                            String partJson = GsonHelper.getInstance().toJson(part);
                            String courseJson = GsonHelper.getInstance().toJson(cware);
                            downloadProvider.startDownload(videoJson, partJson, courseJson);
                            // Refreshes the list so the started download shows in the rows.
                            catalogAdapter.notifyDataSetChanged();
                            ToastUtil.show(
                                    context,
                                    getString(StringIds.download_add_list));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil2.showResText(getBaseContext(), StringIds.request_storage_fail);
                    }
                },
                        getString(StringIds.request_storage_title_hint),
                        getString(StringIds.request_storage_hint),
                        StoragePermissions.PERMISSIONS
                );

            }
        });
    }

    /**
     * An empty message returns without showing anything. The dialog is shown directly only when
     * first created; after that, showIfNotAdded handles redisplay. The content and the button
     * listener are replaced on every call, so the action in use is always the latest one.
     */
    public final void showTipsDialog(Video video, String msg, final PendingAction action) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (null == tipsDialog) {
            tipsDialog = new ConfirmDialog2(pageTag, getSupportFragmentManager());
            tipsDialog.useSingleButton();
            tipsDialog.setTitle(ResourceUtils.getString3(this, StringIds.update_tips_title));
            tipsDialog.setOnlyOneText(getString(StringIds.replay_sure));
            tipsDialog.setTitleAndCloseIcon(true, false);
            tipsDialog.show();
        }
        tipsDialog.setContent(msg);

        tipsDialog.setOnlyOneListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //确定按钮
                tipsDialog.dismiss();
                if (action != null) {
                    action.onReady();
                }

                video.setTipsTime("" + video.getModTime());

                CwareApi.getInstance().fetchVideoDetail(video.getCwareID(), video.getVideoID()).subscribe(new Observer<String>() {
                    private Disposable disposable;

                    @Override
                    public void onNext(String value) {
                        try {
                            ContentInformSubmitBean tempObj = GsonHelper.getInstance().fromJson2(ContentInformSubmitBean.class, value);
                            if (tempObj == null || tempObj.getResult() == null) {
                                return;
                            }
                            if (("".equalsIgnoreCase(tempObj.getResult().getMsg())) || ("".equalsIgnoreCase(tempObj.getResult().getMsg()))) {
                                VideoDao.updateTipsTime("", video.getCwID(), video.getVideoID());
                            } else {
                                VideoDao.updateTipsTime("", video.getCwID(), video.getVideoID());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            VideoDao.updateTipsTime("", video.getCwID(), video.getVideoID());
                        }
                    }

                    @Override
                    public void onComplete() {
                        DisposableUtils.disposeQuietly(disposable);
                    }

                    @Override
                    public void onError(Throwable e) {
                        VideoDao.updateTipsTime("", video.getCwID(), video.getVideoID());
                        DisposableUtils.disposeQuietly(disposable);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
            }
        });
        tipsDialog.showIfNotAdded();
    }

    @Override
    public void afterCreate() {

    }

    @Override
    public void bindViews() {
        // The header title is cleared and the right button is hidden until a catalog load binds
        // data.
        headerView.getTitle_text().setText("");

        headerView.getRight_button().setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.replay_catalog_recyclerView);
        catalogAdapter = new NewLiveRePlayCatalogRecyclerViewAdapter();
        // The expandable manager wraps catalogAdapter, and its wrapped adapter is what goes on the
        // RecyclerView. catalogAdapter and catalogHelper are created here and must exist before
        // loadCatalog binds data.
        catalogHelper = new RecyclerViewExpandableItemManager(null);

        recyclerView.setLayoutManager(new DLLinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerAdapter = catalogHelper.createWrappedAdapter(catalogAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        catalogHelper.attachRecyclerView(recyclerView);
    }

    @Override
    public void init() {
        // Injection has to run before the parse below, because it fills cwareJson and
        // downloadProvider.
        RouterManager.Companion.getInstance().inject(this);
        try {
            // A parse failure is caught and leaves cware null, which loadCatalog then handles by
            // finishing the page.
            cware = GsonHelper.getInstance().fromJson2(Cware.class, cwareJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化加载数据
        CoursePlayController.getInstance().init(getIntent(), this, 0);

        //开始回放的时候上传一次数据
        RecordUploader.uploadRecords(true, null);
        videoLoader = new LiveReplayCourseChecker();
        // The loading indicator shown here is dismissed by the catalog load paths.
        LoadingHelper.showLoading(this);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.pad_activity_replay_chapter);
        // Sets a stored flag and records the class name as pageTag.
        MmkvStore.getInstance().putBoolean2("", true);
        pageTag = this.getClass().getSimpleName();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放资源
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads the catalog, its progress and download states.
        loadCatalog();
    }

    // Gives the choice callbacks access to the inherited context
    public Context getPageContext() {
        return context;
    }
}
