/*
 * Binds a ConstraintLayout-rooted layout containing an icon and a profit component to typed
 * fields. bind finds the icon, then the profit view, throwing for whichever is missing first, and
 * only then casts the root.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.ProfitComponent;

import ui.resources.ViewIds;

public final class ProfitBinding2 implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView icon;
    public final ProfitComponent profit;
    private ProfitBinding2(
        ConstraintLayout root,
        ImageView icon,
        ProfitComponent profit
    ) {
        this.root = root;
        this.icon = icon;
        this.profit = profit;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull ProfitBinding2 bind(@NonNull View rootView) {
                int id;

        id = ViewIds.ICON;
        // Matches by ID among the children of rootView; a ViewGroup with no such child gives null
        // and leads to fail.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return fail(rootView, id);
        }

        id = ViewIds.PROFIT;
        ProfitComponent profit = ViewBindings.findChildViewById(rootView, id);
        if (profit == null) {
            return fail(rootView, id);
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after both
        // children were found.
        return new ProfitBinding2((ConstraintLayout) rootView, icon, profit);
    }

    /**
     * Always throws with the readable resource name; the return type lets bind write return
     * fail(...).
     */
    private static ProfitBinding2 fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
