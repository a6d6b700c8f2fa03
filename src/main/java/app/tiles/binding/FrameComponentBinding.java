/*
 * Holds a layout made of a FrameLayout and a header component. bind finds the frame first and then
 * the header, stopping at the first one missing. inflate adds the frameComponent layout to a
 * parent and binds against that parent.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.LayoutIds;
import res.ViewTypeIds;

public final class FrameComponentBinding implements ViewBinding {
    @NonNull
    public final H1Component component;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    private final View root;

    private FrameComponentBinding(@NonNull View root, @NonNull FrameLayout layout, @NonNull H1Component component) {
        this.root = root;
        this.layout = layout;
        this.component = component;
    }

    @NonNull
    public static FrameComponentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the exception names the view that was not found:
        // frameComponentFrame if the frame is absent, otherwise frameComponentHeader.
        int id = ViewTypeIds.frameComponentFrame;
        FrameLayout layout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if(layout != null) {
            id = ViewTypeIds.frameComponentHeader;
            // The cast throws ClassCastException if the view with this ID is not an H1Component.
            H1Component component = (H1Component)ViewBindings.findChildViewById(rootView, id);
            if(component != null) {
                return new FrameComponentBinding(rootView, layout, component);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FrameComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked at run time because @NonNull is not enforced. Inflating into parent
        // attaches the new views, so bind finds them under it.
        if(parent != null) {
            inflater.inflate(LayoutIds.frameComponent, parent);
            return FrameComponentBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
