package app.common.ui.core.callback.choice;

/**
 * The viewer's in-class choice changed.
 */
public interface ChoiceListener {
    void onChanged();
}
