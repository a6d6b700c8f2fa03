/*
 * Holds a list layout made of a RecyclerView, a title, a button and a header component. bind looks
 * them up under the root in that order and keeps them with the root. inflate adds the
 * recyclerLayout layout to a parent and binds that parent.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.ui.base.component.H1Component;

import res.LayoutIds;
import res.ViewTypeIds;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialButton button;

    @NonNull
    public final H1Component headerComponent;

    @NonNull
    public final RecyclerView recycler;

    /**
     * This is the view passed to bind, which is the parent when the binding comes from inflate.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TextView title;

    private RecyclerLayoutBinding(@NonNull View root, @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull MaterialButton button, @NonNull H1Component headerComponent) {
        this.root = root;
        this.recycler = recycler;
        this.title = title;
        this.button = button;
        this.headerComponent = headerComponent;
    }

    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View rootView) {
        // id follows each lookup so the exception names the first missing view. For example, with
        // the list and title present but no button, the message names recyclerLayoutButton.
        int id = ViewTypeIds.recyclerLayoutList;
        RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        if(recycler != null) {
            id = ViewTypeIds.recyclerLayoutTitle;
            TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
            if(title != null) {
                id = ViewTypeIds.recyclerLayoutButton;
                MaterialButton button = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if(button != null) {
                    id = ViewTypeIds.recyclerLayoutHeader;
                    H1Component headerComponent = (H1Component)ViewBindings.findChildViewById(rootView, id);
                    if(headerComponent != null) {
                        return new RecyclerLayoutBinding(rootView, recycler, title, button, headerComponent);
                    }
                }
            }
        }

        // Reached only after a null lookup; views after the missing one are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused before inflating. Otherwise the inflated views are attached to
        // parent, so bind finds them there.
        if(parent != null) {
            inflater.inflate(LayoutIds.recyclerLayout, parent);
            return RecyclerLayoutBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
