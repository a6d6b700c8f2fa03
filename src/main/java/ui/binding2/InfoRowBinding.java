/*
 * Binds a LinearLayout-rooted row with a title, a close ImageButton, an icon and a subtitle to
 * typed fields. bind looks them up in that order and throws for the first absent one, so all four
 * fields are non-null in a returned instance. Only views are located; no listeners are set,
 * including on closeButton.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class InfoRowBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView title;
    public final ImageButton closeButton;
    public final ImageView icon;
          public final TextView subtitle;
    private InfoRowBinding(
        LinearLayout root,
        TextView title,
        ImageButton closeButton,
        ImageView icon,
        TextView subtitle
    ) {
        this.root = root;
        this.title = title;
        this.closeButton = closeButton;
        this.icon = icon;
                this.subtitle = subtitle;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    public static @NonNull InfoRowBinding bind(@NonNull View rootView) {
                // Holds the ID of the current lookup, so fail names the subtitle, for example,
                // when only the subtitle is missing.
                int id;

        id = ViewIds.TITLE;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return fail(rootView, id);
        }

        id = ViewIds.CLOSE_BUTTON;
        ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            return fail(rootView, id);
        }

        id = ViewIds.ICON;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return fail(rootView, id);
        }

                id = ViewIds.SUBTITLE;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle == null) {
                        return fail(rootView, id);
                }

        // The cast to LinearLayout follows all four lookups; any other root type throws
        // ClassCastException.
        return new InfoRowBinding((LinearLayout) rootView, title, closeButton, icon,     subtitle);
    }

    /**
     * Always throws NullPointerException with the resource name of id; its return type only serves
     * the return fail(...) pattern in bind.
     */
    private static InfoRowBinding fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
