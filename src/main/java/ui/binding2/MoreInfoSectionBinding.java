/*
 * Gives typed access to the single RecyclerView inside the item_more_info_section layout. Both
 * inflate overloads build the view tree and pass its root to bind, which finds the RecyclerView by
 * id and stores it with the root. bind can also be called on its own for a tree inflated
 * elsewhere. The object only holds these two references, which never change after construction.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.item_more_info_section.
 */
public final class MoreInfoSectionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind, which has already checked that the RecyclerView
     * exists.
     */
    private MoreInfoSectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the XML root are dropped, and whoever
        // adds the root to a container later must supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInfoSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.item_more_info_section, parent, false);
        // If attachToParent is true but parent is null, this throws NullPointerException after
        // inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreInfoSectionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.recyclerView;
            // findChildViewById searches below the root, one child at a time, and returns the
            // first match; the root's own id is never matched.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a FrameLayout, and it runs
            // only after the child lookup succeeds.
            return new MoreInfoSectionBinding((FrameLayout) rootView, recyclerView);
        }
        // Reached only through the break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
