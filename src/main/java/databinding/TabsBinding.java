/*
 * Binds the tabs layout, whose root is a LinearLayout holding the TabLayout lobbyHeaderTabs. Both
 * inflate overloads create a fresh root and pass it to bind. bind finds the tab bar and casts the
 * root, so getRoot returns that LinearLayout. A missing tab bar ends in a NullPointerException
 * that names its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.tabs.
 */
public final class TabsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout lobbyHeaderTabs;

    private TabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout lobbyHeaderTabs) {
        this.rootView = rootView;
        this.lobbyHeaderTabs = lobbyHeaderTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.tabs, parent, false);
        // attachToParent requires a non-null parent; with a null parent, addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.lobbyHeaderTabs;
            TabLayout lobbyHeaderTabs = ViewBindings.findChildViewById(rootView, id);
            if (lobbyHeaderTabs == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root throws
            // ClassCastException here, even after the tab bar was found.
            return new TabsBinding((LinearLayout) rootView, lobbyHeaderTabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
