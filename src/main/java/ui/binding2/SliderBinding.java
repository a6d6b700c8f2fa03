/*
 * Binds a slider title and a SliderLayout that are inflated straight into a caller's parent, with
 * that parent kept as the binding's root.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.view.SliderLayout;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class SliderBinding implements ViewBinding {
  private final View rootView;

  public final SliderLayout sliderLayout;

  public final TextView titleView;

  private SliderBinding(View rootView, SliderLayout sliderLayout,
      TextView titleView) {
    this.rootView = rootView;
    this.sliderLayout = sliderLayout;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the new views to parent, and bind then searches that same
   * parent for them, so a null parent is rejected before either step.
   */
  public static SliderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.slider, parent);
    return bind(parent);
  }

  /**
   * The title is checked before the slider layout, so when both are absent the message names
   * slider_title. The root is not cast, so any container type is accepted.
   */
  public static SliderBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.slider_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.slider_layout;
      SliderLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      return new SliderBinding(rootView, sliderLayout, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
