/*
 * Gives typed access to the single TextView inside the item_subtitle layout. An inflate overload
 * inflates the layout, and bind then finds the TextView by id and keeps it together with the root.
 * A tree inflated elsewhere can be passed straight to bind. Both references are final and set
 * once, in the private constructor.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.item_subtitle.
 */
public final class SubtitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView text;

    private SubtitleBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes from the XML are not applied until a
        // container gives it params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.item_subtitle, parent, false);
        // A true attachToParent needs a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.text;
            // The lookup runs over the root's children, not the root itself, so an id placed on
            // the root would not be found.
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Casting to FrameLayout throws ClassCastException if the layout's root element is any
            // other class.
            return new SubtitleBinding((FrameLayout) rootView, text);
        }
        // Only the break path gets here, and the id it reports is the one set just before the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
