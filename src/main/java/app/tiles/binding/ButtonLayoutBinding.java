/*
 * Holds the views of the button layout. bind looks up five required children under a given root in
 * a fixed order and stores them in final fields, throwing on the first one that is absent. inflate
 * adds the layout to a parent and then binds against that parent, so the parent becomes the root.
 * getRoot returns whatever view bind was given.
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

import res.LayoutIds;
import res.ViewTypeIds;

public final class ButtonLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    private final View root;

    @NonNull
    public final AppCompatTextView text2;

    private ButtonLayoutBinding(@NonNull View root, @NonNull MaterialButton button, @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text1, @NonNull AppCompatImageView image, @NonNull AppCompatTextView text2) {
        this.root = root;
        this.button = button;
        this.layout = layout;
        this.text1 = text1;
        this.image = image;
        this.text2 = text2;
    }

    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the last lookup, so the exception after the nested checks
        // names the view that was missing. For example, if the button and container are found but
        // text1 is not, id is buttonLayoutText1 and the message carries that resource name.
        int id = ViewTypeIds.buttonLayoutButton;
        MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if(button != null) {
            id = ViewTypeIds.buttonLayoutContainer;
            ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if(layout != null) {
                id = ViewTypeIds.buttonLayoutText1;
                AppCompatTextView text1 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                if(text1 != null) {
                    id = ViewTypeIds.buttonLayoutImage;
                    AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                    if(image != null) {
                        id = ViewTypeIds.buttonLayoutText2;
                        AppCompatTextView text2 = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                        if(text2 != null) {
                            return new ButtonLayoutBinding(rootView, button, layout, text1, image, text2);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; no later views are searched once one is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
        // before anything is inflated.
        if(parent != null) {
            // With a non-null parent and no attach flag, the inflated views are added to parent,
            // which is why bind then searches parent itself.
            inflater.inflate(LayoutIds.buttonLayout, parent);
            return ButtonLayoutBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
