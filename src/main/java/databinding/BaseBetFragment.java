/*
 * Holds typed references to the views of the permission fragment layout: a FrameLayout root with
 * one PermissionComponent. There is no one-argument inflate, so each caller picks the parent and
 * the attach flag. bind checks the single child and throws a NullPointerException naming its id
 * when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.domain.permission.PermissionComponent;

/**
 * Views of R.layout.fragment_permission: the permission prompt of a permission screen.
 */
public final class BaseBetFragment implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PermissionComponent permissionView;

    private BaseBetFragment(@NonNull FrameLayout rootView, @NonNull PermissionComponent permissionView) {
        this.rootView = rootView;
        this.permissionView = permissionView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseBetFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false lets parent supply layout params only. A true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseBetFragment bind(@NonNull View rootView) {
        // With a single lookup, id is set once and reused for the error message, so no labelled
        // block is needed.
        int id = R.id.permissionView;
        PermissionComponent permissionView = ViewBindings.findChildViewById(rootView, id);
        if (permissionView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException when rootView is not a FrameLayout.
        return new BaseBetFragment((FrameLayout) rootView, permissionView);
    }
}
