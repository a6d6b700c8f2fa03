/*
 * Binds a ConstraintLayout root to seven required children: a button, three TextViews, a rounded
 * image, a FrameLayout container and a Guideline. bind looks them up in a fixed order and throws
 * for the first ID it cannot find, so a returned binding has every field set. Several fields are
 * filled from IDs whose names differ from the field names.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.RoundRectCornerImageView;

@SuppressWarnings("unused")
public final class TileLayoutBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    /**
     * Filled from the subtitle ID.
     */
    @NonNull
    public final android.widget.TextView title;

    /**
     * Filled from the badge ID; that view must be a RoundRectCornerImageView, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final RoundRectCornerImageView image;

    /**
     * Filled from the price ID, not the subtitle ID, which title uses.
     */
    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * A ConstraintLayout helper used for positioning; bind still requires it, so a layout without
     * the guideline ID fails to bind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    private TileLayoutBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull com.google.android.material.button.MaterialButton button, @NonNull android.widget.TextView title,
            @NonNull RoundRectCornerImageView image, @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.TextView caption, @NonNull android.widget.FrameLayout container,
            @NonNull androidx.constraintlayout.widget.Guideline guideline) {
        this.root = root;
        this.button = button;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.caption = caption;
        this.container = container;
        this.guideline = guideline;
    }

    /**
     * Requires rootView to be a ConstraintLayout; the lookups run in the order button, subtitle,
     * badge, price, tileCaption, container, guideline.
     */
    @NonNull
    public static TileLayoutBinding bind(@NonNull android.view.View rootView) {
        // id is reassigned before each lookup, so the exception below always names the ID whose
        // lookup returned null.
        int id = app.tiles.ids.ViewTypeIds.button;
        com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = app.tiles.ids.ViewTypeIds.subtitle;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = app.tiles.ids.ViewTypeIds.badge;
                RoundRectCornerImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = app.tiles.ids.ViewTypeIds.price;
                    android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        id = app.tiles.ids.ViewTypeIds.tileCaption;
                        android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
                        if (caption != null) {
                            id = app.tiles.ids.ViewTypeIds.container;
                            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                            if (container != null) {
                                id = app.tiles.ids.ViewTypeIds.guideline;
                                androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
                                if (guideline != null) {
                                    // The ConstraintLayout cast happens only after all seven
                                    // lookups succeed.
                                    return new TileLayoutBinding(
                                            (androidx.constraintlayout.widget.ConstraintLayout) rootView, button,
                                            title, image, subtitle, caption, container, guideline);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: button, title and image are found but the price view is missing, so id is left
        // at the price ID and the message names price even though the field is called subtitle.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
