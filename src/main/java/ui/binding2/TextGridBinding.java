/*
 * Binds six labels that are inflated directly into a caller's parent, which becomes the binding's
 * root. inflate attaches the layout to parent, and bind then searches that parent, failing on the
 * first label id that is absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class TextGridBinding implements ViewBinding {
  private final View rootView;

  public final TextView fifthLabel;

  public final TextView firstLabel;

  public final TextView fourthLabel;

  public final TextView secondLabel;

  public final TextView sixthLabel;

  public final TextView thirdLabel;

  /**
   * Parameters run in alphabetical order of the field names (fifth, first, fourth, second, sixth,
   * third), not in numeric order. All are TextViews, so a misplaced argument compiles and binds a
   * label to the wrong field.
   */
  private TextGridBinding(View rootView, TextView fifthLabel,
      TextView firstLabel, TextView fourthLabel, TextView secondLabel,
      TextView sixthLabel, TextView thirdLabel) {
    this.rootView = rootView;
    this.fifthLabel = fifthLabel;
    this.firstLabel = firstLabel;
    this.fourthLabel = fourthLabel;
    this.secondLabel = secondLabel;
    this.sixthLabel = sixthLabel;
    this.thirdLabel = thirdLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because it is both the attach target and the search root.
   */
  public static TextGridBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.text_grid, parent);
    return bind(parent);
  }

  /**
   * Labels are looked up first to sixth. If only the fourth is absent, the checks stop there and
   * the exception names fourth_label.
   */
  public static TextGridBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.third_label;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ViewIds.fourth_label;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.fifth_label;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ViewIds.sixth_label;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      // Arguments mirror the constructor's alphabetical order, so fifthLabel comes first.
      return new TextGridBinding(rootView, fifthLabel, firstLabel, fourthLabel, secondLabel,
          sixthLabel, thirdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
