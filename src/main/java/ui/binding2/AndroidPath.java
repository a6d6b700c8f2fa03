package ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout whose root is a single {@link TextView}.
 */
public final class AndroidPath implements ViewBinding {
  private final TextView rootView;

  /**
   * The root view, the same as {@link #getRoot()}.
   */
  public final TextView text;

  private AndroidPath(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a TextView or the cast throws ClassCastException; rootView and text
   * hold the same object.
   */
  public static AndroidPath bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView text = (TextView) rootView;
    return new AndroidPath((TextView) rootView, text);
  }
}
