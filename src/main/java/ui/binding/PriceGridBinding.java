/*
 * Binds a ConstraintLayout screen with a barrier, three buttons, two passive grids around a price
 * component, a summary text and an action button. Only bind is offered, so the caller inflates the
 * layout elsewhere and passes its root. bind looks up the nine children in field order, stops at
 * the first missing one and throws a NullPointerException naming its resource id. Only when all
 * nine are found is the root cast to ConstraintLayout and the binding built.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.ui.base.component.PriceComponent;
import fr.taltanix.apps.maitre.ui.base.view.PassiveGridComponent;

import res.ViewIds;

public final class PriceGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final PassiveGridComponent leftGrid;

  @NonNull
  public final PriceComponent priceView;

  @NonNull
  public final PassiveGridComponent rightGrid;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Private, so every instance comes from bind, and every field is a view that bind found
   * non-null.
   */
  private PriceGridBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull PassiveGridComponent leftGrid,
      @NonNull PriceComponent priceView, @NonNull PassiveGridComponent rightGrid,
      @NonNull TextView summaryText, @NonNull MaterialButton actionButton) {
    this.root = root;
    this.barrier = barrier;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.leftGrid = leftGrid;
    this.priceView = priceView;
    this.rightGrid = rightGrid;
    this.summaryText = summaryText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PriceGridBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. Since each assignment comes before its
    // findChildViewById call, a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // The Barrier is a ConstraintLayout helper, but it is still required: a layout without it
      // fails here before any button is searched.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.leftGrid;
      PassiveGridComponent leftGrid = ViewBindings.findChildViewById(rootView, id);
      if (leftGrid == null) {
        break missingId;
      }

      id = ViewIds.priceView;
      PriceComponent priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.rightGrid;
      PassiveGridComponent rightGrid = ViewBindings.findChildViewById(rootView, id);
      if (rightGrid == null) {
        break missingId;
      }

      id = ViewIds.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another type shows up as a
      // ClassCastException only after all nine children were found.
      return new PriceGridBinding((ConstraintLayout) rootView, barrier, firstButton, secondButton, thirdButton, leftGrid, priceView, rightGrid, summaryText, actionButton);
    }
    // For example, if leftGrid is missing after the three buttons were found, id equals
    // ViewIds.leftGrid and the message ends with that id's resource name; priceView and the later
    // views are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
