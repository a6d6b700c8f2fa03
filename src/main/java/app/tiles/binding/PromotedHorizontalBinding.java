/*
 * Holds a promoted horizontal carousel: a ConstraintLayout root with a button, a
 * PromotedHorizontalComponent and a header inside it. The caller must pass an existing view to
 * bind, since no inflate method exists. Lookups run in order and stop at the first one that finds
 * nothing.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.tiles.carousel.components.PromotedHorizontalComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.ViewTypeIds;

public final class PromotedHorizontalBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final PromotedHorizontalComponent component;

    @NonNull
    public final H1Component header;

    @NonNull
    private final ConstraintLayout root;

    private PromotedHorizontalBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull PromotedHorizontalComponent component, @NonNull H1Component header) {
        this.root = root;
        this.button = button;
        this.component = component;
        this.header = header;
    }

    @NonNull
    public static PromotedHorizontalBinding bind(@NonNull View rootView) {
        // id holds the last ID looked up, so for example a view with a button but no
        // carouselComponent child fails with that ID's resource name.
        int id = ViewTypeIds.carouselButton;
        MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if(button != null) {
            id = ViewTypeIds.carouselComponent;
            // A view found under this ID but of another type makes the cast throw
            // ClassCastException.
            PromotedHorizontalComponent component = (PromotedHorizontalComponent)ViewBindings.findChildViewById(rootView, id);
            if(component != null) {
                id = ViewTypeIds.carouselHeader;
                H1Component header = (H1Component)ViewBindings.findChildViewById(rootView, id);
                if(header != null) {
                    // rootView is cast to ConstraintLayout only here, after all three children are
                    // found; any other root type throws ClassCastException.
                    return new PromotedHorizontalBinding(((ConstraintLayout)rootView), button, component, header);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
