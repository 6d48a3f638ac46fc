package node;

/**
 * What the network check learned from the trace: the client's address, the serving data centre
 * and the client's location.
 */
public final class NodeInfo {
    public final String what;
    public final String colo;
    public final String line;

    /**
     * Values are kept as given. Nulls are allowed and toString prints them as "null".
     */
    public NodeInfo(String what, String colo, String line) {
        this.what = what;
        this.colo = colo;
        this.line = line;
    }

    @Override
    public String toString() {
        return "NodeInfo(what=" + what + ", colo=" + colo + ", line=" + line + ")";
    }
}
