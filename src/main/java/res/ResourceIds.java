package res;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int choiceValueTag = R.id.choiceValueTag;
}
