/*
 * Holds a promoted vertical carousel: a ConstraintLayout root with a button, a
 * PromotedVerticalComponent and a header under it. No inflate is offered, so the caller binds a
 * view built elsewhere. The three lookups run in order and the first miss throws.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.tiles.carousel.components.PromotedVerticalComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.ViewTypeIds;

public final class PromotedVerticalBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final PromotedVerticalComponent component;

    @NonNull
    public final H1Component header;

    @NonNull
    private final ConstraintLayout root;

    private PromotedVerticalBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull PromotedVerticalComponent component, @NonNull H1Component header) {
        this.root = root;
        this.button = button;
        this.component = component;
        this.header = header;
    }

    @NonNull
    public static PromotedVerticalBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the exception names the child that was missing;
        // with button and component present but no header, the message names carouselHeader.
        int id = ViewTypeIds.carouselButton;
        MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if(button != null) {
            id = ViewTypeIds.carouselComponent;
            // The cast throws ClassCastException if the view with this ID is not a
            // PromotedVerticalComponent.
            PromotedVerticalComponent component = (PromotedVerticalComponent)ViewBindings.findChildViewById(rootView, id);
            if(component != null) {
                id = ViewTypeIds.carouselHeader;
                H1Component header = (H1Component)ViewBindings.findChildViewById(rootView, id);
                if(header != null) {
                    // The root must be a ConstraintLayout; that cast is made only once all
                    // children are found.
                    return new PromotedVerticalBinding(((ConstraintLayout)rootView), button, component, header);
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
