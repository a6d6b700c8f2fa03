/*
 * Binds two text views that are inflated directly into a parent the caller supplies. inflate()
 * insists on a parent, attaches the layout to it and binds the parent, so getRoot() returns that
 * parent. bind() finds the first and then the second text by id, and throws, naming the first one
 * missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.ComponentIds;
import components.ComponentLayouts;

import java.util.Objects;

public final class TwoTextBinding implements ViewBinding {
    private final View rootView;
    public final TextView firstText;
    public final TextView secondText;

    private TwoTextBinding(View rootView, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent is required because it both receives the inflated views and becomes the
        // binding's root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(ComponentLayouts.two_text, parent);
        return bind(parent);
    }

    public static TwoTextBinding bind(View rootView) {

        // Holds the last id tried; if only the second text is missing, the message names the
        // second text's id.
        int id;
        missingId: {
            id = ComponentIds.two_text_first;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) break missingId;

            id = ComponentIds.two_text_second;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) break missingId;

            // The root is not cast, so any containing view works.
            return new TwoTextBinding(rootView, firstText, secondText);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
