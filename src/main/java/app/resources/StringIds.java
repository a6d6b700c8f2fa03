/*
 * Holds two string resource ids as compile-time int constants.
 */
package app.resources;

public final class StringIds {

    public static final int errorMessageId = 2131952118;

    public static final int confirmMessageId = 2131952301;
}
