/*
 * Holds a promoted grid carousel whose root must be a ConstraintLayout, with a button, a
 * PromotedGridVerticalComponent and a header looked up under it. There is no inflate method, so
 * binding works only on a view the caller has already built. The first missing child ends binding
 * with an exception.
 */
package app.tiles.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.tiles.carousel.components.PromotedGridVerticalComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.ViewTypeIds;

public final class PromotedGridVerticalBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final PromotedGridVerticalComponent component;

    @NonNull
    public final H1Component header;

    @NonNull
    private final ConstraintLayout root;

    private PromotedGridVerticalBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button, @NonNull PromotedGridVerticalComponent component, @NonNull H1Component header) {
        this.root = root;
        this.button = button;
        this.component = component;
        this.header = header;
    }

    @NonNull
    public static PromotedGridVerticalBinding bind(@NonNull View rootView) {
        // id follows each lookup, so when the component is absent the message names
        // carouselComponent, and when the header is absent it names carouselHeader.
        int id = ViewTypeIds.carouselButton;
        MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if(button != null) {
            id = ViewTypeIds.carouselComponent;
            // The cast fails with ClassCastException if the view under carouselComponent is of
            // another component type.
            PromotedGridVerticalComponent component = (PromotedGridVerticalComponent)ViewBindings.findChildViewById(rootView, id);
            if(component != null) {
                id = ViewTypeIds.carouselHeader;
                H1Component header = (H1Component)ViewBindings.findChildViewById(rootView, id);
                if(header != null) {
                    // The root cast happens only after every child is found; a root that is not a
                    // ConstraintLayout throws here.
                    return new PromotedGridVerticalBinding(((ConstraintLayout)rootView), button, component, header);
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
