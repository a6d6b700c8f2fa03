/*
 * Holds typed references to the views of the bet header layout: a FrameLayout root with a
 * HeaderLayout and two ComposeView hosts. inflate builds the tree and passes the root to bind.
 * bind looks up the three children in order and builds the binding only when all are found. Any
 * miss throws a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.bet_header.
 */
public final class BetHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderLayout betHeaderContainer;

    @NonNull
    public final ComposeView flashErrorComposeView;

    @NonNull
    public final ComposeView autoFlashErrorComposeView;

    /**
     * Called only from bind after every lookup has succeeded, so each field is non-null for the
     * whole life of the binding.
     */
    private BetHeaderBinding(@NonNull FrameLayout rootView, @NonNull HeaderLayout betHeaderContainer,
            @NonNull ComposeView flashErrorComposeView, @NonNull ComposeView autoFlashErrorComposeView) {
        this.rootView = rootView;
        this.betHeaderContainer = betHeaderContainer;
        this.flashErrorComposeView = flashErrorComposeView;
        this.autoFlashErrorComposeView = autoFlashErrorComposeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false means the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.bet_header, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.betHeaderContainer;
            HeaderLayout betHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (betHeaderContainer == null) {
                break missingId;
            }

            // Both ComposeView ids are required, so a layout missing either one fails here rather
            // than when the field is first used.
            id = R.id.flashErrorComposeView;
            ComposeView flashErrorComposeView = ViewBindings.findChildViewById(rootView, id);
            if (flashErrorComposeView == null) {
                break missingId;
            }

            id = R.id.autoFlashErrorComposeView;
            ComposeView autoFlashErrorComposeView = ViewBindings.findChildViewById(rootView, id);
            if (autoFlashErrorComposeView == null) {
                break missingId;
            }

            // Throws ClassCastException when the bound root is not a FrameLayout.
            return new BetHeaderBinding((FrameLayout) rootView, betHeaderContainer,
                    flashErrorComposeView, autoFlashErrorComposeView);
        }
        // Reached only through a break. If flashErrorComposeView is the first missing view, id
        // holds its id and autoFlashErrorComposeView is never looked up, so one error names one
        // view even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
