// Stand-in for the Compose runtime snapshot-observer source passed to a change callback (internal, not served): only its type is named.
package app.observe;

public interface ValueSupplier {
}
