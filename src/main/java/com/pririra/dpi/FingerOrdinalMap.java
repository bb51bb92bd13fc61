/*
 * Builds a lookup from each Finger constant's ordinal to a fixed case number from 1 to 10: the
 * left hand from thumb to little finger, then the right hand the same way. The array has one slot
 * per Finger constant, and any slot not assigned here stays 0.
 */
package com.pririra.dpi;

/**
 * Maps Finger ordinals to switch case indexes.
 */
class FingerOrdinalMap {
    static final int[] ordinalMap = new int[Finger.values().length];

    static {
        try {
            // Each assignment sits in its own try, so a constant missing at run time raises
            // NoSuchFieldError only for that entry. Its slot stays 0 while the other entries are
            // still filled.
            ordinalMap[Finger.LEFT_THUMB.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.LEFT_INDEX.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.LEFT_MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.LEFT_RING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.LEFT_LITTLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.RIGHT_THUMB.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.RIGHT_INDEX.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.RIGHT_MIDDLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.RIGHT_RING.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[Finger.RIGHT_LITTLE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
