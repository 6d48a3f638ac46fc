package service

import java.util.concurrent.atomic.AtomicBoolean

/** The owner of the core's health checks (HealthCheckJob, HealthCheckReloadJob): one runs at a time. */
interface ServiceController {
    /**
     * It is claimed with compareAndSet(false, true) before a check runs, so a second check is
     * skipped while one is going.
     */
    val healthChecking: AtomicBoolean
}
