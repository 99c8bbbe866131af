/*
 * Navigation bar base on ViewComponent: subclasses build the view and fill the left button, right
 * button and title fields, which the getters and setters expose, while the helpers hide buttons or
 * restyle the bar's background.
 */
package app.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 视图
 */
public abstract class NavigationBarView extends ViewComponent {

    public Button left_button;
    public Button right_button;
    public TextView title_text;

    public NavigationBarView(Context _context) {
        super(_context);
    }

    public Button getLeft_button() {
        return left_button;
    }

    public Button getRight_button() {
        return right_button;
    }

    public TextView getTitle_text() {
        return title_text;
    }

    public void hideLeftButton() {
        if (left_button != null) {
            // INVISIBLE rather than GONE, so the hidden button keeps its layout space.
            left_button.setVisibility(View.INVISIBLE);
        }
    }

    public void hideRightButton() {
        if (right_button != null) {
            right_button.setVisibility(View.INVISIBLE);
        }
    }

    public void setBackColor(int color) {
        if (_view != null) {
            _view.setBackgroundColor(color);
        }
    }

    public void setBackDrawable(int drawable) {
        if (_view != null) {
            // Takes a drawable resource id and resolves it through the stored context; nothing
            // happens while the view is null.
            _view.setBackgroundDrawable(_context.getResources().getDrawable(drawable));
        }
    }

    public void setLeft_button(Button left_button) {
        this.left_button = left_button;
    }

    public void setRight_button(Button right_button) {
        this.right_button = right_button;
    }

    public void setTitle_text(TextView title_text) {
        this.title_text = title_text;
    }

}
