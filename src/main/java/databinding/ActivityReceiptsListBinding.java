/*
 * Holds typed references to the views of the receipts list layout: a FrameLayout root with a
 * HeaderLayout and a ComposeView. inflate builds the view tree and hands the root to bind. bind
 * looks up each child and only then calls the private constructor, so a binding never exists with
 * a field missing. A failed lookup throws a NullPointerException carrying the resource name of the
 * first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.activity_receipts_list.
 */
public final class ActivityReceiptsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderLayout receiptsListHeader;

    @NonNull
    public final ComposeView composeView;

    private ActivityReceiptsListBinding(@NonNull FrameLayout rootView, @NonNull HeaderLayout receiptsListHeader, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.receiptsListHeader = receiptsListHeader;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiptsListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root unattached and without parent layout params,
        // and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_receipts_list, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptsListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.receiptsListHeader;
            HeaderLayout receiptsListHeader = ViewBindings.findChildViewById(rootView, id);
            if (receiptsListHeader == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Throws ClassCastException when the view given to bind is not a FrameLayout.
            return new ActivityReceiptsListBinding((FrameLayout) rootView, receiptsListHeader, composeView);
        }
        // Reached only through a break, with id still set to the failed lookup. If both children
        // are missing, only receiptsListHeader is named, because composeView is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
