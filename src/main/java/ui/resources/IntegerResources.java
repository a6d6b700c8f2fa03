package ui.resources;

/**
 * Integer ids of the app's resources under the names the callers use.
 */
public final class IntegerResources {

    private IntegerResources() {
    }

    public static final int goalBetConfirmed = R.integer.goalBetConfirmed;

    public static final int goalBetTracking = R.integer.goalBetTracking;

    public static final int goalEurodreams = R.integer.goalEurodreams;

    public static final int goalLotoTickets = R.integer.goalLotoTickets;

    public static final int goalShakeNFlash = R.integer.goalShakeNFlash;
}
