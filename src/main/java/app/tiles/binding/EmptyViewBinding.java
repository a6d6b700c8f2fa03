/*
 * Keeps a single root view and looks up no children. bind only rejects a null root. inflate adds
 * the emptyView layout to a parent and binds that parent, which then becomes the root returned by
 * getRoot.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class EmptyViewBinding implements ViewBinding {
    @NonNull
    private final View root;

    private EmptyViewBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static EmptyViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so null is turned away here with an
        // exception naming the argument.
        if(rootView != null) {
            return new EmptyViewBinding(rootView);
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is refused before inflating; otherwise the layout is attached to parent,
        // and parent is what gets bound.
        if(parent != null) {
            inflater.inflate(LayoutIds.emptyView, parent);
            return EmptyViewBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
