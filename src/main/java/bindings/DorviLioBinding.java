/*
 * Binds the title text, description text and action button of a merged layout. inflate adds the
 * layout's views to the given parent and passes that parent to bind. bind looks each view up by
 * id, then either returns a binding holding all three or throws when one is absent. Since the
 * parent becomes the root, getRoot returns the caller's own container, not a view of the layout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.dorvi_lio, inflated into the parent it is given (a merge layout).
 */
public final class DorviLioBinding implements ViewBinding {
    /**
     * The view the lookups searched; when built through inflate, it is the parent that was passed
     * in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final MaterialButton actionButton;

    private DorviLioBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DorviLioBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own: its views are added to parent, which is bound.
        inflater.inflate(R.layout.dorvi_lio, parent);
        return bind(parent);
    }

    @NonNull
    public static DorviLioBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed, so the constructor never receives a
            // null view.
            return new DorviLioBinding(rootView, titleText, descriptionText, actionButton);
        }
        // Reached only through a break, so id is the view that was not found; its resource name
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
