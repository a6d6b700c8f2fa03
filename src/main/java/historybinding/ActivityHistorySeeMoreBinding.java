/*
 * Binds R.layout.activity_history_see_more to typed fields: a FrameLayout root holding a
 * HeaderLayout header, a RecyclerView list and an ErrorLayerComponent layer. Both inflate
 * overloads end in bind, which looks up the three children by id in order and builds the binding
 * only when all are found. The fields are final and set once in the private constructor, so a
 * binding always holds the views of one inflated tree.
 */
package historybinding;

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
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.activity_history_see_more.
 */
public final class ActivityHistorySeeMoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderLayout historySeeMoreHeaderContainer;

    @NonNull
    public final RecyclerView historySeeMoreRecyclerView;

    @NonNull
    public final ErrorLayerComponent historySeeMoreOops;

    private ActivityHistorySeeMoreBinding(@NonNull FrameLayout rootView, @NonNull HeaderLayout historySeeMoreHeaderContainer, @NonNull RecyclerView historySeeMoreRecyclerView, @NonNull ErrorLayerComponent historySeeMoreOops) {
        this.rootView = rootView;
        this.historySeeMoreHeaderContainer = historySeeMoreHeaderContainer;
        this.historySeeMoreRecyclerView = historySeeMoreRecyclerView;
        this.historySeeMoreOops = historySeeMoreOops;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistorySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistorySeeMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_history_see_more, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistorySeeMoreBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.historySeeMoreHeaderContainer;
            HeaderLayout historySeeMoreHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (historySeeMoreHeaderContainer == null) {
                break missingId;
            }

            id = R.id.historySeeMoreRecyclerView;
            RecyclerView historySeeMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (historySeeMoreRecyclerView == null) {
                break missingId;
            }

            id = R.id.historySeeMoreOops;
            ErrorLayerComponent historySeeMoreOops = ViewBindings.findChildViewById(rootView, id);
            if (historySeeMoreOops == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a FrameLayout throws
            // ClassCastException even after all children were found.
            return new ActivityHistorySeeMoreBinding((FrameLayout) rootView, historySeeMoreHeaderContainer, historySeeMoreRecyclerView, historySeeMoreOops);
        }
        // Turns the int id into its full resource name, in the package:id/name form, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
