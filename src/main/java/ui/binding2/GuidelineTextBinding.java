/*
 * Binds an image, five text views and an optional guideline, either over an existing hierarchy or
 * by inflating the layout into a parent and binding over that parent. bind checks the required
 * views in the order first text, second text, image, third, fourth and fifth, and throws naming
 * the first one missing. The guideline lookup sits between the first and second texts but has no
 * null check. Its absence therefore never fails binding and leaves the field null.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class GuidelineTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView fourthText;

  /**
   * Set to whatever the lookup returned, including null.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Parameter order follows the lookup order in bind, not the order in which the fields are
   * declared.
   */
  private GuidelineTextBinding(@NonNull View root, @NonNull TextView firstText,
      @Nullable Guideline guideline, @NonNull TextView secondText, @NonNull ImageView image,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.root = root;
    this.firstText = firstText;
    this.guideline = guideline;
    this.secondText = secondText;
    this.image = image;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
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
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = ViewIds.guidelineTextFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.guidelineTextGuideline;
      // This view is optional. If it is missing, id is replaced by the next step before any
      // failure can report it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.guidelineTextSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.guidelineTextImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.guidelineTextThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.guidelineTextFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.guidelineTextFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      return new GuidelineTextBinding(rootView, firstText, guideline, secondText, image, thirdText, fourthText, fifthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent and then bound over parent, so getRoot returns the
    // parent rather than a view of the layout. Passing null throws before inflation.
    inflater.inflate(LayoutIds.guidelineText, parent);
    return bind(parent);
  }
}
