/*
 * Binds a LinearLayout-rooted layout holding a code component and a price component, exposing both
 * as typed fields. bind finds the code view first, then the price view, and throws naming the
 * first one missing, so a built instance holds neither as null.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.CodeComponent;
import fr.taltanix.apps.maitre.ui.base.component.PriceComponent;

import ui.resources.ViewIds;

public final class CodePriceBinding implements ViewBinding {
    private final LinearLayout root;
    public final CodeComponent code;
    public final PriceComponent price;
    private CodePriceBinding(LinearLayout root, CodeComponent code, PriceComponent price) {
        this.root = root;
        this.code = code;
        this.price = price;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    public static @NonNull CodePriceBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.CODE;
        CodeComponent code = ViewBindings.findChildViewById(rootView, id);
        if (code == null) {
            return fail(rootView, id);
        }

        id = ViewIds.PRICE;
        PriceComponent price = ViewBindings.findChildViewById(rootView, id);
        if (price == null) {
            return fail(rootView, id);
        }

        // The LinearLayout cast runs after both lookups; a root of another type throws
        // ClassCastException here.
        return new CodePriceBinding((LinearLayout) rootView, code, price);
    }

    /**
     * Always throws; returning the binding type only lets each failed lookup end bind with return
     * fail(...).
     */
    private static CodePriceBinding fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
