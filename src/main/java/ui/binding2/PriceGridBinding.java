/*
 * Binds a LinearLayout row that pairs a passive grid component with a price component. bind takes
 * an already inflated view and finds both children below it once.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.component.PriceComponent;
import fr.taltanix.apps.maitre.ui.base.view.PassiveGridComponent;

import ui.resources.ViewIds;

public final class PriceGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PassiveGridComponent grid;

  public final PriceComponent price;

  private PriceGridBinding(LinearLayout rootView, PassiveGridComponent grid,
      PriceComponent price) {
    this.rootView = rootView;
    this.grid = grid;
    this.price = price;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The grid is checked before the price, so when both are absent the exception names
   * passive_grid. A root that is not a LinearLayout throws ClassCastException only after both are
   * found.
   */
  public static PriceGridBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.passive_grid;
      PassiveGridComponent grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = ViewIds.price;
      PriceComponent price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new PriceGridBinding((LinearLayout) rootView, grid, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
