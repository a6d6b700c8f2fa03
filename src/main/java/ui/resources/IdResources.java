/*
 * Holds a single resource id as an int literal constant.
 */
package ui.resources;

public final class IdResources {
  public static final int rootId = 2131820609;
}
