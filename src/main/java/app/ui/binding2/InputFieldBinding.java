/*
 * Inflates or binds a LinearLayout that pairs a label with an EditText. The one-argument inflate()
 * forwards with no parent and no attaching. The three-argument one inflates detached, optionally
 * adds the root to parent, and then calls bind(). bind() finds the label and then the input by id,
 * and throws, naming the missing view, if either is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;
import components.ComponentLayouts;

public final class InputFieldBinding implements ViewBinding {
    private final LinearLayout rootLayout;
    public final TextView labelText;
    public final EditText inputEditText;

    private InputFieldBinding(LinearLayout rootLayout, TextView labelText, EditText inputEditText) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.inputEditText = inputEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static InputFieldBinding inflate(LayoutInflater inflater) {
        // No parent is given, and attachToParent is false, so addView is never called on the null
        // parent.
        return inflate(inflater, null, false);
    }

    public static InputFieldBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(ComponentLayouts.input_field, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static InputFieldBinding bind(View rootView) {

        int id;
        missingId: {
            id = ComponentIds.input_field_label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) break missingId;

            id = ComponentIds.input_field_input;
            EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) break missingId;

            // The cast is unchecked, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new InputFieldBinding((LinearLayout) rootView, labelText, inputEditText);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
