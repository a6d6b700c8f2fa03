/*
 * Binds a layout that is a single ImageView: root and image refer to the same object, and no child
 * lookup happens.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleImageBinding implements ViewBinding {
    private final ImageView root;
    public final ImageView image;
    private SimpleImageBinding(ImageView root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public @NonNull ImageView getRoot() {
        return root;
    }

    public static @NonNull SimpleImageBinding bind(@NonNull View rootView) {
        // Needed because casting null succeeds in Java and would build a binding holding null.
        if (rootView == null) throw new NullPointerException("rootView");
        // Any other root type throws ClassCastException.
        ImageView v = (ImageView) rootView;
        return new SimpleImageBinding(v, v);
    }
}
