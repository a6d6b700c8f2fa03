package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.receipt_preview_customer_service_card, inflated into the parent it is given (a merge layout).
 */
public final class ReceiptPreviewCustomerServiceCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ReceiptPreviewCustomerServiceCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptPreviewCustomerServiceCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own: its views are added to parent, which is bound.
        inflater.inflate(R.layout.receipt_preview_customer_service_card, parent);
        return bind(parent);
    }

    @NonNull
    public static ReceiptPreviewCustomerServiceCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ReceiptPreviewCustomerServiceCardBinding((View) rootView);
    }
}
