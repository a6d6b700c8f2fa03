/*
 * Binds a ConstraintLayout row to typed fields: a title, an action button, an icon, a value, a
 * profit component, and the Barrier used for its constraints. bind() is the only entry point. It
 * searches for six children by id in a fixed order and throws with the resource name of the first
 * one missing. Only then is the root cast to ConstraintLayout, without a check.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;

import fr.taltanix.apps.maitre.ui.base.component.ProfitComponent;

public final class ProfitItemBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    /**
     * The Barrier is exposed as a field, and bind() fails if it is absent, just as it does for the
     * visible views.
     */
    public final Barrier barrier;
    public final ImageButton actionButton;
    public final ImageView iconImage;
    public final TextView valueText;
    public final ProfitComponent profitView;

    private ProfitItemBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            Barrier barrier,
            ImageButton actionButton,
            ImageView iconImage,
            TextView valueText,
            ProfitComponent profitView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.profitView = profitView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ProfitItemBinding bind(View rootView) {

        // Carries the id of the current lookup out of the labeled block to the error message.
        int id;
        missingId: {
            // The order matters only for reporting: if the icon and the value are both absent, the
            // icon is the one named.
            id = ComponentIds.profit_item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ComponentIds.profit_item_barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) break missingId;

            id = ComponentIds.profit_item_action_button;
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) break missingId;

            id = ComponentIds.profit_item_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;

            id = ComponentIds.profit_item_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) break missingId;

            id = ComponentIds.profit_item_profit;
            ProfitComponent profitView = ViewBindings.findChildViewById(rootView, id);
            if (profitView == null) break missingId;

            // A root that is not a ConstraintLayout throws ClassCastException here, after all six
            // lookups have succeeded.
            return new ProfitItemBinding(
                    (ConstraintLayout) rootView,
                    titleText,
                    barrier,
                    actionButton,
                    iconImage,
                    valueText,
                    profitView);
        }
        // getResourceName turns the numeric id into its resource name for the message, and it runs
        // only on this failure path.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
