/*
 * A bottom strip that shows a parent question's content as plain text, shows the current
 * sub-question's position, and opens the full parent question on tap. load() copies the parent
 * content and view type name into mParentQuesInfo and sets subQues. The tap handler later reads
 * both, along with mFromSource, into the arguments of a new ParentQuestionFragment. The listener
 * is the only link outward: it receives that fragment and answers QuestionArray lookups. Until
 * load() finds a count in the map, subQues keeps its default of 4, and that value is what a tap
 * sends.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdera.ixvelix.newexam.entity.NewExamQuestionBean;
import com.obdera.ixvelix.newexam.entity.doquesiton.QuestionArray;
import com.obdera.ixvelix.newexam.fragment.ParentQuestionFragment;

import exam.type.ExamTypeCheck;
import app.core.util.DisplayUtil;
import app.core.util.StringUtils;
import app.exam.R;
import h.f.b0.f.log.Logger;
import ui.theme.core.StatusBarTheme;

import java.util.HashMap;

/**
 * 显示父题面板
 */

public class ParentQuestionLittlePanel extends LinearLayout {
    private TextView parentQuesContent;
    private TextView currentSubQuesIndex;
    private NewExamQuestionBean.PaperShowBean.QuestionsBean mParentQuesInfo;
    private HashMap<String,Integer> mPerParentQuesSubCount;
    /**
     * Sub-question count sent to the fragment on tap. It is 4 unless load() finds the parent ID in
     * mPerParentQuesSubCount.
     */
    private int subQues = 4;
    private ParentQuestionLittlePanelListener listener;
    private ImageView imgShowParent;
    private LinearLayout llParent;
    private  int mFromSource;


    /**
     * Used when the view is inflated from XML. The map and listener stay null and mFromSource
     * stays 0, so the smart check runs with source 0 and taps open nothing.
     */
    public ParentQuestionLittlePanel(Context context,AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * fromSource must be stored before init() runs, because init() reads it through
     * isSmartIxveLix(). The map holds sub-question counts keyed by parent question ID.
     */
    public ParentQuestionLittlePanel(int fromSource, Context mContext,HashMap<String,Integer> mPerParentQuesSubCount,ParentQuestionLittlePanelListener listener){
        super(mContext);
        this.mPerParentQuesSubCount=mPerParentQuesSubCount;
        this.listener=listener;
        this.mFromSource = fromSource;
        init();
    }

    /**
     * Inflates into this view with attachToRoot true, so the findViewById calls below can only run
     * after the inflate.
     */
    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_parent_ques_bottom,this,true);
        setOrientation(LinearLayout.VERTICAL);
        StatusBarTheme.with(this).setEnabled(true);
        parentQuesContent=(TextView)findViewById(R.id.tv_parent_content);
        currentSubQuesIndex=(TextView)findViewById(R.id.tv_current_ques_index);
        imgShowParent=(ImageView)findViewById(R.id.img_show_parent);
        llParent =  (LinearLayout) findViewById(R.id.ll_parent);
        // Smart styling is applied once, at construction, and is not re-evaluated later.
        if(isSmartIxveLix()){
            configSmartUI();
        }
        // mParentQuesInfo is read at tap time. Before load() runs, only the count and the source
        // go into the bundle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ParentQuestionFragment parentFragment=new ParentQuestionFragment();
                Bundle bundle=new Bundle();
                if(mParentQuesInfo != null){
                    bundle.putString("type",mParentQuesInfo.getViewTypeName());
                    bundle.putString("content",mParentQuesInfo.getContent());
                }
                bundle.putInt("subQuesCount",subQues);
                bundle.putInt("fromSource",mFromSource);
                parentFragment.setArguments(bundle);
                if(listener != null){
                    listener.openParentFragment(parentFragment);
                }
            }
        });
    }

    /**
     * 配置智能做题的ui
     */
    private void configSmartUI() {
        // Reuses the layout params from the inflated layout and sets the height to 44dp converted
        // to pixels.
        ViewGroup.LayoutParams linearParams = llParent.getLayoutParams();
        linearParams.height = DisplayUtil.dpToPx(44);
        llParent.setLayoutParams(linearParams);
        llParent.setBackgroundColor(getResources().getColor(R.color.color_39455c));
        imgShowParent.setImageResource(R.drawable.zuoti_ico_zhuguan);
        parentQuesContent.setTextSize(13);
        parentQuesContent.setTextColor(getResources().getColor(R.color.color_ececec));
        currentSubQuesIndex.setTextSize(13);
        currentSubQuesIndex.setTextColor(getResources().getColor(R.color.color_ececec));
    }

    public boolean isSmartIxveLix(){
        return ExamTypeCheck.isSpecialType(mFromSource);
    }
    public void load(NewExamQuestionBean.PaperShowBean.QuestionsBean questionsBean, String viewTypeName){
        // A fresh bean is built on every call. When getParent() is non-null, its content replaces
        // getParentContent().
        mParentQuesInfo = new NewExamQuestionBean.PaperShowBean.QuestionsBean();
        mParentQuesInfo.setContent(questionsBean.getParentContent());
        if(questionsBean.getParent()!=null){
            mParentQuesInfo.setContent(questionsBean.getParent().getContent());
        }
        mParentQuesInfo.setViewTypeName(viewTypeName);
        if(mParentQuesInfo == null){
            Logger.log("ParentQuestionLittlePanel","parentQuesInfo is null...");
            return;
        }
        // With no parent content, a tap prompt is shown in its place.
        if(StringUtils.isEmpty(mParentQuesInfo.getContent())){
            parentQuesContent.setText("点击查看父题完整内容");
        }else{
            // Html.fromHtml(...).toString() drops the markup and keeps only the plain text.
            parentQuesContent.setText(Html.fromHtml(mParentQuesInfo.getContent()).toString());

        }
        // For choice-family sources the index label is hidden, although its text is still updated
        // below.
        if (ExamTypeCheck.isChoiceFamily(mFromSource)) {
            currentSubQuesIndex.setVisibility(GONE);
        } else {
            currentSubQuesIndex.setVisibility(VISIBLE);
        }
        // Shows the index as "childIndex/count", e.g. child 2 of a parent with 5 sub-questions
        // gives "2/5". With a null or empty map, or no QuestionArray for this ID, the text is left
        // as it was. A missing key sets subQues back to 4.
        if(mPerParentQuesSubCount != null && mPerParentQuesSubCount.size() > 0){
            if(mPerParentQuesSubCount.get(questionsBean.getParentID())!=null){
                subQues  = mPerParentQuesSubCount.get(questionsBean.getParentID());
            }else{
                subQues = 4;
            }
            // The lookup uses the question's own ID, not the parent ID. The listener is called
            // without a null check, which only the four-argument constructor makes reachable,
            // since it is the only one that sets the map.
            QuestionArray questionArray = listener.getQuestionArray(questionsBean.getQuestionID());
            if(questionArray!=null){
                currentSubQuesIndex.setText(questionArray.getChildIndex()+"/"+ subQues);
            }
        }
    }

}
