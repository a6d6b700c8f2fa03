/*
 * Holds the views of the count-down tile. bind looks up six required children under a root (image,
 * button, layout, count-down component, title and subtitle, in that order) and keeps them with the
 * root. It stops with an exception at the first child that is absent. inflate adds the
 * countDownTile layout to a parent and binds that parent, so the parent is the root. getRoot
 * returns the view that was bound.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.tiles.carousel.components.CountDownComponent;

import res.LayoutIds;
import res.ViewTypeIds;

public final class CountDownTileBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final View root;

    @NonNull
    public final CountDownComponent countDownComponent;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    private CountDownTileBinding(@NonNull View root, @NonNull AppCompatImageView image, @NonNull MaterialButton button, @NonNull ConstraintLayout layout, @NonNull CountDownComponent countDownComponent, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.layout = layout;
        this.countDownComponent = countDownComponent;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CountDownTileBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the exception names the first view not found.
        // For example, if the image, button and layout are present but the component is not, the
        // message carries countDownComponent's resource name.
        int id = ViewTypeIds.countDownImage;
        AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if(image != null) {
            id = ViewTypeIds.countDownButton;
            MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
            if(button != null) {
                id = ViewTypeIds.countDownLayout;
                ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                if(layout != null) {
                    id = ViewTypeIds.countDownComponent;
                    // The explicit cast throws ClassCastException if the view with this ID is not
                    // a CountDownComponent; only a null result leads to the missing-view
                    // exception.
                    CountDownComponent countDownComponent = (CountDownComponent)ViewBindings.findChildViewById(rootView, id);
                    if(countDownComponent != null) {
                        id = ViewTypeIds.countDownTitle;
                        AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if(titleView != null) {
                            id = ViewTypeIds.countDownSubtitle;
                            AppCompatTextView subtitleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                            if(subtitleView != null) {
                                return new CountDownTileBinding(rootView, image, button, layout, countDownComponent, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; the resource name is resolved through rootView's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CountDownTileBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation does not stop a null parent at run time, so this check does, before
        // inflating.
        if(parent != null) {
            // Inflating with a non-null parent attaches the new views to it, so bind can find them
            // by searching under parent.
            inflater.inflate(LayoutIds.countDownTile, parent);
            return CountDownTileBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
