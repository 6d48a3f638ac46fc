package app.events

/**
 * The press [entry] was released normally.
 */
class SessionEntryWrapper(val entry: SessionEntry) : Event
