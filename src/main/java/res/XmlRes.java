package res;

/**
 * XML resource ids of the app's resources under the names the callers use.
 */
public final class XmlRes {

    private XmlRes() {
    }

    public static final int settings = R.xml.settings;
}
