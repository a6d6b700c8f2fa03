/*
 * Binds a MaterialCardView card to six required child views, which bind looks up in order and
 * throws for, naming the first ID it cannot find. Its title, subtitle and caption use IDs of their
 * own, while footer is the TextView found under the price ID.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class DetailedCardBinding implements ViewBinding {
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.ImageView badge;

    /**
     * Filled from the price ID, so a layout without that view fails with a message that names the
     * price resource, not anything called footer.
     */
    @NonNull
    public final android.widget.TextView footer;

    private DetailedCardBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull android.widget.ImageView image, @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.TextView caption, @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView footer) {
        this.root = root;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.badge = badge;
        this.footer = footer;
    }

    /**
     * Requires rootView to be a MaterialCardView; children are looked up in the order image,
     * title, subtitle, caption, badge, footer.
     */
    @NonNull
    public static DetailedCardBinding bind(@NonNull android.view.View rootView) {
        // id is updated before every lookup so the exception below reports the ID that was just
        // not found.
        int id = app.tiles.ids.ViewTypeIds.image;
        android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = app.tiles.ids.ViewTypeIds.detailTitle;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = app.tiles.ids.ViewTypeIds.detailSubtitle;
                android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = app.tiles.ids.ViewTypeIds.detailCaption;
                    android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
                    if (caption != null) {
                        id = app.tiles.ids.ViewTypeIds.badge;
                        android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
                        if (badge != null) {
                            id = app.tiles.ids.ViewTypeIds.price;
                            android.widget.TextView footer = ViewBindings.findChildViewById(rootView, id);
                            if (footer != null) {
                                // Reached only when all six lookups succeeded; the cast throws
                                // ClassCastException if the root is of another type.
                                return new DetailedCardBinding(
                                        (com.google.android.material.card.MaterialCardView) rootView, image, title,
                                        subtitle, caption, badge, footer);
                            }
                        }
                    }
                }
            }
        }
        // Example: image is found but detailTitle is missing, so id still holds detailTitle and
        // the message reports its resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
