/*
 * Binds seven views of a progress panel: five texts, a divider and a progress bar. inflate
 * attaches LayoutIds.progressInfoLayout directly to the given parent and binds against that
 * parent, so the binding's root is the caller's container. bind looks up the seven ids in a fixed
 * order and throws naming the first one absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class ProgressInfoBinding implements ViewBinding {
    /**
     * This is the parent when built by inflate, and whatever view was passed when bind is called
     * directly.
     */
    private final View rootView;

    public final @NonNull TextView primaryText;

    /**
     * The divider is a plain View, so any widget type carrying ViewIds.progressInfoDividerId
     * satisfies the lookup.
     */
    public final @NonNull View divider;

    public final @NonNull TextView secondaryText;

    public final @NonNull TextView valueText;

    public final @NonNull TextView labelText;

    public final @NonNull TextView statusText;

    /**
     * The progress bar is looked up last, so it is reported missing only when all six earlier
     * views were found.
     */
    public final @NonNull ProgressBar progressBar;

    /**
     * Five parameters share the TextView type, so the compiler cannot catch swapped arguments. The
     * call in bind must keep this exact order.
     */
    private ProgressInfoBinding(@NonNull View rootView, @NonNull TextView primaryText,
            @NonNull View divider, @NonNull TextView secondaryText, @NonNull TextView valueText,
            @NonNull TextView labelText, @NonNull TextView statusText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.divider = divider;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.progressBar = progressBar;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull ProgressInfoBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // The order is primary text, divider, secondary text, value, label, status, then
            // progress bar.
            id = ViewIds.progressInfoPrimaryTextId;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ViewIds.progressInfoDividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.progressInfoSecondaryTextId;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ViewIds.progressInfoValueTextId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ViewIds.progressInfoLabelTextId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ViewIds.progressInfoStatusTextId;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.progressInfoProgressBarId;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // No cast is made, so the root may be any View containing all seven ids.
            return new ProgressInfoBinding(rootView, primaryText, divider, secondaryText,
                    valueText, labelText, statusText, progressBar);
        }
        // For example, if primaryText and divider resolve but secondaryText does not, id equals
        // ViewIds.progressInfoSecondaryTextId and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull ProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected explicitly with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent here, so parent is what bind searches and what getRoot
        // later returns.
        inflater.inflate(LayoutIds.progressInfoLayout, parent);
        return ProgressInfoBinding.bind(parent);
    }
}
