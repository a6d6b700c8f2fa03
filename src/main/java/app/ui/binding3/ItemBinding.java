/*
 * View binding for an item layout whose ConstraintLayout root holds an image, a title and a
 * subtitle. Only bind is offered, so it works on a view inflated elsewhere. It looks up the three
 * children in order and throws, naming the first one absent.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

public final class ItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public static ItemBinding bind( @NonNull View view) {
        // Updated before every lookup so the message shows the failing ID; for example, an item
        // with no titleText gives a message naming R.id.titleText, and subtitleText is never
        // checked.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.titleText;
                TextView titleText = ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root is cast only once all three children are found.
                        return new ItemBinding((ConstraintLayout) view, image, titleText, subtitleText);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ItemBinding( @NonNull ConstraintLayout rootView,  @NonNull ImageView image,  @NonNull TextView titleText,  @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


}
