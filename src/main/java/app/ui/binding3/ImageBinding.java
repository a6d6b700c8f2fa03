/*
 * View binding for R.layout.image, whose root is itself the RoundRectCornerImageView; with no
 * child lookups, rootView and image always hold the same view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import fr.taltanix.apps.maitre.ui.base.component.RoundRectCornerImageView;

public final class ImageBinding implements ViewBinding {
    @NonNull
    private final RoundRectCornerImageView rootView;

    @NonNull
    public final RoundRectCornerImageView image;

    @NonNull
    public static ImageBinding bind( @NonNull View view) {
        // A null view throws with the message rootView; a root of another class raises
        // ClassCastException at the cast below.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RoundRectCornerImageView image = (RoundRectCornerImageView) view;
        return new ImageBinding((RoundRectCornerImageView) view, image);
    }


    public static ImageBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        // Inflated detached, with parent lending only layout params; attachToParent true needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ImageBinding( @NonNull RoundRectCornerImageView rootView,  @NonNull RoundRectCornerImageView image) {
        this.rootView = rootView;
        this.image = image;
    }
    @Override
    @NonNull
    public RoundRectCornerImageView getRoot() {
            return rootView;
    }


}
