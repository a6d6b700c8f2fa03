/*
 * Binds a layout made of one TextView, with root and text pointing to the same view and no child
 * lookup.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    private final TextView root;
    public final TextView text;
    private SimpleTextBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public @NonNull TextView getRoot() {
        return root;
    }

    public static @NonNull SimpleTextBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, since the cast below lets null through; a non-TextView root
        // throws ClassCastException at the cast.
        if (rootView == null) throw new NullPointerException("rootView");
        TextView v = (TextView) rootView;
        return new SimpleTextBinding(v, v);
    }
}
