/*
 * Binds a profit component and a value text under a LinearLayout root. Instances come only from
 * bind, since the constructor is private. bind resolves the component and then the text, throws
 * with the first missing id's resource name, and casts the root last.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.ProfitComponent;
import ui.resources.ViewIds;

public final class ProfitBinding implements ViewBinding {
    /**
     * This is cast from bind's argument, so it is the very view the caller passed in.
     */
    private final LinearLayout rootView;

    public final @NonNull ProfitComponent profit;

    public final @NonNull TextView valueText;

    private ProfitBinding(@NonNull LinearLayout rootView, @NonNull ProfitComponent profit,
            @NonNull TextView valueText) {
        this.rootView = rootView;
        this.profit = profit;
        this.valueText = valueText;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ProfitBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The component is checked before the text, so with both absent the error names
            // ViewIds.profitComponentId.
            id = ViewIds.profitComponentId;
            ProfitComponent profit = ViewBindings.findChildViewById(rootView, id);
            if (profit == null) {
                break missingId;
            }

            id = ViewIds.profitValueTextId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Because the cast comes after both lookups, a root that is not a LinearLayout
            // surfaces as ClassCastException only when both children exist.
            return new ProfitBinding((LinearLayout) rootView, profit, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
