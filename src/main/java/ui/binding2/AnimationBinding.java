/*
 * Wraps a FrameLayout root and the Lottie animation view below it, looked up once so callers reach
 * the animation without searching again.
 */
package ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ui.resources.ViewIds;

public final class AnimationBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LottieAnimationView animationView;

  private AnimationBinding(FrameLayout rootView,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only one id is checked. If it is absent, the method throws NullPointerException with its
   * resource name. A root that is not a FrameLayout throws ClassCastException at construction.
   */
  public static AnimationBinding bind(View rootView) {
    // Looks up each required view and stops at the first missing one.
    int id;
    missingId: {
      id = ViewIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new AnimationBinding((FrameLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
