/*
 * Shows the result screen of an ability evaluation test, using counts, accuracy and score passed
 * in as intent extras. When the device is online it first asks QuestionApi.checkJycpStatus about
 * this subject and course ware, and reveals the certificate link only if the first returned record
 * scores at least passScore. Whether the request succeeds, fails or is skipped, showResult fills
 * the views. The pass hint and icon depend on the local totalScore extra, not on the server
 * record. requestCheckStatus and showResult touch the views found in bindViews, so bindViews must
 * have run before either of them.
 */
package com.obdera.ixvelix.newexam.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdera.baselib.activity.BaseModelFragmentActivity;
import com.obdera.ixvelix.newexam.entity.CheckJycpStatusBean;
import com.obdera.router.provider.ILoginProvider;

import app.ui.common.widget.TitleBarView;
import app.cache.CacheReader;
import app.util.GsonHelper;
import app.exam.DrawableIds;
import app.exam.ViewIdRes;
import app.res3.LayoutRes2;
import app.exam.StringResources;
import app.exam.api.QuestionApi;
import app.core.util.ListUtil;
import track.util2.NetworkUtil;
import app.core.util.StringUtils;
import app.core.util.ConfigManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GraduationResultActivity extends BaseModelFragmentActivity {

    public ImageView topIcon;
    public TextView statesHintView, scoreView, allNumView, toDoNumView, rightNumView, accuracyView,certificateView;
    /**
     * These hold the raw intent extras set by launch; any of them may be null when the extra is
     * absent.
     */
    public String allNum, toDoNum, rightNum, totalScore, eduSubjectId, courseWareId;
    /**
     * This is the shared pass threshold for the local score and the server record score; for
     * example "59.5" fails and "60" passes.
     */
    public static double passScore = 60;
    public static String placeholderText = "--";
    public static String percentSign = "%";
    public double rightRate;
    /**
     * Sent unchanged as the type argument of checkJycpStatus.
     */
    public static int resultType = 1;
    /**
     * The only visible effect of this request is on the certificate link; every path through
     * onNext or onError ends in showResult, so the screen is always filled once the request
     * settles.
     */
    public void requestCheckStatus(){
        QuestionApi.getInstance().checkJycpStatus(eduSubjectId, resultType, courseWareId, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                // Hands the disposable to the base activity's onRequest.
                onRequest(d);
            }

            @Override
            public void onNext(String s) {
                hideLoadingView();
                // An empty body leaves the certificate hidden and just renders the local values.
                if (TextUtils.isEmpty(s)){
                    showResult();
                    return;
                }
                try {
                    CheckJycpStatusBean bean = GsonHelper.getInstance().fromJson2(CheckJycpStatusBean.class, s);
                    if (bean != null) {
                        if (bean.isSuccess()){
                            CheckJycpStatusBean.ResultBean bigBean = bean.getResult();
                            // Only the first record is consulted, and only when the response
                            // reports success and the record list is non-empty.
                            if (bigBean != null && !ListUtil.isEmpty(bigBean.getRecord())) {
                                CheckJycpStatusBean.ResultBean.RecordBean smallBean = bigBean.getRecord().get(0);
                                if (smallBean != null && !TextUtils.isEmpty(smallBean.getTotalScore())) {
                                    // A record score of "72.5" makes the certificate link visible;
                                    // a score below 60, or an empty one, leaves it hidden as set
                                    // in bindViews.
                                    if (Double.valueOf(smallBean.getTotalScore())>=passScore){
                                        certificateView.setVisibility(View.VISIBLE);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse or number conversion failure still renders the result, with the
                    // certificate hidden.
                    showResult();
                    e.printStackTrace();
                }
                showResult();
            }

            @Override
            public void onError(Throwable e) {
                // On a network or API error the loading view is removed and the local values are
                // shown without the certificate.
                hideLoadingView();
                showResult();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            allNum = intent.getStringExtra("allNum");
            toDoNum = intent.getStringExtra("toDoNum");
            rightNum = intent.getStringExtra("rightNum");
            // A missing rightRate defaults to 0 and is later shown as "0.0%".
            rightRate = intent.getDoubleExtra("rightRate", 0);
            totalScore = intent.getStringExtra("totalScore");
            eduSubjectId = intent.getStringExtra("eduSubjectId");
            // The course ware id travels under the "cwID" key, which must match the key written in
            // launch.
            courseWareId = intent.getStringExtra("cwID");

        }
    }

    /**
     * Does nothing when context is null; the score argument is stored under "totalScore", the key
     * that init reads back.
     */
    public static void launch(Context context,
                              String allNum,
                              String toDoNum,
                              String rightNum,
                              double rightRate,
                              String score,
                              String eduSubjectId,
                              String courseWareId) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, GraduationResultActivity.class);
        intent.putExtra("allNum", allNum);
        intent.putExtra("toDoNum", toDoNum);
        intent.putExtra("rightNum", rightNum);
        intent.putExtra("rightRate", rightRate);
        intent.putExtra("totalScore", score);
        intent.putExtra("eduSubjectId", eduSubjectId);
        intent.putExtra("cwID", courseWareId);

        context.startActivity(intent);
    }

    @Override
    public void configureWindow() {
        setContentView(LayoutRes2.activity_graduation_result_layout);
    }

    @Override
    public void afterCreate() {
        // Offline devices skip the status check, so the certificate link stays hidden.
        if (NetworkUtil.isConnected(context)){
            requestCheckStatus();
        }else {
            showResult();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindViews() {
        headerView.getTitle_text().setText(getString(StringResources.ability_evaluation_test_result));
        ((TitleBarView)headerView).setDividerVisible(true);
        certificateView = (TextView) findViewById(ViewIdRes.graduation_check_certificate);
        scoreView = (TextView) findViewById(ViewIdRes.graduation_exam_score);
        topIcon = (ImageView) findViewById(ViewIdRes.graduation_top_icon);
        statesHintView = (TextView) findViewById(ViewIdRes.graduation_exam_states_hint);
        allNumView = (TextView) findViewById(ViewIdRes.graduation_exam_all_num);
        toDoNumView = (TextView) findViewById(ViewIdRes.graduation_exam_to_do_num);
        rightNumView = (TextView) findViewById(ViewIdRes.graduation_exam_right_num);
        accuracyView = (TextView) findViewById(ViewIdRes.graduation_exam_accuracy);
        // Hidden until requestCheckStatus confirms a passing record.
        certificateView.setVisibility(View.GONE);


    }

    /**
     * Shows "--" in place of a null or empty value.
     */
    public final String valueOrPlaceholder(String value) {
        return StringUtils.isEmpty(value) ? placeholderText : value;
    }

    public void showResult() {
        // A null or empty totalScore takes the not-passed branch.
        if (!TextUtils.isEmpty(totalScore)&&Double.valueOf(totalScore)>=passScore) {
            statesHintView.setText(getString(StringResources.ability_evaluation_pass_test));
            topIcon.setBackgroundResource(DrawableIds.test_img_hz);
        }else  {
            statesHintView.setText(getString(StringResources.ability_evaluation_no_pass_test));
            topIcon.setBackgroundResource(DrawableIds.test_img_xiaobao);
        }
        scoreView.setText(valueOrPlaceholder(totalScore));
        // rightRate is printed as is, not scaled: 85.0 becomes "85.0%".
        accuracyView.setText(String.valueOf(rightRate) + percentSign);
        allNumView.setText(valueOrPlaceholder(allNum));
        toDoNumView.setText(valueOrPlaceholder(toDoNum));
        rightNumView.setText(valueOrPlaceholder(rightNum));
    }

    @Override
    public void loadData() {
        headerView.getLeft_button().setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        certificateView.setOnClickListener(v -> {
            // The certificate URL comes from the configuration property CERTIFICATE_URL and is
            // handed to the login provider together with the certificate title.
            String url = ConfigManager.getInstance().getProperty("CERTIFICATE_URL");
            Object provider = CacheReader.read("/accmobile/LoginActivityProvider");
            // If no ILoginProvider is cached under that path, nothing is opened, but the activity
            // still finishes.
            if (provider instanceof ILoginProvider){
                ((ILoginProvider) provider).loginWithAccount(context, url, getString(StringResources.mine_certificate),false);
            }
            finish();
        });
    }
}
