/*
 * Holds typed references to the views of the history fragment layout: a FrameLayout root with a
 * SwipeRefreshLayout, a RecyclerView, an ErrorLayerComponent and a ComposeView container. inflate
 * builds the tree and passes the root to bind. bind looks up the four children in the order listed
 * and builds the binding only when all are found. A miss throws a NullPointerException naming the
 * first absent id, and no binding is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;

/**
 * Views of R.layout.fragment_history.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SwipeRefreshLayout historySwipeRefresh;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final ErrorLayerComponent historyErrorLayer;

    @NonNull
    public final ComposeView historyDisconnectedContainer;

    /**
     * Called only from bind after all four lookups have succeeded, so no field is ever null in a
     * built binding.
     */
    private FragmentHistoryBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout historySwipeRefresh, @NonNull RecyclerView historyList, @NonNull ErrorLayerComponent historyErrorLayer, @NonNull ComposeView historyDisconnectedContainer) {
        this.rootView = rootView;
        this.historySwipeRefresh = historySwipeRefresh;
        this.historyList = historyList;
        this.historyErrorLayer = historyErrorLayer;
        this.historyDisconnectedContainer = historyDisconnectedContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given parent layout
        // params, and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            // The order of these four lookups decides which id is reported when several views are
            // missing.
            id = R.id.historySwipeRefresh;
            SwipeRefreshLayout historySwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (historySwipeRefresh == null) {
                break missingId;
            }

            id = R.id.historyList;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            id = R.id.historyErrorLayer;
            ErrorLayerComponent historyErrorLayer = ViewBindings.findChildViewById(rootView, id);
            if (historyErrorLayer == null) {
                break missingId;
            }

            id = R.id.historyDisconnectedContainer;
            ComposeView historyDisconnectedContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyDisconnectedContainer == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a FrameLayout.
            return new FragmentHistoryBinding((FrameLayout) rootView, historySwipeRefresh, historyList, historyErrorLayer, historyDisconnectedContainer);
        }
        // Reached only through a break. For example, with historyList and historyErrorLayer both
        // absent, the break happens at historyList. id still holds R.id.historyList, and the
        // message names that view alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
