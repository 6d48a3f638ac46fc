package app.events

/**
 * An interaction event sent through an [EventEmitter].
 */
interface Event
