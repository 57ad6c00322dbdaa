// Stand-in for androidx.activity's EdgeToEdge default scrims: a light and a dark translucent colour.
package androidx.activity;

public final class n_2 {
    private n_2() {
    }

    /** Light scrim: white at 90% opacity. */
    public static final int a = 0xE6FFFFFF;
    /** Dark scrim: near-black at 50% opacity. */
    public static final int b = 0x801B1B1B;
}
