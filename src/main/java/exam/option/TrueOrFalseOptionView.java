/*
 * A single-choice option panel that only changes the reported option type to true-or-false.
 */
package exam.option;

import android.content.Context;

public class TrueOrFalseOptionView extends SingleChoiceOptionPanel {
    public TrueOrFalseOptionView(Context context) {
        super(context);
    }

    @Override
    public String getOptionType() {
        return "TRUE_OR_FALSE";
    }
}
