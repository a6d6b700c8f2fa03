/*
 * Binds a ConstraintLayout root to three required children, a button, a custom highlight component
 * and a heading component, which bind resolves in that order. bind throws for the first missing ID
 * and otherwise returns a binding with all fields set.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.tiles.carousel.components.HighlightedHorizontalComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;

@SuppressWarnings("unused")
public final class HighlightedHorizontalBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final HighlightedHorizontalComponent highlight;

    @NonNull
    public final H1Component heading;

    private HighlightedHorizontalBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @NonNull com.google.android.material.button.MaterialButton button, @NonNull HighlightedHorizontalComponent highlight,
            @NonNull H1Component heading) {
        this.root = root;
        this.button = button;
        this.highlight = highlight;
        this.heading = heading;
    }

    /**
     * Requires rootView to be a ConstraintLayout; the nested checks stop at the first lookup that
     * returns null.
     */
    @NonNull
    public static HighlightedHorizontalBinding bind(@NonNull android.view.View rootView) {
        int id = app.tiles.ids.ViewTypeIds.button;
        com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = app.tiles.ids.ViewTypeIds.highlight;
            HighlightedHorizontalComponent highlight = ViewBindings.findChildViewById(rootView, id);
            if (highlight != null) {
                id = app.tiles.ids.ViewTypeIds.heading;
                // Assigning to H1Component casts the lookup's result, so a view with this ID but
                // another class throws ClassCastException here.
                H1Component heading = ViewBindings.findChildViewById(rootView, id);
                if (heading != null) {
                    return new HighlightedHorizontalBinding(
                            (androidx.constraintlayout.widget.ConstraintLayout) rootView, button, highlight, heading);
                }
            }
        }
        // Example: the button is found but highlight is missing, so id is left at the highlight ID
        // and the message names it.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
