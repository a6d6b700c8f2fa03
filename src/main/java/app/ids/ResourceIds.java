/*
 * Holds one int constant, buttonId, so code can name it instead of repeating the literal.
 */
package app.ids;

public final class ResourceIds {

    public static final int buttonId = 0x7f0a00eb;
}
