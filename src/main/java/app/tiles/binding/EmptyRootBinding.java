/*
 * Wraps a view without looking up any children. bind only checks that the root is non-null and
 * keeps it. inflate adds the emptyRoot layout to a parent and binds that parent, so the parent
 * becomes the root.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

public final class EmptyRootBinding implements ViewBinding {
    @NonNull
    private final View root;

    private EmptyRootBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static EmptyRootBinding bind(@NonNull View rootView) {
        // This check rejects null at run time, which the @NonNull annotation alone does not.
        if(rootView != null) {
            return new EmptyRootBinding(rootView);
        }

        throw new NullPointerException("rootView");
    }

    @NonNull
    public static EmptyRootBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked before inflation; inflating into it attaches the layout, so the parent
        // is what gets bound.
        if(parent != null) {
            inflater.inflate(LayoutIds.emptyRoot, parent);
            return EmptyRootBinding.bind(parent);
        }

        throw new NullPointerException("parent");
    }

    @NonNull
    @Override  // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
