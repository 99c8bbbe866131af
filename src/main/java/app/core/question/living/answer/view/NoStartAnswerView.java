package app.core.question.living.answer.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.exam.DrawableIds;
import app.exam.StringResources;

/**
 * The answer pad of a live class before the teacher starts the paper: its picture and the
 * "not started" text.
 */
public class NoStartAnswerView extends LinearLayout {

    public NoStartAnswerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(DrawableIds.living_answer_no_start);
        addView(image);
        TextView text = new TextView(context);
        text.setText(StringResources.living_answer_no_start);
        addView(text);
    }
}
