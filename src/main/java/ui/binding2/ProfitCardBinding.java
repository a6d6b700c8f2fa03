/*
 * Binds the icon, title and profit component of a card whose root is a MaterialCardView, over a
 * hierarchy that already exists. bind looks up the three children in order and throws on the first
 * missing one, naming it by its resource name.
 */
package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.taltanix.apps.maitre.ui.base.component.ProfitComponent;
import ui.resources.ViewIds;

public final class ProfitCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProfitComponent profit;

  private ProfitCardBinding(@NonNull MaterialCardView root, @NonNull AppCompatImageView icon,
      @NonNull TextView title, @NonNull ProfitComponent profit) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.profit = profit;
  }

  /**
   * Returns the card typed as MaterialCardView, so card-specific methods are reachable without a
   * cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ProfitCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves the failing id here.
    int id;
    missingId:
    {
      id = ViewIds.profitCardIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.profitCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.profitCardProfit;
      ProfitComponent profit = ViewBindings.findChildViewById(rootView, id);
      if (profit == null) {
        break missingId;
      }

      // rootView must itself be the card. Any other root type fails this cast after the lookups
      // pass.
      return new ProfitCardBinding((MaterialCardView) rootView, icon, title, profit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
