// Stand-in for a small string helper class: only the members this app uses.
package e;

public final class d_2 {
    private d_2() {
    }

    /** True when both strings are equal, ignoring case. */
    public static boolean c(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /** Lower-cases the string. */
    public static String l(String s) {
        return s == null ? null : s.toLowerCase(java.util.Locale.ROOT);
    }
}
