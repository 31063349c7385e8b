// Stand-in for the minified name of Kotlin's Ref.IntRef: a mutable int shared with a lambda.
package y7;

public final class c_2 {
    public int a;
}
