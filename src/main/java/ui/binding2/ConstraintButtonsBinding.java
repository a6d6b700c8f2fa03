/*
 * Resolves two material buttons and a text view under a ConstraintLayout root. inflate creates the
 * tree from LayoutIds.constraintButtonsLayout without attaching it, optionally adds it to the
 * parent, and passes the new root to bind. bind looks up the three children in a fixed order and
 * either builds the binding or throws with the missing id's resource name.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class ConstraintButtonsBinding implements ViewBinding {
  /**
   * This is cast from the view given to bind. A root of any other type makes bind throw
   * ClassCastException, but only after all three lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final @NonNull MaterialButton firstButton;

  public final @NonNull TextView textView;

  public final @NonNull MaterialButton secondButton;

  private ConstraintButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull TextView textView,
      @NonNull MaterialButton secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.textView = textView;
    this.secondButton = secondButton;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull ConstraintButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order first button, text, second button. The first null ends the chain,
    // so later views are never checked once one is missing.
    missingId: {
      id = ViewIds.constraintButtonsFirstButtonId;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.constraintButtonsTextViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.constraintButtonsSecondButtonId;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new ConstraintButtonsBinding((ConstraintLayout) rootView, firstButton, textView,
          secondButton);
    }
    // getResourceName turns the int id back into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @NonNull ConstraintButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout's own root, with layout parameters
    // generated from parent.
    View root = inflater.inflate(LayoutIds.constraintButtonsLayout, parent, false);
    if (attachToParent) {
      // parent is not null-checked in this variant, so with attachToParent true a null parent
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return ConstraintButtonsBinding.bind(root);
  }
}
