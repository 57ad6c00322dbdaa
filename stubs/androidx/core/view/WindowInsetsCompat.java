// Stand-in for androidx.core's WindowInsetsCompat.Type: the input method's inset type.
package androidx.core.view;

public final class WindowInsetsCompat {
    private WindowInsetsCompat() {
    }

    public static final class Type {
        private Type() {
        }

        public static int ime() {
            return 1 << 3;
        }
    }
}
