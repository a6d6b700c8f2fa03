/*
 * Holds typed references to the views of the home layout: a LinearLayout root with a HeaderLayout,
 * a FrameLayout main container and a BottomNavigationView. inflate builds the tree and passes the
 * root to bind. bind looks up the three children in order and builds the binding only when all are
 * found. A miss throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.home.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderLayout headerLayout;

    @NonNull
    public final FrameLayout mainContainer;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * Called only from bind after every lookup has succeeded, so all three fields are non-null.
     */
    private HomeBinding(@NonNull LinearLayout rootView, @NonNull HeaderLayout headerLayout, @NonNull FrameLayout mainContainer, @NonNull BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.mainContainer = mainContainer;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.home, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.headerLayout;
            HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            // mainContainer only has to be a FrameLayout with this id; its children are not
            // checked.
            id = R.id.mainContainer;
            FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            // Here the root is cast to LinearLayout, so binding a view whose root is a FrameLayout
            // throws ClassCastException.
            return new HomeBinding((LinearLayout) rootView, headerLayout, mainContainer, bottomNavigation);
        }
        // Reached only through a break. With the header present but mainContainer missing, id is
        // R.id.mainContainer and bottomNavigation is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
