/*
 * Fetches a course's live-class access data, parses it with LiveClassParser and routes by the
 * room's platform code: an empty or "cdel" code goes to callback.onCdelPlatform, "cc" records ids
 * and calls callback.enterRoom, and anything else shows a not-supported notice. loadLiveClass
 * stores courseCode, classId and callback in fields that the asynchronous response and
 * handleLiveInfo read back, so handleLiveInfo needs callback set before it reaches the platform
 * check. enterLiveRoom hands a room to the loading screen, while the static helpers show an exit
 * dialog and submit vote results without touching instance state.
 */
package app.live.pad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.obdera.modules.pad.livepadmodule.entity.NewLiveClassInfo;

import app.api.CourseApi;
import app.api.VoteApi;
import h.f.b0.f.log.Logger;
import app.core.base.common.utils.NetworkState;
import app.core.util.ListUtil;
import app.core.framework.util.ToastUtil2;
import app.live.callback.LiveClassCallback;
import app.live.listener.LiveSettings;
import app.player.task.LiveHeartBeat;
import app.live.vote.model.VoteResult;
import app.res.ids2.StringIds;
import app.ui.dialog3.CommonDialog;
import app.user2.UserInfo;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import nav.router.RouterManager;

import java.util.List;

public class LiveClassLauncher<S> {

    /**
     * Stays null until addDisposable runs, which creates it and adds the subscription of each
     * loadLiveClass request.
     */
    public CompositeDisposable disposables;
    /**
     * Set by loadLiveClass and read again when the response arrives, so a second call before the
     * first reply changes the values the first reply uses.
     */
    public String courseCode;
    public String classId;
    /**
     * Called from handleLiveInfo for "cdel", empty and "cc" platform codes, so it must be non-null
     * before those branches run.
     */
    public LiveClassCallback callback;

