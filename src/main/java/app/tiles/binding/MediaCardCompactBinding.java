/*
 * Binds a MaterialCardView card to three required children, an image, a title and an icon, and
 * bind throws for the first one not found. Its IDs and lookup order match MediaCardBinding.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class MediaCardCompactBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    @NonNull
    public final android.widget.ImageView image;

    /**
     * Resolved from the subtitle ID, not a title ID.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Resolved from the badge ID, not an icon ID.
     */
    @NonNull
    public final android.widget.ImageView icon;

    private MediaCardCompactBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull android.widget.ImageView image, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView icon) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.icon = icon;
    }

    @NonNull
    public static MediaCardCompactBinding bind(@NonNull android.view.View rootView) {
        // Each lookup first stores its ID in id; if badge is the one missing, id holds the badge
        // ID when the exception message is built.
        int id = app.tiles.ids.ViewTypeIds.image;
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = app.tiles.ids.ViewTypeIds.subtitle;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = app.tiles.ids.ViewTypeIds.badge;
                android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    return new MediaCardCompactBinding(
                            (com.google.android.material.card.MaterialCardView) rootView, image, title, icon);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if the ID has no resource
        // name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
