/*
 * Wraps the history_loader layout: inflate builds the views from the layout and hands the root to
 * bind, which finds the shimmer child and returns a binding holding both. The constructor is
 * private and only bind calls it, so a binding always has both fields set.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.history_loader: the shimmer of a history row still loading.
 */
public final class HistoryLoaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ShimmerFrameLayout loader;

    private HistoryLoaderBinding(@NonNull FrameLayout rootView, @NonNull ShimmerFrameLayout loader) {
        this.rootView = rootView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryLoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached lets a non-null parent supply layout params without adding the root
        // yet; when attachToParent is true the parent must be non-null, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.history_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryLoaderBinding bind(@NonNull View rootView) {
        int id = R.id.loader;
        ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new HistoryLoaderBinding((FrameLayout) rootView, loader);
    }
}
