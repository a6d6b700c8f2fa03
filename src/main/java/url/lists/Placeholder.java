/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package url.lists;

public final class Placeholder {}
