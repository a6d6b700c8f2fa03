/*
 * Binds a material button, four text views and two optional layout helpers, a barrier and a
 * guideline. The barrier and guideline are looked up without a null check, unlike the required
 * views. Their fields are therefore null whenever the hierarchy lacks them, and binding still
 * succeeds. inflate adds the layout to a parent and binds over that parent. bind throws with the
 * name of the first missing required view, checked in the order button, then the four texts.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class GuidelineBinding implements ViewBinding {
  @NonNull
  private final View root;

  /**
   * Null when the bound hierarchy has no view with this id, so callers must check before use.
   */
  @Nullable
  public final Barrier barrier;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  /**
   * Follows the same rule as barrier: it may be null, so it is never the cause of a bind failure.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private GuidelineBinding(@NonNull View root, @Nullable Barrier barrier,
      @NonNull MaterialButton button, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @Nullable Guideline guideline) {
    this.root = root;
    this.barrier = barrier;
    this.button = button;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.guideline = guideline;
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
  public static GuidelineBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // There is no null check here. id is overwritten by the next step before any break can read
      // it, so a missing barrier is never reported.
      id = ViewIds.guidelineBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.guidelineButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.guidelineFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.guidelineSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.guidelineThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.guidelineFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // This is the last lookup and it is optional, so nothing after it can break. The constructor
      // receives null if the view was not found.
      id = ViewIds.guidelineGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      return new GuidelineBinding(rootView, barrier, button, firstText, secondText, thirdText, fourthText, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views into parent, which then serves as the root for bind.
    inflater.inflate(LayoutIds.guideline, parent);
    return bind(parent);
  }
}
