/*
 * Gives typed access to a layout's two text views and MaterialButton. inflate() inflates the
 * layout directly into the parent and binds against that parent, which then serves as getRoot();
 * bind() fails fast on the first required child it cannot find.
 */
package app.view2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ButtonBinding implements ViewBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final MaterialButton actionButton;

  private final View rootView;

  private ButtonBinding(View view, TextView textView, TextView textView2,
      MaterialButton materialButton) {
    this.rootView = view;
    this.titleView = textView;
    this.subtitleView = textView2;
    this.actionButton = materialButton;
  }

  /**
   * Lookups run in the order textOne, textTwo, actionButton, and i is set to the ID that failed,
   * so a missing action button yields a message with ViewIds.actionButton's resource name. textOne
   * fills titleView and textTwo fills subtitleView.
   */
  public static ButtonBinding bind(View view) {
    int i = ViewIds.textOne;
    TextView textView = ViewBindings.findChildViewById(view, i);
    if (textView != null) {
      int i2 = ViewIds.textTwo;
      TextView textView2 = ViewBindings.findChildViewById(view, i2);
      if (textView2 != null) {
        int i3 = ViewIds.actionButton;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, i3);
        if (materialButton != null) {
          return new ButtonBinding(view, textView, textView2, materialButton);
        }
        i = i3;
      } else {
        i = i2;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static ButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    // The parent is required because the layout is attached to it and the parent is what gets
    // bound; null throws with the message "parent".
    if (viewGroup != null) {
      layoutInflater.inflate(LayoutIds.buttonLayout, viewGroup);
      return bind(viewGroup);
    }
    throw new NullPointerException("parent");
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
