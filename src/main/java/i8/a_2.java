package i8;

import androidx.viewbinding.ViewBinding;

/**
 * The view-binding contract under its renamed name: a binding hands out the root view of the
 * layout it was made from.
 */
public interface a_2 extends ViewBinding {
}
