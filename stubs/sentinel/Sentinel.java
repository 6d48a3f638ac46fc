// Stand-in for kotlinx.collections.immutable's EndOfChain marker (internal, not served): the end of an ordered set's chain.
package sentinel;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();

    private Sentinel() {
    }
}
