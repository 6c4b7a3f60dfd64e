/*
 * Copies the given preferences' entries into a new MutablePreferences, runs the block on it, and
 * returns it.
 */
package preferences

internal suspend fun PreferencesSnapshot(
        block: suspend MutablePreferences.() -> Unit,
        that:Preferences
    ):Preferences {
            val copy = that.asMap().toMutableMap()
            val snapshot = MutablePreferences(copy, false)
            snapshot.block()

            return snapshot
        }
