package app.clock

import clock.ClockProvider

/**
 * The device's clocks: wall time and time since boot.
 */
class DeviceClock : ClockProvider
