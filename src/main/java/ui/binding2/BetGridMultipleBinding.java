/*
 * Holds typed references to a grid component and an action button that sit under a LinearLayout
 * root. inflate builds the tree from LayoutIds.betGridMultipleLayout and passes its root to bind.
 * bind resolves each child by id and either returns a binding with every field set or throws.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.BetGridMultipleComponent;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class BetGridMultipleBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and getRoot returns it unchanged.
     */
    private final LinearLayout rootView;

    /**
     * This field is never null once a binding exists, because bind throws rather than construct
     * with a missing child.
     */
    public final @NonNull BetGridMultipleComponent gridComponent;

    public final @NonNull MaterialButton actionButton;

    private BetGridMultipleBinding(@NonNull LinearLayout rootView,
                                   @NonNull BetGridMultipleComponent gridComponent,
                                   @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.gridComponent = gridComponent;
        this.actionButton = actionButton;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The method accepts any View, but the cast at construction throws ClassCastException unless
     * the root is a LinearLayout, even when both children were found.
     */
    public static @NonNull BetGridMultipleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = ViewIds.betGridMultipleComponentId;
            BetGridMultipleComponent gridComponent = ViewBindings.findChildViewById(rootView, id);
            if (gridComponent == null) {
                break missingId;
            }

            id = ViewIds.betGridMultipleActionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            return new BetGridMultipleBinding((LinearLayout) rootView, gridComponent, actionButton);
        }
        // id still holds the identifier whose lookup failed, so the message names the first absent
        // child. For example, if the grid is found but the button is not, it names the button's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull BetGridMultipleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent supplies layout parameters and the layout's own
        // root is returned, not the parent.
        View root = inflater.inflate(LayoutIds.betGridMultipleLayout, parent, false);
        // When this flag is false, the caller must add getRoot() to a hierarchy itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return BetGridMultipleBinding.bind(root);
    }
}
