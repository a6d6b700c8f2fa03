/*
 * Holds a layout with a title, a subtitle and an image. bind looks them up under the root in that
 * order and keeps them with the root, throwing on the first that is absent. inflate adds the
 * textImage layout to a parent and binds that parent.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewTypeIds;

public final class TextImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    private final View root;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    private TextImageBinding(@NonNull View root, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull ImageView image) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.image = image;
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the exception names the missing view; if the title and
        // subtitle are found but the image is not, the message names textImageImage.
        int id = ViewTypeIds.textImageTitle;
        TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if(titleView != null) {
            id = ViewTypeIds.textImageSubtitle;
            TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(subtitleView != null) {
                id = ViewTypeIds.textImageImage;
                // The cast throws ClassCastException if the view with this ID is not an ImageView.
                ImageView image = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if(image != null) {
                    return new TextImageBinding(rootView, titleView, subtitleView, image);
                }
            }
        }

        // Reached only when a lookup returned null; the resource name comes from rootView's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked at run time because @NonNull is not enforced; inflating attaches the
        // layout to parent, which then becomes the root.
        if(parent != null) {
            inflater.inflate(LayoutIds.textImage, parent);
            return TextImageBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
