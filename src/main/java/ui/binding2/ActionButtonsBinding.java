/*
 * Wraps a layout whose root is a LinearLayout and exposes its three buttons and checkbox as typed
 * final fields. bind looks up each required child by ID in turn and stops at the first missing
 * one, so a returned instance never holds a null view.
 */
package ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ui.resources.ViewIds;

public final class ActionButtonsBinding implements ViewBinding {
    private final LinearLayout root;
    public final MaterialButton firstButton;
    public final CheckBox checkBox;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    private ActionButtonsBinding(
        LinearLayout root,
        MaterialButton firstButton,
        CheckBox checkBox,
        MaterialButton secondButton,
        MaterialButton thirdButton
    ) {
        this.root = root;
        this.firstButton = firstButton;
        this.checkBox = checkBox;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return root;
    }

    public static @NonNull ActionButtonsBinding bind(@NonNull View rootView) {
        // One id variable is reused across lookups, so on failure fail receives the ID of exactly
        // the view that was not found.
        @IdRes int id;

        id = ViewIds.FIRST_BUTTON;
        // findChildViewById searches the children of rootView, not rootView itself, and yields
        // null when no child matches or rootView is not a ViewGroup.
        MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton == null) {
            return fail(rootView, id);
        }

        id = ViewIds.CHECK_BOX;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox == null) {
            return fail(rootView, id);
        }

        id = ViewIds.SECOND_BUTTON;
        MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
        if (secondButton == null) {
            return fail(rootView, id);
        }

        id = ViewIds.THIRD_BUTTON;
        MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
        if (thirdButton == null) {
            return fail(rootView, id);
        }

        // The cast runs after all lookups, so a missing child is reported before a root of the
        // wrong type, which raises ClassCastException here.
        return new ActionButtonsBinding(
            (LinearLayout) rootView,
            firstButton,
            checkBox,
            secondButton,
            thirdButton
        );
    }

    /**
     * Always throws; the binding return type only lets each branch end bind with return fail(...),
     * and getResourceName turns the int ID into a readable name for the message.
     */
    private static ActionButtonsBinding fail(View rootView, @IdRes int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
