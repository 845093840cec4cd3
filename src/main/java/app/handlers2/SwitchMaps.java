/*
 * Fills switch lookup tables in a static initializer, giving ordinal n the case label n+1, so any
 * ordinal not written stays 0 and falls to the default branch.
 */
package app.handlers2;

import dr.ValueKind;
import dr.ValueType;

import app.dispatch4.EnumOrdinals;

// Switch lookup tables; only the last one is kept in the field.
public abstract class SwitchMaps {
    public static final int[] switchMap;

    static {
        // Each array is sized from its enum's constant count, so writing index 11 needs at least
        // twelve ValueType constants or class initialization fails.
        int[] valueTypeMap = new int[ValueType.values().length];
        valueTypeMap[0] = 1;
        valueTypeMap[1] = 2;
        valueTypeMap[2] = 3;
        valueTypeMap[3] = 4;
        valueTypeMap[4] = 5;
        valueTypeMap[5] = 6;
        valueTypeMap[6] = 7;
        valueTypeMap[7] = 8;
        valueTypeMap[8] = 9;
        valueTypeMap[9] = 10;
        valueTypeMap[10] = 11;
        valueTypeMap[11] = 12;
        int[] pairMap = new int[EnumOrdinals.ordinals(2).length];
        pairMap[0] = 1;
        pairMap[1] = 2;
        int[] valueKindMap = new int[ValueKind.values().length];
        valueKindMap[0] = 1;
        valueKindMap[1] = 2;
        valueKindMap[2] = 3;
        int[] singleMap = new int[EnumOrdinals.ordinals(1).length];
        singleMap[0] = 1;
        // The stored table maps ordinal 0 to label 1.
        switchMap = singleMap;
    }
}
