package data.db;

/** Supplies a string and binds its arguments to a statement. */
public interface Schema {
    public String getName();

    /**
     * Binds this schema's arguments in order, using the binder given.
     */
    public void bind(StatementBinder binder);
}