    /**
     * 加载直播课
     *
     * @param context    content
     * @param courseCode 课程id
     */
    public void loadLiveClass(final Context context, String courseCode, String classId, String cwId, LiveClassCallback callback) {
        this.courseCode = courseCode;
        this.classId = classId;
        this.callback = callback;

        // The subscription is added to disposables in onSubscribe; only onNext and onError act on
        // the reply, and both dismiss the loading indicator before anything else.
        CourseApi.getInstance().queryCourseAccess(this.courseCode, cwId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String data) {
                //加载数据成功
                //解析数据
                List<NewLiveClassInfo> liveClassInfos = LiveClassParser.parseLiveClassInfo(data);
                //关闭进度框
                LoadingHelper.dismissLoading();
                // Checked after the loading indicator is dismissed so it still closes; when
                // LoadingHelper.isContextGone reports true nothing further is shown or started.
                if (LoadingHelper.isContextGone(context)) {
                    return;
                }
                //数据的解析
                if (ListUtil.isEmpty(liveClassInfos)) {
                    ToastUtil2.showNotice(context, StringIds.request_failed);
                    return;
                }
                // Passes the fields rather than this call's parameters, so the values come from
                // the latest loadLiveClass call.
                handleLiveInfo(LiveClassLauncher.this.courseCode, LiveClassLauncher.this.classId, liveClassInfos, context);
            }

            @Override
            public void onError(Throwable e) {
                LoadingHelper.dismissLoading();
                if (context != null && e != null) {
                    ToastUtil2.showText(context, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理课程信息
     *
     * @param classId   classId
     * @param liveClass 包含房间信息的课程bean
     */
    public final void handleLiveInfo(final String courseCode, String classId, List<NewLiveClassInfo> liveClass, final Context context) {
        //首先判断数据源
        if (liveClass == null || liveClass.size() == 0) {
            //没有获取到数据
            ToastUtil2.showNotice(context, StringIds.live_no_info);
            return;
        }
        //然后判断数据是否成功
        NewLiveClassInfo liveInfo = liveClass.get(0);
        if (liveInfo == null) {
            ToastUtil2.showNotice(context, StringIds.live_no_info);
            return;
        }
        //直播课的权限
        String success = liveInfo.getSuccess();
        // The parser stores success as the text of a JSON boolean, so only the exact string "true"
        // passes; without it the server's msg is shown, or the generic no-info text when msg is
        // empty.
        if (!"true".equals(success)) {
            //无权限
            String msg = liveInfo.getMsg();
            ToastUtil2.showText(context, TextUtils.isEmpty(msg) ? context.getString(StringIds.live_no_info) : msg);
            return;
        }

        NewLiveClassInfo.RoomBean roomBean = liveInfo.getRoom();
        //直播的相关bean对象
        if (roomBean == null) {
            ToastUtil2.showNotice(context, StringIds.live_no_info);
            return;
        }
        //cdel平台或未指定平台时交给回调处理
        if (TextUtils.isEmpty(roomBean.getPlatformCode()) || roomBean.getPlatformCode().equals("cdel")) {
            // Also reached when platformCode is missing, because the parser stores a missing key
            // as an empty string.
            callback.onCdelPlatform();
            return;
        }
        if (roomBean.getPlatformCode().equals("cc")) {
            // LiveHeartBeat gets classId as its room id and courseCode as its raw room id before
            // the callback enters the room.
            LiveHeartBeat.getInstance().setRoomId(classId);
            LiveHeartBeat.getInstance().setRawRoomId(courseCode);
            //保存classId和courseCode
            UserInfo.getInstance().setPhone(classId);
            UserInfo.getInstance().setAddress(courseCode);
            callback.enterRoom(courseCode, roomBean);
        } else {
            // Any other platform code gets a notice and an error log carrying the code's value.
            ToastUtil2.showNotice(context, StringIds.live_not_support);
            Logger.error("判断直播平台类型", "直播平台类型为：" + roomBean.getPlatformCode());
        }
    }

    /**
     * 弹出退出直播间的弹框
     *
     * @param activity   activity
     * @param myDialogOk 弹框显示的文字
     */
    public static void showExitDialog(final Activity activity, String myDialogOk) {
        if (activity == null) {
            return;
        }
        //弹出退出的对话框
        try {
            // The dialog is shown before its message and title layout are set; any exception while
            // building or showing it is printed and swallowed, and the activity stays open.
            final CommonDialog dialog = new CommonDialog(activity);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            dialog.setMessage(myDialogOk);
            dialog.showWithTitleLayout();
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming both closes the dialog and finishes the activity that opened it.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a vote result and only logs the reply or error. A null context or result stops early,
     * the latter with a toast; with no connection nothing is sent and nothing is shown. The
     * subscription is not kept anywhere.
     */
    public static void submitVoteResult(Context context, final VoteResult result, String docId) {
        if (context == null) {
            Logger.error("Polyv", "startSaveVoteResult context is null");
            return;
        }
        Logger.info("Polyv", "startSaveVoteResult result: " + result);
        if (result == null) {
            ToastUtil2.showToast(context, StringIds.live_vote_result_empty);
            return;
        }

        if (NetworkState.isConnected(context)) {
            VoteApi.getInstance().submitVoteResult(0, docId, result).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String t) {
                    Logger.info("Polyv", "onNext: " + t);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.info("Polyv", "onError: " + e.toString());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * 进入直播间
     *
     * @param roomBean room
     * @param context  content
     */

    public void enterLiveRoom(String courseId, NewLiveClassInfo.RoomBean roomBean,
                              Context context) {
        // roomBean must be non-null. Rooms built by LiveClassParser always carry a CcBean,
        // possibly empty, so they pass this check. The group ids are stored in LiveSettings before
        // the loading screen is opened with courseCode and roomBean as extras.
        if (roomBean.getCc() == null) {
            ToastUtil2.showNotice(context, StringIds.live_cc_no_info);
            return;
        }
        //获取到值，进入直播间
        LiveSettings.getInstance().setGroupIds(roomBean.getGroupids());
        //跳转到直播课的loading页面
        RouterManager.Companion.getInstance()
                .getPostcard("/padLiveModule/PadLiveLoadingActivity")
                .withString("courseCode", courseId)
                .withParcelable("roomBean", roomBean)
                .navigate();
    }

    /**
     * 添加Disposable到CompositeDisposable中
     */
    public void addDisposable(Disposable d) {
        // Created on first use, so disposables stays null until a request subscribes.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }


}
