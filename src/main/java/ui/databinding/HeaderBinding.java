/*
 * View binding for a layout whose root is a HeaderLayout. inflate turns LayoutIds.mainLayoutId
 * into views, optionally attaches them and passes the root to bind. bind looks up three required
 * children by id and fails with the resource name of the first one missing. The binding exposes
 * those children and the root, which is also stored as header.
 */
package ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final HeaderLayout root;

    @NonNull
    public final ImageButton button;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ErrorLayerComponent errorLayer;

    @NonNull
    public final HeaderLayout header;

    private HeaderBinding(@NonNull HeaderLayout rootView, @NonNull ImageButton button,
                          @NonNull FrameLayout frame, @NonNull ErrorLayerComponent errorLayer,
                          @NonNull HeaderLayout header) {
        this.root = rootView;
        this.button = button;
        this.frame = frame;
        this.errorLayer = errorLayer;
        this.header = header;
    }

    @Override
    @NonNull
    public HeaderLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent's layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attachment is done by hand below. parent may therefore be
        // null only when attachToParent is false, since otherwise addView is called on it.
        View root = inflater.inflate(LayoutIds.mainLayoutId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by resource name.
        int id;
        missingId:
        {
            id = ViewIds.titleViewId;
            ImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ViewIds.subtitleViewId;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = ViewIds.actionViewId;
            ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
            if (errorLayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a HeaderLayout. header and
            // root then refer to the same view.
            HeaderLayout header = (HeaderLayout) rootView;

            return new HeaderBinding((HeaderLayout) rootView, button, frame, errorLayer, header);
        }
        // id still holds the value assigned just before the failing search. For example, a missing
        // frame reports the name for ViewIds.subtitleViewId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
