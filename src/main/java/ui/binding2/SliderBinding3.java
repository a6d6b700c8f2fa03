/*
 * Binds a text view and a SliderLayout that are inflated straight into a caller's parent, so the
 * binding's root is that parent rather than a view of its own. inflate attaches the slider layout
 * to parent, then bind searches parent's children for the two ids. bind throws a
 * NullPointerException naming the first id it cannot find.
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

/**
 * A view binding class for the {@code slider} layout.
 */
public final class SliderBinding3 implements ViewBinding {
  private final View rootView;

  /**
   * The {@code slider} subview.
   */
  public final SliderLayout slider;

  /**
   * The {@code text} subview.
   */
  public final TextView text;

  private SliderBinding3(View rootView, TextView text, SliderLayout slider) {
    this.rootView = rootView;
    this.text = text;
    this.slider = slider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is applied to rootView, so any View works as the root. Only text (looked up as
   * slider_text) and slider are checked.
   */
  public static SliderBinding3 bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = ViewIds.slider_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new SliderBinding3(rootView, text, slider);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  /**
   * Unlike the other bindings here, parent is required and always receives the inflated content,
   * since inflate with a non-null root attaches to it. bind then runs on parent, so getRoot
   * returns the caller's own view group.
   */
  public static SliderBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.slider, parent);
    return bind(parent);
  }
}
