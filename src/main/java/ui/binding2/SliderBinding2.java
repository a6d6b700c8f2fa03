/*
 * Binds an image button, a slider and a text view, either over a hierarchy already built or by
 * inflating the layout into a parent and binding over that parent. bind checks the three ids in
 * the order button, slider, text, and throws naming the first one missing. The root is kept as a
 * plain View, so no cast can fail.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.view.SliderLayout;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class SliderBinding2 implements ViewBinding {
  /**
   * After inflate this is the parent group, because the layout's views are attached straight into
   * it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final TextView text;

  private SliderBinding2(@NonNull View root, @NonNull ImageButton button,
      @NonNull SliderLayout slider, @NonNull TextView text) {
    this.root = root;
    this.button = button;
    this.slider = slider;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Bind viewBinding over a given view
   * @throws NullPointerException if rootView does not contain necessary childs
   */
  @NonNull
  public static SliderBinding2 bind(@NonNull View rootView) {
    // Set before each lookup. For example, with the slider missing, id equals sliderSlider when
    // the break jumps past the return.
    int id;
    missingId:
    {
      id = ViewIds.sliderButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.sliderSlider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.sliderText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SliderBinding2(rootView, button, slider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SliderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views, so the next line finds
    // them under parent.
    inflater.inflate(LayoutIds.slider, parent);
    return bind(parent);
  }
}
