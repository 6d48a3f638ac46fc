// Stand-in for a compose-ui pointer-input state object (internal, not served): compared by identity only.
package app.pointer;

public final class PointerState {
}
