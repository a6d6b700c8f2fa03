/*
 * Wraps a view that is itself a CodeComponent; root and codeView refer to the same object, and no
 * child lookup takes place.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import fr.taltanix.apps.maitre.ui.base.component.CodeComponent;

public final class CodeBinding implements ViewBinding {
    private final CodeComponent rootView;
    public final CodeComponent codeView;

    private CodeBinding(CodeComponent rootView, CodeComponent codeView) {
        this.rootView = rootView;
        this.codeView = codeView;
    }

    @Override
    public CodeComponent getRoot() {
        return rootView;
    }

    public static CodeBinding bind(View rootView) {
        // Null is rejected explicitly; any non-null view that is not a CodeComponent fails with
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CodeComponent codeView = (CodeComponent) rootView;

        return new CodeBinding((CodeComponent) rootView, codeView);
    }
}
