/*
 * Binds an inflated layout whose root is a LinearLayout to typed references for its button and its
 * label. bind() looks each child up by id in turn and throws, naming the first missing id, so a
 * returned binding always holds non-null views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import components.ComponentIds;

public final class ButtonTextBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final MaterialButton actionButton;
    public final TextView labelText;

    private ButtonTextBinding(
            LinearLayout rootLayout, MaterialButton actionButton, TextView labelText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ButtonTextBinding bind(View rootView) {

        // id keeps the last id tried, so after a break it identifies the view that was not found.
        int id;
        missingId: {
            id = ComponentIds.button_text_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = ComponentIds.button_text_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            return new ButtonTextBinding((LinearLayout) rootView, actionButton, labelText);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
