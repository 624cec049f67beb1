/*
 * Publishes seven named constant int arrays that other code reads directly by field. Code that
 * indexes into an array depends on its element order, so entries must not be reordered or removed
 * unless those indices change too. The final modifier only fixes each array reference; Java still
 * lets the elements themselves be overwritten, so callers must treat them as read-only.
 */
package com.obrivio.minetia;

public final class StyleableIds {
    public static final int[] idGroupA = {
        0x7f010013, 0x7f010014, 0x7f010015
    };
    public static final int[] idGroupB = {
        0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
        0x7f010027, 0x7f010028
    };
    public static final int[] idGroupC = {
        0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
        0x7f01001d, 0x7f01001e, 0x7f01001f
    };
    public static final int[] idGroupD = {
        0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f,
        0x7f010030, 0x7f010031, 0x7f010032
    };
    public static final int[] idGroupE = {
        0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
        0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
        0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012
    };
    public static final int[] RoundProgressBar = {
        0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a,
        0x7f01003b
    };
    public static final int[] idGroupG = {
        0x7f010033
    };
}
