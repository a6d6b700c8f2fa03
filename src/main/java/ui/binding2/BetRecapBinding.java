package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

/**
 * A view binding class for a layout with a {@link ConstraintLayout} root.
 */
public final class BetRecapBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The {@code barrier} subview.
   */
  public final Barrier barrier;

  /**
   * The {@code labelText} subview.
   */
  public final TextView labelText;

  /**
   * The {@code totalText} subview.
   */
  public final TextView totalText;

  /**
   * The {@code valueText} subview.
   */
  public final TextView valueText;

  private BetRecapBinding(ConstraintLayout rootView, TextView labelText,
      Barrier barrier, TextView valueText, TextView totalText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.barrier = barrier;
    this.valueText = valueText;
    this.totalText = totalText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All four views are required, the barrier included. There is no inflate here, so the caller
   * passes an already inflated root, which must be a ConstraintLayout.
   */
  public static BetRecapBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      // The id must name a Barrier, or the cast throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded.
      return new BetRecapBinding((ConstraintLayout) rootView, labelText, barrier, valueText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
