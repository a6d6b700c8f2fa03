/*
 * View binding for R.layout.fragment, whose root is the single FragmentContainerView; no children
 * are looked up, so rootView and fragmentContainer always hold the same object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class FragmentBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public static FragmentBinding bind( @NonNull View view) {
        // bind checks only for null and for the root's type: a null view throws with the message
        // rootView, and a root of another class raises ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainer = (FragmentContainerView) view;
        return new FragmentBinding((FragmentContainerView) view, fragmentContainer);
    }


    public static FragmentBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        // Built detached, with parent used only for layout params; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private FragmentBinding( @NonNull FragmentContainerView rootView,  @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }
    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }


}
