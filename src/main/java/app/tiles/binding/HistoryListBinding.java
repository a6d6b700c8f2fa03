/*
 * Holds the views of the history list layout, built the same way as the item binding: inflate
 * loads the layout, bind finds its one required child, gamesComponent, and the private constructor
 * keeps it with the FrameLayout root.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.tiles.history.components.HistoryListComponent;

/**
 * Views of R.layout.history_list.
 */
public final class HistoryListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HistoryListComponent gamesComponent;

    private HistoryListBinding(@NonNull FrameLayout rootView, @NonNull HistoryListComponent gamesComponent) {
        this.rootView = rootView;
        this.gamesComponent = gamesComponent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither given layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.history_list, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            // The only lookup; if it finds nothing, id still names gamesComponent for the error
            // below.
            id = R.id.gamesComponent;
            HistoryListComponent gamesComponent = ViewBindings.findChildViewById(rootView, id);
            if (gamesComponent == null) {
                break missingId;
            }

            // The cast to FrameLayout runs only after the child was found, so a root of another
            // type throws ClassCastException instead.
            return new HistoryListBinding((FrameLayout) rootView, gamesComponent);
        }
        // Builds the message from the failed id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
