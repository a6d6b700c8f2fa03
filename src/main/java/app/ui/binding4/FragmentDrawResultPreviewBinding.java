/*
 * Binds the draw result preview: a FrameLayout root with a ComposeView and an ImageButton. The
 * inflate overloads build the tree and pass it to bind. Bind requires both children, looks up
 * composeView before closeButton, and throws naming the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.fragment_draw_result_preview.
 */
public final class FragmentDrawResultPreviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageButton closeButton;

    /**
     * Private; reached only from bind once both views are found.
     */
    private FragmentDrawResultPreviewBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrawResultPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot() where it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrawResultPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_draw_result_preview, parent, false);
        // When attachToParent is true the parent must be non-null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrawResultPreviewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Checked only after composeView was found; if both are missing, the error names
            // composeView.
            id = R.id.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentDrawResultPreviewBinding((FrameLayout) rootView, composeView, closeButton);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
