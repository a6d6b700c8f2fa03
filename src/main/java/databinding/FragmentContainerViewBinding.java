/*
 * Holds the view of a layout whose root is itself a FragmentContainerView, so the binding makes no
 * child lookups and keeps only that root. inflate builds the view and bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.fragment_container_view.
 */
public final class FragmentContainerViewBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    private FragmentContainerViewBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.fragment_container_view, parent, false);
        // The one-argument inflate passes a null parent and skips this branch. Other callers must
        // pass a parent when they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContainerViewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a Java caller from passing null, so a null root
        // fails here with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the view is not a FragmentContainerView; nothing else is
        // checked.
        return new FragmentContainerViewBinding((FragmentContainerView) rootView);
    }
}
