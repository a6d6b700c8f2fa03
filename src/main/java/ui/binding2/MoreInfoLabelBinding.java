/*
 * Binds the more-info item layout, a LinearLayout root with label, value and annotation TextViews,
 * to typed fields. inflate inflates the layout without attaching it, adds the root to the parent
 * only when asked, and hands it to bind. bind finds the three TextViews in order and throws a
 * NullPointerException naming the first id it cannot find. bind needs only a root view, so it can
 * also wrap an item view that was inflated elsewhere.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.item_more_info.
 */
public final class MoreInfoLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreInfoLabel;

    @NonNull
    public final TextView moreInfoValue;

    @NonNull
    public final TextView moreInfoAnnotation;

    private MoreInfoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView moreInfoLabel, @NonNull TextView moreInfoValue, @NonNull TextView moreInfoAnnotation) {
        this.rootView = rootView;
        this.moreInfoLabel = moreInfoLabel;
        this.moreInfoValue = moreInfoValue;
        this.moreInfoAnnotation = moreInfoAnnotation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreInfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreInfoLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.item_more_info, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreInfoLabelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.moreInfoLabel;
            TextView moreInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoLabel == null) {
                // A break skips every later lookup, so only the first missing view is ever
                // reported.
                break missingId;
            }

            id = R.id.moreInfoValue;
            TextView moreInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoValue == null) {
                break missingId;
            }

            id = R.id.moreInfoAnnotation;
            TextView moreInfoAnnotation = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoAnnotation == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root throws a
            // ClassCastException.
            return new MoreInfoLabelBinding((LinearLayout) rootView, moreInfoLabel, moreInfoValue, moreInfoAnnotation);
        }
        // id still holds the failed lookup's id, and getResourceName gives its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
