/*
 * Drives the live-room answer sheet. createFragment gets the view through the router,
 * loadRoomPaper fetches the room's paper on join, and checkZbPaperIsDone asks the server whether
 * the student already finished it. Outcomes reach the view as answerState codes "1", "2" or "4",
 * together with onPaperLoaded and onCheckResult. roomPaper is shared state: each parsed joinRoom
 * reply replaces it, and both the completion request and its callback read it. onPaperCommand
 * reacts to pushed "paper.start" and "paper.stop" messages.
 */
package app.miveno.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obdera.baselib.exam.entity.CheckZbPaperIsDone;
import com.obdera.baselib.exam.entity.RoomPaper;
import com.obdera.modules.pad.livepadmodule.entity.PaperCustomMsg;

import app.api.CourseApi;
import app.util.GsonHelper;
import h.f.b0.f.log.Logger;
import app.player.task.LiveHeartBeat;
import app.rx.StringSubscriber;
import app.user.UserSession;
import exam.room.RoomPaperView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import nav.router.RouterManager;

public class PadIxveLixPresenter {
    public String TAG = PadIxveLixPresenter.class.getSimpleName();
    /**
     * Set only by createFragment; every view update below checks it for null first.
     */
    public RoomPaperView ixveLixView;
    /**
     * Latest successfully parsed joinRoom reply; it keeps its previous value when a reply is empty
     * or fails to parse.
     */
    public RoomPaper roomPaper;

    /**
     * Call this first; while ixveLixView is null, responses are dropped after roomPaper is
     * stored.
     */
    public Fragment createFragment() {
        // The router result is cast to both RoomPaperView and Fragment, so the target at this path
        // must be both.
        ixveLixView = (RoomPaperView) RouterManager.Companion.getInstance().getPostcard("/padIxveLix/PadEvvoRiaFragment").navigate();
        return (Fragment) ixveLixView;
    }

