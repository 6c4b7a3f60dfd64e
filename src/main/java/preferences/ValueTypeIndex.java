/*
 * Lookup table indexed by the ordinal of PreferencesProto's value case, giving a number from 1 to
 * 8 that switch statements can branch on; any ordinal without an assigned slot stays 0.
 */
package preferences;

import androidx.datastore.preferences.PreferencesProto;

public abstract class ValueTypeIndex {

    public static final int[] typeIndexes;

    static {
        int[] iArr = new int[PreferencesProto.Value.ValueCase.values().length];
        iArr[0] = 1;
        iArr[1] = 2;
        iArr[6] = 3;
        iArr[2] = 4;
        iArr[3] = 5;
        iArr[4] = 6;
        iArr[5] = 7;
        iArr[7] = 8;
        typeIndexes = iArr;
    }
}
