package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout;

/**
 * Views of R.layout.result_pages_component, inflated into the parent it is given (a merge layout).
 */
public final class ResultPagesComponentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final SliderLayout resultPagesSlider;

    @NonNull
    public final FrameLayout resultPagesContent;

    private ResultPagesComponentBinding(@NonNull View rootView, @NonNull SliderLayout resultPagesSlider, @NonNull FrameLayout resultPagesContent) {
        this.rootView = rootView;
        this.resultPagesSlider = resultPagesSlider;
        this.resultPagesContent = resultPagesContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultPagesComponentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout has no root of its own: its views are added to parent, which is bound.
        inflater.inflate(R.layout.result_pages_component, parent);
        return bind(parent);
    }

    @NonNull
    public static ResultPagesComponentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            id = R.id.resultPagesSlider;
            SliderLayout resultPagesSlider = ViewBindings.findChildViewById(rootView, id);
            if (resultPagesSlider == null) {
                break missingId;
            }

            id = R.id.resultPagesContent;
            FrameLayout resultPagesContent = ViewBindings.findChildViewById(rootView, id);
            if (resultPagesContent == null) {
                break missingId;
            }

            return new ResultPagesComponentBinding(rootView, resultPagesSlider, resultPagesContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
