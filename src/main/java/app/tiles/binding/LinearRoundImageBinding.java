/*
 * Binds a LinearLayout root to a rounded image and a caption. The image comes from the badge ID
 * and the caption from the price ID. bind throws, naming the first of these it cannot find.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.RoundRectCornerImageView;

@SuppressWarnings("unused")
public final class LinearRoundImageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout root;

    @NonNull
    public final RoundRectCornerImageView image;

    @NonNull
    public final android.widget.TextView caption;

    private LinearRoundImageBinding(@NonNull android.widget.LinearLayout root,
            @NonNull RoundRectCornerImageView image, @NonNull android.widget.TextView caption) {
        this.root = root;
        this.image = image;
        this.caption = caption;
    }

    @NonNull
    public static LinearRoundImageBinding bind(@NonNull android.view.View rootView) {
        // Here the badge ID must belong to a RoundRectCornerImageView; a view of another class
        // with that ID throws ClassCastException at this assignment.
        int id = app.tiles.ids.ViewTypeIds.badge;
        RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = app.tiles.ids.ViewTypeIds.price;
            android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption != null) {
                // The LinearLayout cast runs only after both children are found.
                return new LinearRoundImageBinding((android.widget.LinearLayout) rootView, image, caption);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
