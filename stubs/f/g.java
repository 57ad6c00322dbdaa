// Stand-in for androidx.appcompat's AppCompatActivity: the base activity of every screen.
package f;

public class g extends android.app.Activity {}
