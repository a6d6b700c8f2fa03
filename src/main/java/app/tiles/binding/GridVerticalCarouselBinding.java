/*
 * Holds a carousel view whose root must be a ConstraintLayout, with a button, a grid component and
 * a header found under it. No inflate is offered, so the caller supplies an already built view to
 * bind. The three lookups run in order, and the first one missing ends binding with an exception.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.tiles.carousel.components.GridVerticalComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.ViewTypeIds;

public final class GridVerticalCarouselBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final GridVerticalComponent gridComponent;

    @NonNull
    public final H1Component headerComponent;

    @NonNull
    private final ConstraintLayout root;

    private GridVerticalCarouselBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull GridVerticalComponent gridComponent, @NonNull H1Component headerComponent) {
        this.root = root;
        this.button = button;
        this.gridComponent = gridComponent;
        this.headerComponent = headerComponent;
    }

    @NonNull
    public static GridVerticalCarouselBinding bind(@NonNull View rootView) {
        // The IDs carouselButton, carouselComponent and carouselHeader are the same ones the
        // promoted carousel bindings use; only the type the component is cast to differs.
        int id = ViewTypeIds.carouselButton;
        MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if(button != null) {
            id = ViewTypeIds.carouselComponent;
            GridVerticalComponent gridComponent = (GridVerticalComponent)ViewBindings.findChildViewById(rootView, id);
            if(gridComponent != null) {
                id = ViewTypeIds.carouselHeader;
                H1Component headerComponent = (H1Component)ViewBindings.findChildViewById(rootView, id);
                if(headerComponent != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a ConstraintLayout throws ClassCastException here.
                    return new GridVerticalCarouselBinding(((ConstraintLayout)rootView), button, gridComponent, headerComponent);
                }
            }
        }

        // id still holds the ID of the failed lookup, so the message names that view, for example
        // carouselHeader when only the header is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
