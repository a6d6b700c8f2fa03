/*
 * Binds the manual receipt input form: a FrameLayout root holding a HeaderLayout, a SliderLayout,
 * a TextInputLayout, a TextInputEditText, a Button and a MaterialButton. The inflate overloads
 * produce the view tree and end in bind, which checks the six children one after another. It
 * builds the binding only when every one is found; the first that is absent stops the chain and is
 * named in a NullPointerException. The edit text and the input layout are two separate fields, so
 * callers reach each directly.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.taltanix.apps.fdj.R;
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout;
import fr.taltanix.apps.maitre.ui.components.HeaderLayout;

/**
 * Views of R.layout.receipts_manual_input.
 */
public final class ReceiptsManualInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HeaderLayout receiptsManualContainer;

    @NonNull
    public final SliderLayout receiptsManualInputSelector;

    @NonNull
    public final TextInputLayout receiptsManualInputLayout;

    @NonNull
    public final TextInputEditText receiptsManualInputText;

    @NonNull
    public final Button receiptsManualInputFindCode;

    @NonNull
    public final MaterialButton receiptsManualInputValidate;

    /**
     * Private; bind calls it only after all six lookups have succeeded.
     */
    private ReceiptsManualInputBinding(@NonNull FrameLayout rootView, @NonNull HeaderLayout receiptsManualContainer, @NonNull SliderLayout receiptsManualInputSelector, @NonNull TextInputLayout receiptsManualInputLayout, @NonNull TextInputEditText receiptsManualInputText, @NonNull Button receiptsManualInputFindCode, @NonNull MaterialButton receiptsManualInputValidate) {
        this.rootView = rootView;
        this.receiptsManualContainer = receiptsManualContainer;
        this.receiptsManualInputSelector = receiptsManualInputSelector;
        this.receiptsManualInputLayout = receiptsManualInputLayout;
        this.receiptsManualInputText = receiptsManualInputText;
        this.receiptsManualInputFindCode = receiptsManualInputFindCode;
        this.receiptsManualInputValidate = receiptsManualInputValidate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptsManualInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with a null parent; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptsManualInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the root is added to it afterwards when asked.
        View root = inflater.inflate(R.layout.receipts_manual_input, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiptsManualInputBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a missing view is reported under its own id.
        missingId: {
            // Lookups run in declaration order; with several views absent, the error names the
            // earliest, here the container.
            id = R.id.receiptsManualContainer;
            HeaderLayout receiptsManualContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualContainer == null) {
                break missingId;
            }

            id = R.id.receiptsManualInputSelector;
            SliderLayout receiptsManualInputSelector = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualInputSelector == null) {
                break missingId;
            }

            // The input layout and the edit text are two lookups; both must be present.
            id = R.id.receiptsManualInputLayout;
            TextInputLayout receiptsManualInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualInputLayout == null) {
                break missingId;
            }

            id = R.id.receiptsManualInputText;
            TextInputEditText receiptsManualInputText = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualInputText == null) {
                break missingId;
            }

            id = R.id.receiptsManualInputFindCode;
            Button receiptsManualInputFindCode = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualInputFindCode == null) {
                break missingId;
            }

            // Last lookup: once the validate button is found, all six children are known non-null.
            id = R.id.receiptsManualInputValidate;
            MaterialButton receiptsManualInputValidate = ViewBindings.findChildViewById(rootView, id);
            if (receiptsManualInputValidate == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a FrameLayout.
            return new ReceiptsManualInputBinding((FrameLayout) rootView, receiptsManualContainer, receiptsManualInputSelector, receiptsManualInputLayout, receiptsManualInputText, receiptsManualInputFindCode, receiptsManualInputValidate);
        }
        // Reached only by a break, with id set to the view not found. For example, if only
        // receiptsManualInputFindCode is missing, the four earlier lookups pass and the message
        // carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
