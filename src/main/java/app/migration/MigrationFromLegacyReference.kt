/*
 * Exposes migrationFromLegacy as a function value that callers can pass around.
 */
package app.migration

object MigrationFromLegacyReference {
    val migrationFunction = ::migrationFromLegacy
}
