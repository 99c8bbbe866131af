/*
 * Shows a full-screen popup where the user marks a pushed question as interesting or not,
 * highlights the chosen option and sends the choice to a feedback endpoint. The constructor
 * inflates the layout and wires the clicks. Tapping an option restyles both options through
 * applyFeedbackStyle and calls submitFeedback, which stores the choice in evaluate, builds signed
 * parameters in buildParams and sends them with feedbackCallback. When the server answers with
 * code "1", the callback records the choice through PushQuestionDao and notifies the listener.
 * After any response the popup dismisses itself. The listener is called without a null check, so
 * setListener has to be called before a request is submitted.
 */
package exam.feedback.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.PushQuesFeedBackBean;

import app.core.BaseApplication;
import app.ixvelix.newexam.ExamHttpHelper;
import app.briderix.resource.ColorRes2;
import app.exam.DrawableIds;
import app.res3.LayoutRes2;
import app.exam.ViewIdRes;
import app.user.PreferenceStore;
import app.user.UserSession;
import ixvelix.exam.response.NewExamJsonParser;
import app.framework.store.codec.SignHelper;
import app.core.util.AppUtil;
import app.core.util.ConfigManager;
import app.core.util.DateUtil;
import app.core.framework.util.ToastUtil;
import newexam.dao.PushQuestionDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RecommendPopup<S> extends PopupWindow {

    public Context context;
    public FeedbackCallback listener;
    /**
     * evaluate holds the last submitted choice ("1" or "2"); submitFeedback writes it and
     * feedbackCallback reads it when the response arrives.
     */
    public String pushId, questionId, evaluate;
    public RelativeLayout interestLayout, noInterestLayout;
    public TextView interestText, noInterestText, titleText;
    public ImageView interestIcon, noInterestIcon;
    public View rootView, rootLayout;
    /**
     * Parses the feedback response inside feedbackCallback.onSuccess.
     */
    public NewExamJsonParser feedbackPresenter = new NewExamJsonParser();

    /**
     * Only called with true, after a response whose first item has code "1"; failures and other
     * codes dismiss the popup without calling it.
     */
    public interface FeedbackCallback {
        void onResult(boolean success);
    }

    /**
     * choseType 0 means no earlier choice and both options accept taps; 1 or 2 shows that earlier
     * choice and locks both options.
     */
    public RecommendPopup(Context context, String pushId, String questionId, int choseType) {
        this.context = context;
        this.pushId = pushId;
        this.questionId = questionId;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent; the popup's own width and height are set to MATCH_PARENT
        // further down.
        rootView = inflater.inflate(LayoutRes2.newexam_recomment_pop_view, null);
        rootLayout = rootView.findViewById(ViewIdRes.root_layout);
        interestLayout = rootLayout.findViewById(ViewIdRes.rl_interest);
        noInterestLayout = rootLayout.findViewById(ViewIdRes.rl_no_interest);
        interestText = rootLayout.findViewById(ViewIdRes.tv_interest);
        noInterestText = rootLayout.findViewById(ViewIdRes.tv_no_interest);
        titleText = rootLayout.findViewById(ViewIdRes.tv_title);
        interestIcon = rootLayout.findViewById(ViewIdRes.iv_interest);
        noInterestIcon = rootLayout.findViewById(ViewIdRes.iv_no_interest);
        // The root must be focusable, in touch mode too, or the key listener below never receives
        // the back key.
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setBackgroundColor(0xa0b2b2b2);
        // A tap on the backdrop outside the option rows dismisses the popup.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Dismisses only on the ACTION_DOWN of back while showing, so the matching
                // ACTION_UP does nothing here; returning false lets the event continue.
                if (isShowing() && keyCode == KeyEvent.KEYCODE_BACK && event.getAction()
                        == KeyEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
        });

        // 拦截标题点击，避免触发外层的关闭
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        interestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options stay clickable after a tap, so each further tap sends another
                // request.
                ToastUtil.show(context, "感兴趣");
                applyFeedbackStyle(context, 1, interestLayout, noInterestLayout, interestText, noInterestText, interestIcon, noInterestIcon);
                submitFeedback(pushId, questionId, "1");
            }
        });

        noInterestLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(context, "不感兴趣");
                applyFeedbackStyle(context, 2, interestLayout, noInterestLayout, interestText, noInterestText, interestIcon, noInterestIcon);
                submitFeedback(pushId, questionId, "2");
            }
        });
        // For an earlier choice the rows are made unclickable after their listeners are set, and
        // the saved choice is styled; any other non-zero value besides 1 and 2 leaves the styling
        // unchanged.
        if (choseType != 0) {
            noInterestLayout.setClickable(false);
            interestLayout.setClickable(false);
            applyFeedbackStyle(context, choseType, interestLayout, noInterestLayout, interestText, noInterestText, interestIcon, noInterestIcon);
        } else {
            noInterestLayout.setClickable(true);
            interestLayout.setClickable(true);
        }
        setContentView(rootView);
        // A transparent background drawable lets the root's own translucent backdrop show through
        // the window.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The window takes focus so the back key reaches the root layout's key listener.
        this.setFocusable(true);
    }


    public void setListener(FeedbackCallback listener) {
        this.listener = listener;
    }

    /**
     * For 1, the first container gets main_color, the "press" text colour and the _s icon, and the
     * second is reset to the shape, the normal colour and the _n icon. For 2 the same is mirrored.
     * For 0 both are reset. Any other value leaves all six views unchanged, because there is no
     * default branch.
     */
    public static void applyFeedbackStyle(Context context, int choseType,
                                          RelativeLayout container1, RelativeLayout container2,
                                          TextView text1, TextView text2,
                                          ImageView icon1, ImageView icon2) {

        switch (choseType) {
            case 1:
                container1.setBackgroundColor(context.getResources().getColor(ColorRes2.main_color));
                container2.setBackgroundResource(DrawableIds.exam_pj_shape);
                text1.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_press));
                text2.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_nomal));
                icon1.setImageResource(DrawableIds.new_exam_gxq_s);
                icon2.setImageResource(DrawableIds.new_exam_bgxq_n);
                break;

            case 2:
                container1.setBackgroundResource(DrawableIds.exam_pj_shape);
                container2.setBackgroundColor(context.getResources().getColor(ColorRes2.main_color));
                text1.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_nomal));
                text2.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_press));
                icon1.setImageResource(DrawableIds.new_exam_gxq_n);
                icon2.setImageResource(DrawableIds.new_exam_bgxq_s);
                break;

            case 0:
                container1.setBackgroundResource(DrawableIds.exam_pj_shape);
                container2.setBackgroundResource(DrawableIds.exam_pj_shape);
                text1.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_nomal));
                text2.setTextColor(context.getResources().getColor(ColorRes2.new_exam_pop_content_nomal));
                icon1.setImageResource(DrawableIds.new_exam_gxq_n);
                icon2.setImageResource(DrawableIds.new_exam_bgxq_n);
        }
    }

    /**
     * The pkey signs pushId, questionId, evaluate, the session uusid, the version name, "1", the
     * time and the stored uusid, in that order, followed by the PERSONAL_KEY3 config value. For
     * example, pushId "p", questionId "q" and evaluate "2" start the signed text with "pq2". ltime
     * is sent but not signed, and changing any signed field or its order changes pkey.
     */
    public HashMap<String, String> buildParams(String pushId, String questionId, String evaluate) {
        HashMap<String, String> params = new HashMap<>();
        // One timestamp is used both in the signed text and in the time parameter, so the two
        // always match.
        String currentTime = DateUtil.format(new Date());
        String verName = AppUtil.getVersionName(BaseApplication.appContext);
        String userId = UserSession.getUusid();
        String ltime = PreferenceStore.getInstance4().getLtime();
        String temp = pushId + questionId  + evaluate + userId+ verName + "1" + currentTime + PreferenceStore.getInstance4().getUusid();
        String key = ConfigManager.getInstance().getConfig().getProperty("PERSONAL_KEY3");
        String pKey = SignHelper.sign(temp + key);

        params.put("evaluate", evaluate);
        params.put("ltime", ltime);
        params.put("pkey", pKey);
        params.put("platformSource", "1");
        params.put("pushID", pushId);
        params.put("questionID", questionId);
        params.put("time", currentTime);
        params.put("userID", userId);
        params.put("version", verName);

        return params;
    }

    /**
     * Reads the evaluate field set by submitFeedback rather than a value carried with the request,
     * so a later tap overwrites it before an earlier response arrives.
     */
    public ExamHttpHelper.ResponseCallback feedbackCallback = new ExamHttpHelper.ResponseCallback() {
        @Override
        public void onSuccess(String response) {
            List<PushQuesFeedBackBean> list = feedbackPresenter.parsePushFeedback(response);
            if (list != null && list.size() > 0) {
                String code = list.get(0).getCode();
                list.get(0).getMsg();
                if ("1".equals(code)) {
                    ToastUtil.show(context, "评价成功");
                    // The local record stores "1" for interest and "0" for every other choice, so
                    // a submitted "2" is saved as "0".
                    if ("1".equals(evaluate)) {
                        PushQuestionDao.savePushQuestionPj(UserSession.getUusid(), pushId, questionId, "1");
                    } else {
                        PushQuestionDao.savePushQuestionPj(UserSession.getUusid(), pushId, questionId, "0");
                    }
                    listener.onResult(true);
                }
            }
            // Dismisses after every response, including an empty parse or a code other than "1".
            dismiss();
        }

        @Override
        public void onFailure(String error) {
            dismiss();
        }
    };

    /**
     * The URL is the courseapi base joined with the GET_INTELLIGENT_PUSH_FEEDBACK path, both read
     * from config.
     */
    public void submitFeedback(String pushId, String questionId, String type) {
        evaluate = type;
        String url = ConfigManager.getInstance().getConfig().getProperty("courseapi") +
                ConfigManager.getInstance().getConfig().getProperty("GET_INTELLIGENT_PUSH_FEEDBACK");
        HashMap<String, String> params = buildParams(pushId, questionId, type);
        ExamHttpHelper.sendRequest(1, url, params, feedbackCallback);
    }

    /**
     * On API 24 and above, the height becomes the screen height minus the anchor's bottom edge.
     * For a 1920 px screen and an anchor ending at 300 px, that is 1620 px, so the popup fills
     * only the area below the anchor instead of the full height set in the constructor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;  // 锚点下方剩余的屏幕高度
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }
}
