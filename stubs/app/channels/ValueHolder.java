// Stand-in for a kotlinx-coroutines channel internal held by a lowered frame (internal, not served): only its type is named.
package app.channels;

public final class ValueHolder {
}
