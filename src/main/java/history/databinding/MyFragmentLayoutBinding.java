/*
 * Wraps an inflated my_fragment_layout, whose root is a FragmentContainerView, so callers get that
 * view with its own type. Both inflate overloads end in bind, which casts the root, and the
 * binding holds only that root.
 */
package history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.my_fragment_layout.
 */
public final class MyFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    private MyFragmentLayoutBinding(@NonNull FragmentContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.my_fragment_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyFragmentLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast is unchecked: a root that is not a FragmentContainerView throws
        // ClassCastException.
        return new MyFragmentLayoutBinding((FragmentContainerView) rootView);
    }
}
