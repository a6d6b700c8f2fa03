/*
 * Wraps a view that is itself a TextView; bind does no child lookup, so root and label are the
 * same object.
 */
package app.tiles.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("unused")
public final class LabelBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView label;

    private LabelBinding(@NonNull TextView root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @NonNull
    public static LabelBinding bind(@NonNull android.view.View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the view is not a TextView, once the null check above has
        // passed.
        TextView label = (TextView) rootView;
        return new LabelBinding((TextView) rootView, label);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
