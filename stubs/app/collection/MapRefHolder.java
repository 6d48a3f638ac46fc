// Stand-in for an androidx.collection map reference held by a lowered frame (internal, not served): only its type is named.
package app.collection;

public final class MapRefHolder {
}
