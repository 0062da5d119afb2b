/*
 * Immutable holder pairing a ResultCallback owner with a SingleArgFunction click handler, both set
 * once by the constructor.
 */
package unnamed;

public final class LayoutPair {

    public final SingleArgFunction onClick;

    public final ResultCallback owner;

    public LayoutPair(ResultCallback owner, SingleArgFunction onClick) {
        this.onClick = onClick;
        this.owner = owner;
    }
}
