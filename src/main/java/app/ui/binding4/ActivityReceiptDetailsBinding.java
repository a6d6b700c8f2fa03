/*
 * Binds the receipt details screen: a CoordinatorLayout root with a collapsing app bar, a
 * NestedScrollView, two ComposeViews, a FrameLayout container for draw results, an error layer and
 * a ProgressBar. Both inflate overloads end in bind, which looks up the seven children in
 * declaration order. It stops at the first one not found and throws a NullPointerException naming
 * it. A returned binding therefore always holds all seven views plus the root, so each can be
 * reached through the public final fields without null checks.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.base.component.CollapsingAppBarComponent;
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent;

/**
 * Views of R.layout.activity_receipt_details.
 */
public final class ActivityReceiptDetailsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CollapsingAppBarComponent receiptDetailsAppBar;

    @NonNull
    public final NestedScrollView receiptDetailsScroll;

    @NonNull
    public final ComposeView receiptDetailsCompose;

    @NonNull
    public final FrameLayout receiptDetailsDrawsResultsContainer;

    @NonNull
    public final ComposeView receiptDetailsFooterCompose;

    @NonNull
    public final ErrorLayerComponent receiptDetailsError;

    @NonNull
    public final ProgressBar receiptDetailsLoader;

    /**
     * Only bind calls this, so every argument has already been checked non-null.
     */
    private ActivityReceiptDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CollapsingAppBarComponent receiptDetailsAppBar, @NonNull NestedScrollView receiptDetailsScroll, @NonNull ComposeView receiptDetailsCompose, @NonNull FrameLayout receiptDetailsDrawsResultsContainer, @NonNull ComposeView receiptDetailsFooterCompose, @NonNull ErrorLayerComponent receiptDetailsError, @NonNull ProgressBar receiptDetailsLoader) {
        this.rootView = rootView;
        this.receiptDetailsAppBar = receiptDetailsAppBar;
        this.receiptDetailsScroll = receiptDetailsScroll;
        this.receiptDetailsCompose = receiptDetailsCompose;
        this.receiptDetailsDrawsResultsContainer = receiptDetailsDrawsResultsContainer;
        this.receiptDetailsFooterCompose = receiptDetailsFooterCompose;
        this.receiptDetailsError = receiptDetailsError;
        this.receiptDetailsLoader = receiptDetailsLoader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root that bind cast, typed as CoordinatorLayout rather than plain View.
        return rootView;
    }

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_receipt_details, parent, false);
        // Attaching needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            // The app bar is checked first, so a layout missing several views is reported under
            // this id before any later one.
            id = R.id.receiptDetailsAppBar;
            CollapsingAppBarComponent receiptDetailsAppBar = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsAppBar == null) {
                break missingId;
            }

            id = R.id.receiptDetailsScroll;
            NestedScrollView receiptDetailsScroll = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsScroll == null) {
                break missingId;
            }

            id = R.id.receiptDetailsCompose;
            ComposeView receiptDetailsCompose = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsCompose == null) {
                break missingId;
            }

            id = R.id.receiptDetailsDrawsResultsContainer;
            FrameLayout receiptDetailsDrawsResultsContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsDrawsResultsContainer == null) {
                break missingId;
            }

            id = R.id.receiptDetailsFooterCompose;
            ComposeView receiptDetailsFooterCompose = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsFooterCompose == null) {
                break missingId;
            }

            id = R.id.receiptDetailsError;
            ErrorLayerComponent receiptDetailsError = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsError == null) {
                break missingId;
            }

            // The loader is the last lookup; reaching the return below means all seven were found.
            id = R.id.receiptDetailsLoader;
            ProgressBar receiptDetailsLoader = ViewBindings.findChildViewById(rootView, id);
            if (receiptDetailsLoader == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new ActivityReceiptDetailsBinding((CoordinatorLayout) rootView, receiptDetailsAppBar, receiptDetailsScroll, receiptDetailsCompose, receiptDetailsDrawsResultsContainer, receiptDetailsFooterCompose, receiptDetailsError, receiptDetailsLoader);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // package:type/entry name, so a missing receiptDetailsError gives a message ending in
        // id/receiptDetailsError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
