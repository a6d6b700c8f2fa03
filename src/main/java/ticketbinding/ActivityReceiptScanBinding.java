/*
 * Binds the receipt scan layout to a typed holder. inflate inflates the layout without attaching
 * it, adds the root to the parent only when asked, and passes the root to bind. bind looks up the
 * one required header view and wraps it together with the root. If the header is missing, bind
 * throws a NullPointerException that names its id.
 */
package ticketbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.activity_receipt_scan.
 */
public final class ActivityReceiptScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderLayout braleVoHeaderContainer;

    private ActivityReceiptScanBinding(@NonNull FrameLayout rootView, @NonNull HeaderLayout braleVoHeaderContainer) {
        this.rootView = rootView;
        this.braleVoHeaderContainer = braleVoHeaderContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReceiptScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.activity_receipt_scan, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReceiptScanBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.braleVoHeaderContainer;
            HeaderLayout braleVoHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (braleVoHeaderContainer == null) {
                // Leaving the labelled block skips the return, so control falls through to
                // building the error for the id still held.
                break missingId;
            }

            // The cast relies on the layout's root being a FrameLayout; any other root throws a
            // ClassCastException here.
            return new ActivityReceiptScanBinding((FrameLayout) rootView, braleVoHeaderContainer);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
