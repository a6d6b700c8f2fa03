/*
 * Binds a separator row: a LinearLayout root with a divider and a label. bind requires the divider
 * first, accepting any View subclass, then the label as a TextView, and throws for the first ID it
 * cannot find, so a returned instance never holds a null field.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class SeparatorRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final View divider;
          public final TextView label;
    private SeparatorRowBinding(
        LinearLayout root,
        View divider,
        TextView label
    ) {
        this.root = root;
        this.divider = divider;
                this.label = label;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    /**
     * Carries the ID of the latest lookup, so a missing label is reported as the label even though
     * the divider lookup succeeded.
     */
    public static @NonNull SeparatorRowBinding bind(@NonNull View rootView) {
                int id;

        id = ViewIds.DIVIDER;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            return fail(rootView, id);
        }

                id = ViewIds.LABEL;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label == null) {
                        return fail(rootView, id);
                }

        return new SeparatorRowBinding((LinearLayout) rootView, divider,     label);
    }

    /**
     * Throws NullPointerException carrying the resource name for id; it never returns.
     */
    private static SeparatorRowBinding fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
