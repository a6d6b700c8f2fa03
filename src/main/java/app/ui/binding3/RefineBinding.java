/*
 * Binds the refine layout: a LinearLayout root holding a RefineItemsComponent list and two
 * MaterialButtons. Both inflate paths build the view tree and end in bind, which looks up each
 * child in a fixed order and builds the binding only when all three are found; otherwise it
 * throws, naming the first missing id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.refine.component.RefineItemsComponent;

/**
 * Views of R.layout.refine.
 */
public final class RefineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RefineItemsComponent refineList;

    @NonNull
    public final MaterialButton refineButton;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Private: bind is the only caller, after every child has been checked non-null.
     */
    private RefineBinding(@NonNull LinearLayout rootView, @NonNull RefineItemsComponent refineList, @NonNull MaterialButton refineButton, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.refineList = refineList;
        this.refineButton = refineButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.refine, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefineBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.refineList;
            RefineItemsComponent refineList = ViewBindings.findChildViewById(rootView, id);
            if (refineList == null) {
                break missingId;
            }

            id = R.id.refineButton;
            MaterialButton refineButton = ViewBindings.findChildViewById(rootView, id);
            if (refineButton == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new RefineBinding((LinearLayout) rootView, refineList, refineButton, actionButton);
        }
        // Reached only through a break, with id holding the first view not found. For example, if
        // refineList is found but refineButton is not, the message names refineButton's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
