// Stand-in for Compose runtime's snapshot-observer change callback (internal, not served): told of each changed value.
package app.observe;

public interface Provider {
    void onChange(ValueSupplier valueSupplier, Object value);
}
