package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;

/**
 * Views of R.layout.inpes_component, inflated into the parent it is given (a merge layout).
 */
public final class InpesComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView homeInpesMention;

    private InpesComponentBinding(@NonNull View rootView, @NonNull TextView homeInpesMention) {
        this.rootView = rootView;
        this.homeInpesMention = homeInpesMention;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InpesComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own: its views are added to parent, which is bound.
        inflater.inflate(R.layout.inpes_component, parent);
        return bind(parent);
    }

    @NonNull
    public static InpesComponentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.homeInpesMention;
            TextView homeInpesMention = ViewBindings.findChildViewById(rootView, id);
            if (homeInpesMention == null) {
                break missingId;
            }

            return new InpesComponentBinding(rootView, homeInpesMention);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
