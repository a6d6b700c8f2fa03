/*
 * Holds typed references to the views of the permission layout: a LinearLayout root with a
 * MaterialButton, a description TextView, an image view and a title TextView. inflate builds the
 * tree and passes the root to bind. bind looks up the four children in order and builds the
 * binding only when all are found. A miss throws a NullPointerException naming the first absent
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.permission.
 */
public final class PermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView description;

    /**
     * Typed as a plain View, so any view type carrying this id satisfies the binding.
     */
    @NonNull
    public final View image;

    @NonNull
    public final TextView title;

    /**
     * Called only from bind after all four lookups have succeeded, so no field is null.
     */
    private PermissionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
            @NonNull TextView description, @NonNull View image, @NonNull TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.permission, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.button;
            // Lookups run button, description, image, then title, and that order decides which id
            // is named when several are missing.
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.image;
            View image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a LinearLayout.
            return new PermissionBinding((LinearLayout) rootView, button, description, image, title);
        }
        // Reached only through a break. With only title missing, the three earlier lookups succeed
        // and id is R.id.title when the message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
