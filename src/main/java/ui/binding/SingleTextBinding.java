/*
 * Binds a layout holding a single text view. inflate attaches the layout into a required parent
 * and binds the parent. bind looks up the text view and either returns the binding or throws a
 * NullPointerException with that id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView textView;

  private SingleTextBinding(@NonNull View root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected first, since the parent becomes the root that bind searches.
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(LayoutIds.tipsters_list_no_condition_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SingleTextBinding((View) rootView, textView);
    }
    // The only id that can be reported here is ViewIds.textView, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