    /**
     * Only onNext does work; errors, completion and subscription are ignored, so a failed request
     * leaves the view unchanged.
     */
    public void loadRoomPaper() {
        CourseApi.getInstance().joinRoom(UserSession.getUusid(), UserSession.getUserName(),
                LiveHeartBeat.getInstance().getRoomId(), new Observer<String>() {
                    @Override
                    public void onNext(String s) {
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        RoomPaper roomPaperTemp = null;
                        try {
                            // A parse failure is logged and leaves roomPaperTemp null, which the
                            // check below turns into an early return.
                            roomPaperTemp = GsonHelper.getInstance().fromJson2(RoomPaper.class, s);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.e(TAG, "解析数据出错,e =" + e.getMessage());
                        }

                        if (roomPaperTemp == null) {
                            Logger.e(TAG, "roomPaper为空");
                            return;
                        } else {
                            roomPaper = roomPaperTemp;
                        }

                        if (roomPaper.getResult() == null) {
                            Logger.e(TAG, "result为空");
                            return;
                        }
                        if (ixveLixView == null) {
                            return;
                        }
                        int code = roomPaper.getResult().getCode();
                        // Example: code 200 with status "1" goes on to the completion check.
                        // Status "0" or "2", or any non-200 code, sets answerState("1"). Any other
                        // status changes nothing.
                        if (code == 200) {
                            //成功
                            String status = roomPaper.getResult().getStatus();
                            switch (status) {
                                case "0":
                                    ixveLixView.answerState("1");
                                    break;
                                case "1":
                                    checkZbPaperIsDone();
                                    break;
                                case "2":
                                    ixveLixView.answerState("1");
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            //失败
                            ixveLixView.answerState("1");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Runs only when a paper with a result is stored; the request sends its paper id, course id
     * and subject id.
     */
    public final void checkZbPaperIsDone() {
        if (roomPaper != null && roomPaper.getResult() != null) {
            CourseApi.getInstance().checkPaperDone(roomPaper.getResult().getPaperid(), roomPaper.getResult().getCourseid(), roomPaper.getResult().getEduSubjectid()).subscribe(new StringSubscriber() {
                @Override
                public void onParsed(String json) {
                    try {
                        CheckZbPaperIsDone isDone = GsonHelper.getInstance().fromJson2(CheckZbPaperIsDone.class, json);
                        if (isDone != null) {
                            // The stored paper's subject id is copied into the check result before
                            // onCheckResult receives it, but only when it is non-empty.
                            if (roomPaper != null && roomPaper.getResult() != null) {
                                if (!TextUtils.isEmpty(roomPaper.getResult().getEduSubjectid())) {
                                    isDone.setEduSubjectid(roomPaper.getResult().getEduSubjectid());
                                }
                            }

                            // Only code 1 with isDone 1 counts as finished: state "4", a message
                            // with the paper id if one exists, then the paper and the check result
                            // go to the view. Any other code or isDone value, or a null parse
                            // result, shows state "2" with the paper only.
                            if (isDone.getCode() == 1) {
                                int done = isDone.getIsDone();
                                if (done == 1) {
                                    if (canUpdate()) {
                                        if (roomPaper != null && roomPaper.getResult() != null && !TextUtils.isEmpty(roomPaper.getResult().getPaperid())) {
                                            ixveLixView.showMessage2(roomPaper.getResult().getPaperid());
                                        }
                                        ixveLixView.answerState("4");
                                        ixveLixView.onPaperLoaded(roomPaper);
                                        ixveLixView.onCheckResult(isDone);
                                    }
                                } else {
                                    if (canUpdate()) {
                                        ixveLixView.answerState("2");
                                        ixveLixView.onPaperLoaded(roomPaper);
                                    }
                                }
                            } else {
                                if (canUpdate()) {
                                    ixveLixView.answerState("2");
                                    ixveLixView.onPaperLoaded(roomPaper);
                                }
                            }

                        } else {
                            if (canUpdate()) {
                                ixveLixView.answerState("2");
                                ixveLixView.onPaperLoaded(roomPaper);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Sends parse exceptions down the same logging path as request failures.
                        onError(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e(TAG, "checkZbPaperIsDone is fail " + e.toString());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                // Evaluated when the response arrives, so it sees whatever roomPaper a later
                // joinRoom reply may have stored, not only the one the request was made for.
                public final boolean canUpdate() {
                    return (roomPaper != null & roomPaper.getResult() != null) && ixveLixView != null;
                }
            });
        }

    }

    /**
     * Does nothing while no view exists; commands other than start and stop are ignored.
     */
    public void onPaperCommand(PaperCustomMsg paperCustomMsg) {
        final String cmd = paperCustomMsg.getCmd();
        if (ixveLixView != null) {
            String roomId = ixveLixView.getRoomId();
            boolean string = isSamePaper(paperCustomMsg);
            switch (cmd) {

                case "paper.start":
                    loadRoomPaper();
                    break;
                case "paper.stop":
                    // Example: a stop whose paper id differs from the view's getStudentId value
                    // leaves the view alone. Equal ids or missing data let onSubmitted run, but
                    // only when the view's room id is "2" or "3".
                    if (!string) {
                        if (roomId.equals("2") || roomId.equals("3")) {
                            ixveLixView.onSubmitted();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 判断推送的答题卡与当前答题卡的试卷id是否不同
     */
    public final boolean isSamePaper(PaperCustomMsg paperCustomMsg) {
        // A missing view, message or data gives false, and so does either id being empty; true
        // needs both ids present and unequal.
        if (ixveLixView == null || paperCustomMsg == null || paperCustomMsg.getData() == null) {
            return false;
        }
        if (TextUtils.isEmpty(paperCustomMsg.getData().getPaperid()) || TextUtils.isEmpty(ixveLixView.getStudentId())) {
            return false;
        }
        return !ixveLixView.getStudentId().equals(paperCustomMsg.getData().getPaperid());
    }
}
