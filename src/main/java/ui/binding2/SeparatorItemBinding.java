/*
 * Binds a LinearLayout-rooted separator holding a divider view and a text label. The divider is
 * typed as plain View, so any view class with that ID satisfies bind, while the label must be a
 * TextView. Both must exist or bind throws naming the first missing one.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class SeparatorItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final View divider;
          public final TextView label;
    private SeparatorItemBinding(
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

    public static @NonNull SeparatorItemBinding bind(@NonNull View rootView) {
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

        // Root cast runs last; a non-LinearLayout root throws ClassCastException here.
        return new SeparatorItemBinding((LinearLayout) rootView, divider,     label);
    }

    /**
     * Always throws; its return type only supports the return fail(...) pattern in bind.
     */
    private static SeparatorItemBinding fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
