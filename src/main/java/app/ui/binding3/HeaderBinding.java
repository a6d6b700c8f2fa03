/*
 * View binding for R.layout.header, whose root is a HeaderLayout holding a fragment container and
 * two ComposeViews. inflate builds the layout detached, adds it to a parent if asked and calls
 * bind. bind looks up the children in order and throws on the first missing one.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.R;

import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final HeaderLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Not a child: this is the root itself, so header and rootView always refer to the same
     * HeaderLayout.
     */
    @NonNull
    public final HeaderLayout header;

    /**
     * Found under R.id.composeView, not under a composeTop ID, so the layout must keep that name.
     */
    @NonNull
    public final ComposeView composeTop;

    @NonNull
    public final ComposeView composeBottom;

    private HeaderBinding(@NonNull HeaderLayout rootView, @NonNull FragmentContainerView fragmentContainer, @NonNull HeaderLayout header, @NonNull ComposeView composeTop, @NonNull ComposeView composeBottom) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
        this.composeTop = composeTop;
        this.composeBottom = composeBottom;
    }

    @NonNull
    public static HeaderBinding bind( @NonNull View view) {
        int id;
        missingId: {
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer != null) {
                // Cast after fragmentContainer is found; a root of another class raises
                // ClassCastException instead of the missing-view message.
                HeaderLayout header = (HeaderLayout) view;
                id = R.id.composeView;
                ComposeView composeTop = ViewBindings.findChildViewById(view, id);
                if (composeTop != null) {
                    id = R.id.composeBottom;
                    ComposeView composeBottom = ViewBindings.findChildViewById(view, id);
                    if (composeBottom != null) {
                        return new HeaderBinding(header, fragmentContainer, header, composeTop, composeBottom);
                    }
                }
            }
        }
        // Names the first missing ID; for example, a layout lacking only composeBottom gives a
        // message ending in id/composeBottom.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static HeaderBinding inflate( @NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }


    public static HeaderBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,  boolean attachToParent) {
        View root = inflater.inflate(R.layout.header, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public HeaderLayout getRoot() {
        return rootView;
    }


}
