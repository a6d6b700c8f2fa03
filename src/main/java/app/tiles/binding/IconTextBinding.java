/*
 * Holds an icon-and-text layout. bind finds the image and then the text under a root and keeps
 * both with that root. inflate adds the iconText layout to a parent and binds that parent.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewTypeIds;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final View root;

    @NonNull
    public final AppCompatTextView text;

    private IconTextBinding(@NonNull View root, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the missing view. If the image
        // is found but the text is not, the message carries iconTextText's resource name.
        int id = ViewTypeIds.iconTextImage;
        AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if(image != null) {
            id = ViewTypeIds.iconTextText;
            AppCompatTextView text = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if(text != null) {
                return new IconTextBinding(rootView, image, text);
            }
        }

        // Reached only after a lookup returned null; each cast instead throws ClassCastException
        // if a found view has another type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The null check guards parent at run time, which the annotation does not do. Inflating
        // with a parent attaches the views to it.
        if(parent != null) {
            inflater.inflate(LayoutIds.iconText, parent);
            return IconTextBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
