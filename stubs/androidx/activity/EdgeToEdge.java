// Stand-in for androidx.activity's EdgeToEdge default scrims: a light and a dark translucent colour.
package androidx.activity;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /** Light scrim: white at 90% opacity. */
    public static final int DefaultLightScrim = 0xE6FFFFFF;
    /** Dark scrim: near-black at 50% opacity. */
    public static final int DefaultDarkScrim = 0x801B1B1B;
}
