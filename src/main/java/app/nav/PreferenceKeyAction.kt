package app.nav

import app.collections.ListBuilders
import app.config.ConfigSource
import app.prefs.PreferenceAttributes
import app.prefs.PreferencesInitHelper
import app.prefs.PreferencesMapCompilTests

class PreferenceKeyAction(private val value: String, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds 0 and 1 are identical: each stores value as a one-element list under entryKey and sets
     * type 5.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val assignments = arg as PreferencesMapCompilTests
            assignments.put(PreferencesInitHelper.entryKey, ListBuilders.single(value))
            PreferenceAttributes.setType(assignments, 5)
            Unit
        }

        1 -> {
            val assignments = arg as PreferencesMapCompilTests
            assignments.put(PreferencesInitHelper.entryKey, ListBuilders.single(value))
            PreferenceAttributes.setType(assignments, 5)
            Unit
        }

        2 -> {
            val key = arg as ConfigSource
            key.getValue(value)
        }

        3 -> {
            val key = arg as ConfigSource
            key.getFallback(value)
        }

        else -> {
            // The null check is done first, so a null arg yields false unless value is null too.
            val key = arg as String?
            key == value
        }
    }
}
