/*
 * Inflates or binds a list-item layout whose root is a MatchParentHeightConstraintLayout, exposing
 * its images, content frame, error layer, title and divider as typed fields. inflate() first
 * inflates detached, then adds the root to the parent only if asked, then hands the root to
 * bind(). bind() looks up seven children by id in a fixed order and throws on the first one it
 * cannot find, so every public field of a returned binding is non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;
import components.ComponentLayouts;

import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;
import fr.taltanix.apps.maitre.ui.base.component.MatchParentHeightConstraintLayout;

public final class ErrorLayerItemBinding implements ViewBinding {
    private final MatchParentHeightConstraintLayout rootLayout;
    public final ImageView leadingImage;
    public final FrameLayout contentFrame;
    public final ImageView trailingImage;
    public final ErrorLayerComponent errorLayer;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final View divider;

    private ErrorLayerItemBinding(
            MatchParentHeightConstraintLayout rootLayout,
            ImageView leadingImage,
            FrameLayout contentFrame,
            ImageView trailingImage,
            ErrorLayerComponent errorLayer,
            ImageView badgeImage,
            TextView titleText,
            View divider) {
        this.rootLayout = rootLayout;
        this.leadingImage = leadingImage;
        this.contentFrame = contentFrame;
        this.trailingImage = trailingImage;
        this.errorLayer = errorLayer;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override
    public MatchParentHeightConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ErrorLayerItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while still letting parent
        // supply layout params for the root; attaching is done by hand on the next line.
        View root = inflater.inflate(ComponentLayouts.error_layer_item, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ErrorLayerItemBinding bind(View rootView) {

        // Tracks the id being looked up so that the exception can name the view that was absent.
        int id;
        missingId: {
            id = ComponentIds.error_item_leading_image;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage == null) break missingId;

            id = ComponentIds.error_item_content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) break missingId;

            id = ComponentIds.error_item_trailing_image;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage == null) break missingId;

            id = ComponentIds.error_item_error_layer;
            ErrorLayerComponent errorLayer = ViewBindings.findChildViewById(rootView, id);
            if (errorLayer == null) break missingId;

            id = ComponentIds.error_item_badge_image;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) break missingId;

            id = ComponentIds.error_item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;

            id = ComponentIds.error_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            // The root cast is unchecked, so binding a view of another class throws
            // ClassCastException.
            return new ErrorLayerItemBinding(
                    (MatchParentHeightConstraintLayout) rootView,
                    leadingImage,
                    contentFrame,
                    trailingImage,
                    errorLayer,
                    badgeImage,
                    titleText,
                    divider);
        }
        // Reached only through a break. The message resolves id, the last one tried, to its
        // resource name, so a layout lacking only the divider reports the divider's id.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
