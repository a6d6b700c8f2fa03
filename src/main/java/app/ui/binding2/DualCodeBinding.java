/*
 * Binds a ConstraintLayout root that holds two code components, each with its label, to typed
 * fields. bind() searches for the four children in a fixed order and stops at the first one
 * absent, throwing with that view's resource name. A binding is returned only when all four were
 * found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;

import fr.taltanix.apps.maitre.ui.base.component.CodeComponent;

public final class DualCodeBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final CodeComponent firstCodeView;
    public final TextView firstLabelText;
    public final CodeComponent secondCodeView;
    public final TextView secondLabelText;

    private DualCodeBinding(
            ConstraintLayout rootLayout,
            CodeComponent firstCodeView,
            TextView firstLabelText,
            CodeComponent secondCodeView,
            TextView secondLabelText) {
        this.rootLayout = rootLayout;
        this.firstCodeView = firstCodeView;
        this.firstLabelText = firstLabelText;
        this.secondCodeView = secondCodeView;
        this.secondLabelText = secondLabelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static DualCodeBinding bind(View rootView) {

        // Holds the id currently being searched, and the throw below reads it; for example, if the
        // first code is found but its label is not, the message names the first label's id.
        int id;
        missingId: {
            // Lookups run first code, first label, second code, second label; when several views
            // are missing, only the earliest in this order is reported.
            id = ComponentIds.dual_code_first_code;
            CodeComponent firstCodeView = ViewBindings.findChildViewById(rootView, id);
            if (firstCodeView == null) break missingId;

            id = ComponentIds.dual_code_first_label;
            TextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
            if (firstLabelText == null) break missingId;

            id = ComponentIds.dual_code_second_code;
            CodeComponent secondCodeView = ViewBindings.findChildViewById(rootView, id);
            if (secondCodeView == null) break missingId;

            id = ComponentIds.dual_code_second_label;
            TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
            if (secondLabelText == null) break missingId;

            // The root cast is unchecked, so a root of another type throws ClassCastException
            // rather than the missing-view error.
            return new DualCodeBinding(
                    (ConstraintLayout) rootView,
                    firstCodeView,
                    firstLabelText,
                    secondCodeView,
                    secondLabelText);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
