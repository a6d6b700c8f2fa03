/*
 * Binds a Compose host view, a check box and two text views over a ConstraintLayout root. There is
 * no inflate here, so callers must supply a hierarchy that is already built. bind checks each
 * required child in turn and throws on the first missing one. The root itself is cast, so a root
 * of another type fails with ClassCastException after all lookups succeed.
 */
package ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.resources.ViewIds;

public final class ComposeCheckBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ComposeCheckBoxBinding(@NonNull ConstraintLayout root, @NonNull ComposeView composeView,
      @NonNull CheckBox checkBox, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.root = root;
    this.composeView = composeView;
    this.checkBox = checkBox;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint APIs
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeCheckBoxBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the failure branch can name it.
    int id;
    missingId:
    {
      id = ViewIds.composeCheckBoxComposeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.composeCheckBoxCheckBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.composeCheckBoxFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.composeCheckBoxSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ComposeCheckBoxBinding((ConstraintLayout) rootView, composeView, checkBox, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
