/*
 * Holds a layout with one TextView. bind looks it up under the root and throws if it is absent.
 * inflate adds the singleText layout to a parent and then binds that parent.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewTypeIds;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final TextView textView;

    private SingleTextBinding(@NonNull View root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        int id = ViewTypeIds.singleText;
        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
        // A single lookup means no nesting; a missing view throws at once with singleText's
        // resource name.
        if(textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new SingleTextBinding(rootView, textView);
    }

    @NonNull
    public static SingleTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation does not stop a null parent at run time, so this check does.
        // Inflating into parent attaches the views, so bind searches parent.
        if(parent != null) {
            inflater.inflate(LayoutIds.singleText, parent);
            return SingleTextBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
