package preferences

internal suspend fun PreferencesFlagSetter(block: suspend (Preferences) -> Preferences, 
                                                        that: Preferences): Preferences {
            // The block's result must be a MutablePreferences, or the cast below throws
            // ClassCastException.
            val result = block(that)

            // Freeze the transformed preferences so they can no longer be edited.
            (result as MutablePreferences).frozen.set(true)
            return result
        }
