/*
 * Wraps a single gauge component inflated directly into a caller-supplied parent. inflate attaches
 * LayoutIds.gaugeLayout to parent and binds on parent, so getRoot returns that parent. bind can
 * also be called on any view tree containing the component.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.bet.component.GaugeComponent;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class GaugeBinding implements ViewBinding {
    private final View rootView;

    public final @NonNull GaugeComponent gaugeComponent;

    /**
     * The root is kept as a plain View and never cast, so any container holding the gauge id is
     * accepted.
     */
    private GaugeBinding(@NonNull View rootView, @NonNull GaugeComponent gaugeComponent) {
        this.rootView = rootView;
        this.gaugeComponent = gaugeComponent;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull GaugeBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below.
        int id;
        missingId: {
            id = ViewIds.gaugeComponentId;
            GaugeComponent gaugeComponent = ViewBindings.findChildViewById(rootView, id);
            if (gaugeComponent == null) {
                break missingId;
            }

            return new GaugeBinding(rootView, gaugeComponent);
        }
        // With only one lookup, this path is reached only when the gauge id is absent, and the
        // message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull GaugeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here with the message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This attaches the inflated views to parent, so bind runs against parent, which now
        // contains the gauge.
        inflater.inflate(LayoutIds.gaugeLayout, parent);
        return GaugeBinding.bind(parent);
    }
}
