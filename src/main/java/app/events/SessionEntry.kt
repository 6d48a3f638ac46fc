package app.events

/**
 * A press began; [position] is the packed press position.
 */
class SessionEntry(val position: Long) : Event
