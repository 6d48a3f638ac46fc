package app.event

import app.clock.DeviceClock
import clock.ClockProvider

/**
 * What a measurement component reaches through its owner: the storage, its config and the clock.
 */
open class MeasurementContext(@JvmField val storage: MeasurementStorage?) {
    private val clock = DeviceClock()

    fun config(): MeasurementStorage.Config = storage?.config ?: MeasurementStorage.Config()

    fun getClockProvider(): ClockProvider = clock
}
