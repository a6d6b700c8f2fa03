/*
 * Binds a price component and an action button. inflate attaches LayoutIds.priceLayout to the
 * caller's parent and runs bind on that parent. bind resolves both views in order and throws with
 * the first missing id's name, so a returned binding never holds a null view field.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.ui.base.component.PriceComponent;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class PriceBinding implements ViewBinding {
    /**
     * For bindings made by inflate this is the parent, so getRoot returns a view that still holds
     * whatever children the parent had before.
     */
    private final View rootView;

    public final @NonNull PriceComponent priceComponent;

    public final @NonNull MaterialButton actionButton;

    private PriceBinding(@NonNull View rootView, @NonNull PriceComponent priceComponent,
            @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.priceComponent = priceComponent;
        this.actionButton = actionButton;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull PriceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = ViewIds.priceComponentId;
            // The price component is resolved before the button, so with both absent the error
            // names ViewIds.priceComponentId.
            PriceComponent priceComponent = ViewBindings.findChildViewById(rootView, id);
            if (priceComponent == null) {
                break missingId;
            }

            id = ViewIds.priceActionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // No cast is made, so any root type containing both ids is accepted.
            return new PriceBinding(rootView, priceComponent, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull PriceBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup
            parent) {
        // This check throws with the message "parent" before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent, and the binding is built against
        // that same parent.
        inflater.inflate(LayoutIds.priceLayout, parent);
        return PriceBinding.bind(parent);
    }
}
