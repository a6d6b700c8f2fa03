/*
 * Binds a MaterialCardView card to four required children, which bind finds in the order image,
 * subtitle, badge, caption. The caption field is the TextView found under the price ID. If a child
 * is missing, bind throws with the name of that ID.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView badge;

    /**
     * Resolved from the price ID, not a caption ID, so the layout has to give this TextView the
     * price ID.
     */
    @NonNull
    public final android.widget.TextView caption;

    private ImageTextCardBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull android.widget.ImageView image, @NonNull android.widget.TextView subtitle, @NonNull android.widget.ImageView badge,
            @NonNull android.widget.TextView caption) {
        this.root = root;
        this.image = image;
        this.subtitle = subtitle;
        this.badge = badge;
        this.caption = caption;
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull android.view.View rootView) {
        // id tracks the lookup in progress so that the failure message names the view that was not
        // found.
        int id = app.tiles.ids.ViewTypeIds.image;
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = app.tiles.ids.ViewTypeIds.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                id = app.tiles.ids.ViewTypeIds.badge;
                android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
                if (badge != null) {
                    id = app.tiles.ids.ViewTypeIds.price;
                    android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
                    if (caption != null) {
                        // The cast throws ClassCastException when the root is not a
                        // MaterialCardView, even after all four lookups succeed.
                        return new ImageTextCardBinding(
                                (com.google.android.material.card.MaterialCardView) rootView, image, subtitle, badge,
                                caption);
                    }
                }
            }
        }
        // Example: if only the price view is missing, id holds the price ID and the message gives
        // its resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
