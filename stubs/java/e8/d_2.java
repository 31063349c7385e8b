// Stand-in for the minified name of Kotlin's StringsKt: replace$default, handed on to kotlin-stdlib.
package e8;

import kotlin.text.StringsKt;

public final class d_2 {
    public static String t(String text, String oldValue, String newValue, boolean ignoreCase, int defaultMask) {
        return StringsKt.replace(text, oldValue, newValue, (defaultMask & 4) == 0 && ignoreCase);
    }
}
