/*
 * Holds typed references to the thumbnail, title, date and bet views of a bet card. The views are
 * found under the view the binding is made from. inflate adds the layout's views straight into the
 * given parent and binds that parent, so getRoot returns the parent rather than a view of the
 * layout. bind can also be called on any view that already contains these views. The four views
 * are looked up in a fixed order, and the first one missing stops binding with a
 * NullPointerException that names its resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.receipt_preview_bet_card, inflated into the parent it is given (a merge layout).
 */
public final class ReceiptPreviewBetCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView betCardThumbnail;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView bet;

    /**
     * Only bind calls this, and only after all four lookups have found their views, so no field is
     * ever null.
     */
    private ReceiptPreviewBetCardBinding(@NonNull View rootView, @NonNull ImageView betCardThumbnail, @NonNull TextView title, @NonNull TextView date, @NonNull TextView bet) {
        this.rootView = rootView;
        this.betCardThumbnail = betCardThumbnail;
        this.title = title;
        this.date = date;
        this.bet = bet;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptPreviewBetCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own: its views are added to parent, which is bound.
        inflater.inflate(R.layout.receipt_preview_bet_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ReceiptPreviewBetCardBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.betCardThumbnail;
            ImageView betCardThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (betCardThumbnail == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.bet;
            TextView bet = ViewBindings.findChildViewById(rootView, id);
            if (bet == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; any break above skips this return and
            // falls through to the error below.
            return new ReceiptPreviewBetCardBinding(rootView, betCardThumbnail, title, date, bet);
        }
        // getResourceName gives the full package:type/entry name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
