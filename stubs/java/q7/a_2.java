// Stand-in for the minified name of Kotlin's Pair: a holds the first value, b the second.
package q7;

public final class a_2<A, B> {
    public final A a;
    public final B b;

    public a_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
