/*
 * Holds the views of the history item layout. inflate loads the layout and hands its root to bind,
 * which looks up each of the eight required children by id and passes them with the root to the
 * private constructor; a missing child ends in a NullPointerException naming its resource. Every
 * field is final and set once, so a binding only exists with all its views found.
 */
package app.tiles.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.history_item.
 */
public final class HistoryItemBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the given view to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout historyItemContainer;

    @NonNull
    public final ImageView historyItemLogo;

    @NonNull
    public final TextView blockingMessage;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView betLabel;

    @NonNull
    public final TextView blockingLabel;

    @NonNull
    public final TextView historyItemProfit;

    @NonNull
    public final TextView historyItemStatus;

    /**
     * Called only from bind, after every lookup has succeeded.
     */
    private HistoryItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout historyItemContainer, @NonNull ImageView historyItemLogo, @NonNull TextView blockingMessage, @NonNull TextView dateLabel, @NonNull TextView betLabel, @NonNull TextView blockingLabel, @NonNull TextView historyItemProfit, @NonNull TextView historyItemStatus) {
        this.rootView = rootView;
        this.historyItemContainer = historyItemContainer;
        this.historyItemLogo = historyItemLogo;
        this.blockingMessage = blockingMessage;
        this.dateLabel = dateLabel;
        this.betLabel = betLabel;
        this.blockingLabel = blockingLabel;
        this.historyItemProfit = historyItemProfit;
        this.historyItemStatus = historyItemStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.history_item, parent, false);
        // Attaching needs a non-null parent even though parent is nullable; with false, a null
        // parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is bound after being added, so getRoot returns the same view now inside parent.
        return bind(root);
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            // Lookups run in field order and stop at the first missing view, so when several are
            // absent only the first is reported.
            id = R.id.historyItemContainer;
            LinearLayout historyItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyItemContainer == null) {
                break missingId;
            }

            id = R.id.historyItemLogo;
            ImageView historyItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (historyItemLogo == null) {
                break missingId;
            }

            id = R.id.blockingMessage;
            TextView blockingMessage = ViewBindings.findChildViewById(rootView, id);
            if (blockingMessage == null) {
                break missingId;
            }

            id = R.id.dateLabel;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }

            id = R.id.betLabel;
            TextView betLabel = ViewBindings.findChildViewById(rootView, id);
            if (betLabel == null) {
                break missingId;
            }

            id = R.id.blockingLabel;
            TextView blockingLabel = ViewBindings.findChildViewById(rootView, id);
            if (blockingLabel == null) {
                break missingId;
            }

            id = R.id.historyItemProfit;
            TextView historyItemProfit = ViewBindings.findChildViewById(rootView, id);
            if (historyItemProfit == null) {
                break missingId;
            }

            id = R.id.historyItemStatus;
            TextView historyItemStatus = ViewBindings.findChildViewById(rootView, id);
            if (historyItemStatus == null) {
                break missingId;
            }

            // Reached only when all eight views were found; the cast comes last, so a root of
            // another type throws ClassCastException rather than the missing-view error.
            return new HistoryItemBinding((FrameLayout) rootView, historyItemContainer, historyItemLogo, blockingMessage, dateLabel, betLabel, blockingLabel, historyItemProfit, historyItemStatus);
        }
        // Still holds the id that failed; getResourceName turns it into the full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without dateLabel ends here once the container, logo and blocking
        // message were found, with dateLabel's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
