/*
 * Holds typed references to the seven views of an auto-orientation layout: a barrier, an image
 * button, a slider, three text views and the orientation layout itself. Callers either pass an
 * existing view hierarchy to bind, or call inflate, which adds the layout to a parent and then
 * binds over that parent. bind looks up every child by id and builds the instance only when all
 * seven are present. Otherwise it throws with the resource name of the first missing id. All
 * fields are final, so an instance stays tied to the views found at bind time.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.ui.base.view.SliderLayout;
import fr.taltanix.apps.maitre.ui.views.AutoOrientationLayout;
import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class AutoOrientationBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate this is the parent group, because the layout's views are
   * added directly into it.
   */
  @NonNull
  private final View root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AutoOrientationLayout orientationLayout;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private AutoOrientationBinding(@NonNull View root, @NonNull Barrier barrier,
      @NonNull ImageButton button, @NonNull SliderLayout slider, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull AutoOrientationLayout orientationLayout,
      @NonNull TextView thirdText) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.slider = slider;
    this.firstText = firstText;
    this.secondText = secondText;
    this.orientationLayout = orientationLayout;
    this.thirdText = thirdText;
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
  public static AutoOrientationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break out of the labeled block it
    // names the child that was missing.
    int id;
    missingId:
    {
      id = ViewIds.autoOrientationBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationSlider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationLayout;
      AutoOrientationLayout orientationLayout = ViewBindings.findChildViewById(rootView, id);
      if (orientationLayout == null) {
        break missingId;
      }

      id = ViewIds.autoOrientationThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the non-null field annotations hold.
      return new AutoOrientationBinding(rootView, barrier, button, slider, firstText, secondText, orientationLayout, thirdText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AutoOrientationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups that follow
    // search parent's subtree rather than a separate root. A null parent is rejected first because
    // there would be nothing to attach to or bind over.
    inflater.inflate(LayoutIds.autoOrientation, parent);
    return bind(parent);
  }
}
