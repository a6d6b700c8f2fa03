/*
 * Binds a layout of five AppCompatTextView fields. inflate inserts the layout into a required
 * parent and binds that parent, so the root is the parent itself. bind looks up the five texts
 * from text_one to text_five and throws a NullPointerException with the first missing id's
 * resource name. A view under one of those ids that is not an AppCompatTextView fails with
 * ClassCastException at assignment instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class TextColumnBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  private TextColumnBinding(@NonNull View root, @NonNull AppCompatTextView textOne,
      @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree,
      @NonNull AppCompatTextView textFour, @NonNull AppCompatTextView textFive) {
    this.root = root;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TextColumnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refused before inflating, because the layout is added to parent and parent is then searched
    // by bind.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.security_start_content, parent);
    return bind(parent);
  }

  @NonNull
  public static TextColumnBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup so that, after a break, id names the view that was
    // not found.
    int id;
    missingId: {
      id = ViewIds.text_one;
      AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.text_three;
      AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = ViewIds.text_four;
      AppCompatTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = ViewIds.text_five;
      AppCompatTextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      return new TextColumnBinding((View) rootView, textOne, textTwo, textThree, textFour, textFive);
    }
    // For example, with text_one through text_three present and text_four absent, the message ends
    // with the resource name of ViewIds.text_four, and text_five is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
