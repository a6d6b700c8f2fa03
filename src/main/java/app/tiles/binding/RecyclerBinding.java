/*
 * Holds a layout containing one RecyclerView. bind looks it up under the root and throws if it is
 * missing. inflate adds the recycler layout to a parent and binds that parent, which becomes the
 * root.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewTypeIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final View root;

    @NonNull
    public final RecyclerView recycler;

    private RecyclerBinding(@NonNull View root, @NonNull RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id = ViewTypeIds.recycler;
        RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        // With a single lookup there is no nesting; a null result throws at once, naming the
        // recycler ID's resource.
        if(recycler == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new RecyclerBinding(rootView, recycler);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is null-checked at run time because the annotation is not enforced; inflating
        // attaches the layout to parent, so bind searches parent.
        if(parent != null) {
            inflater.inflate(LayoutIds.recycler, parent);
            return RecyclerBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
