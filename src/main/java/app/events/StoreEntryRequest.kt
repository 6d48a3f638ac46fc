package app.events

/**
 * The press [entry] was cancelled (the pointer left or the gesture was taken over).
 */
class StoreEntryRequest(val entry: SessionEntry) : Event
