/*
 * An option panel that enforces one choice. When an item becomes checked, getAnswers unchecks
 * every other OptionItem child and returns that item's button text, which is then passed to
 * optionPanelListener. When an item is unchecked, a null answer is reported instead.
 */
package com.obdera.ixvelix.newexam.widget.question;

import android.content.Context;
import android.view.View;

/**
 * 自定义选项面板 用户选项在此添加
 */

public class SingleOptionPanel extends OptionPanel {
    public SingleOptionPanel(Context context) {
        super(context);
    }

    @Override
    public String getAnswers(OptionItem resultOptionItem){
        int childCount = getChildCount();
        String answerMsg = "";
        // Children that are not OptionItem are skipped. If resultOptionItem is not among the
        // children, the result stays "".
        for(int i=0;i <childCount;i++){
            View view = getChildAt(i);
            if(view instanceof OptionItem){
                OptionItem optionItem= (OptionItem) view;
                if(optionItem == resultOptionItem){
                    answerMsg = optionItem.getOptionButtonText();
                }else{
                    if(optionItem.isChecked()){
                        optionItem.setChecked(false);
                    }
                }
            }
        }
        return answerMsg;
    }

    /**
     * 代码里初始化View
     */
    @Override
    public void initView(final OptionItem optionItem, int position, boolean isEnd) {
        super.initView(optionItem, position, isEnd);
        // Items created with isEnd are disabled and get no check listener, so they never report an
        // answer.
        if(isEnd){
            optionItem.setEnabled(false);
        }else{
            optionItem.setOnCheckStateChangeListener(new OptionItem.OnCheckStateChangeListener() {
                @Override
                public void onCheckStateChange(boolean isChecked) {
                    if(isChecked){
                        String answer = getAnswers(optionItem);
                        optionPanelListener.onAnswerChange(answer,true);
                    }else{
                        // Unchecking clears the answer: null together with false.
                        optionPanelListener.onAnswerChange(null,false);
                    }
                }
            });
        }
    }

    @Override
    public String getOptionType() {
        return "SINGLE";
    }
}
