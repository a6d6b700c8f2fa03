/*
 * Binds a check box and its label that are inflated directly into a caller-supplied parent, which
 * then serves as the binding's root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class CheckBoxBinding implements ViewBinding {
  private final View rootView;

  public final CheckBox checkBox;

  public final TextView labelView;

  private CheckBoxBinding(View rootView, CheckBox checkBox,
      TextView labelView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent, so bind searches parent
   * itself. A null parent is rejected up front because there would be nothing to attach to or
   * search. The first match in child order is returned, which can be an existing view with the
   * same id rather than the new one.
   */
  public static CheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.check_box_row, parent);
    return bind(parent);
  }

  public static CheckBoxBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.check_box_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so any container type works here, unlike the bindings
      // that cast their root.
      return new CheckBoxBinding(rootView, checkBox, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
