/*
 * Sends a new comment on a question, or a reply to an existing comment, as a JSON POST and reports
 * the outcome through a StringIntCallback. The publish methods check connectivity and join the
 * configured "mobileapi" base with an endpoint key. They then create an anonymous JsonPostRequest
 * whose getPostParams calls the build methods, so the timestamp and digest are computed whenever
 * the request asks for its parameters. A response code of 1 becomes onSuccess, any other code goes
 * to onFailure, and transport errors map to -500.
 */
package app.course.request;

import android.content.Context;

import com.obdera.ixvelix.newexam.entity.comment.PublishCommentData;
import com.obdera.ixvelix.newexam.entity.comment.PublishReplyData;

import app.core.BaseApplication;
import app.crypto.Md5Util;
import app.exam.nav.StringIntCallback;
import h.f.b0.f.log.Logger;
import app.net.request.JsonPostRequest;
import app.rx.StringSubscriber;
import app.user.PreferenceStore;
import app.user.UserSession;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.util.MapUtils;
import track.util2.NetworkUtil;
import app.core.framework.util.ToastUtil2;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论发表及回复
 */
public class CommentPublisher {

    /**
     * Raw-typed wrapper around buildCommentParams; it adds no logic of its own.
     */
    public static Map commentParams(String questionID, String text) {
        return buildCommentParams(questionID, text);
    }

    public static Map replyParams(String viewpointID, String text, String toID) {
        return buildReplyParams(viewpointID, text, toID);
    }

    public static Map<String, String> buildCommentParams(String questionID, String text) {
        String lTime = PreferenceStore.getInstance4().getLtime();
        // Formatted once, so the same timestamp goes into both the digest input and the time
        // field.
        String dataTime = DateUtil.formatDate(new Date());
        String version = AppUtil.getAppVersion(BaseApplication.appContext);
        // Fixed platform value, sent as platformSource and also included in the digest input.
        String platformSource = "1";
        String suffix = PreferenceStore.getInstance4().getSecretSuffix();
        String personalKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        // The field order in this concatenation determines the MD5 digest, so reordering, adding
        // or dropping a field changes pKey. Null parts, such as a missing property, become the
        // text "null" through string concatenation.
        String pValue = questionID + text + UserSession.getUusid() + platformSource + version + dataTime + suffix + personalKey;
        String pKey = Md5Util.md5Utf8(pValue);

        PublishCommentData data = new PublishCommentData();
        data.setFromID(UserSession.getUusid());
        data.setContent(text);
        data.setLtime(lTime);
        data.setPkey(pKey);
        data.setPlatformSource(platformSource);
        data.setQuestionID(questionID);
        data.setTime(dataTime);
        data.setVersion(version);

        return MapUtils.toMap(data);
    }


    /**
     * Uses the same scheme as buildCommentParams, except that the digest input inserts toID after
     * the user id and the viewpoint id is stored as the comment id.
     */
    public static Map<String, String> buildReplyParams(String viewpointID, String text, String toID) {
        String lTime = PreferenceStore.getInstance4().getLtime();
        String dataTime = DateUtil.formatDate(new Date());
        String version = AppUtil.getAppVersion(BaseApplication.appContext);
        String platformSource = "1";
        String suffix = PreferenceStore.getInstance4().getSecretSuffix();
        String personalKey = ConfigManager.getInstance().getProperties().getProperty("PERSONAL_KEY3");
        String pValue = viewpointID + text + UserSession.getUusid() + toID + platformSource + version + dataTime + suffix + personalKey;
        String pKey = Md5Util.md5Utf8(pValue);
        PublishReplyData data = new PublishReplyData();
        data.setFromID(UserSession.getUusid());
        data.setContent(text);
        data.setLtime(lTime);
        data.setPkey(pKey);
        data.setPlatformSource(platformSource);
        data.setCommentID(viewpointID);
        data.setTime(dataTime);
        data.setVersion(version);
        data.setToID(toID);

        return MapUtils.toMap(data);
    }


    /**
     * 发表评论
     *
     * @param context
     * @param text
     * @param questionID
     * @param callback
     */
    public static void publishComment(final Context context, final String text, final String questionID, final StringIntCallback callback) {
        // Without a network only a toast is shown and the callback is never called, so callers
        // waiting on it get no failure notice.
        if (NetworkUtil.isNetworkAvailable(context)) {

            String url = ConfigManager.getInstance().getConfigValue("mobileapi")
                    + ConfigManager.getInstance().getConfigValue("QBANK_PUBLISH_COMMENT");
            // Parameters are built inside getPostParams rather than here, so each call to it
            // yields a fresh timestamp and digest.
            JsonPostRequest request = new JsonPostRequest(url) {
                @Override
                public Map<String, String> getPostParams() {
                    return commentParams(questionID, text);
                }
            };
            BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
                @Override
                public void onParsed(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // Success and failure both pass an empty string as the message, so callers
                        // learn the outcome only from the int code.
                        if (object.optInt("code") == 1) {
                            // 发表成功
                            callback.onSuccess("", 1);
                        } else {
                            // optInt returns 0 when code is absent or not numeric, so such
                            // responses fail with code 0.
                            callback.onFailure("", object.optInt("code"));
                        }
                    } catch (JSONException e) {
                        // If the response is not valid JSON, the callback gets code -500.
                        e.printStackTrace();
                        callback.onFailure("", -500);
                    }
                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    // Request errors use the same -500 code as unparsable responses, so the
                    // callback cannot tell the two apart.
                    callback.onFailure("", -500);
                }
            });

        } else {
            ToastUtil2.show(context, "请连接网络");
        }
    }


    /**
     * 评论回复
     *
     * @param context
     * @param text
     * @param viewpointID
     * @param toID
     * @param callback
     */
    public static void publishReply(final Context context, final String text, final String viewpointID, final String toID, final StringIntCallback callback) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            String url = ConfigManager.getInstance().getConfigValue("mobileapi")
                    + ConfigManager.getInstance().getConfigValue("QBANK_PUBLISH_REPLY");
            JsonPostRequest request = new JsonPostRequest(url) {
                @Override
                public Map<String, String> getPostParams() {
                    // Uses the same lazy construction as publishComment, here with the reply
                    // fields including toID.
                    return replyParams(viewpointID, text, toID);
                }
            };

            BaseApplication.getInstance().addRequestWithObserver(request, new StringSubscriber() {
                @Override
                public void onParsed(String result) {
                    // Logs the raw response text before it is parsed.
                    Logger.log("回复：", "请求内容是==" + result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // Uses the same mapping as publishComment: code 1 is success, and any
                        // other value, including 0 for a missing code, is passed to onFailure.
                        if (object.optInt("code") == 1) {
                            // 发表成功
                            callback.onSuccess("", 1);
                        } else {
                            callback.onFailure("", object.optInt("code"));
                        }
                    } catch (JSONException e) {
                        // If the response is not valid JSON, the callback gets code -500.
                        e.printStackTrace();
                        callback.onFailure("", -500);
                    }

                }

                @Override
                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                    Logger.log("回复：", "请求失败");
                    callback.onFailure("", -500);
                }
            });
        } else {
            ToastUtil2.show(context, "请连接网络");
        }
    }


}
