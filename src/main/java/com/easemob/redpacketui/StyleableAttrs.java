/*
 * Collects integer constants for item types, flags and states, plus arrays of attribute
 * identifiers, as compile-time values. The scalar constants are small codes; the arrays group
 * identifiers whose order is fixed by their initializers.
 */
package com.easemob.redpacketui;

public final class StyleableAttrs {
    /**
     * Item-type codes cover 0 through 11 with no gaps, though they are declared out of numeric
     * order.
     */
    public static final int itemTypeEight    = 8;
    public static final int itemTypeEleven   = 11;
    public static final int itemTypeNine     = 9;
    public static final int itemTypeTen      = 10;
    public static final int itemTypeThree    = 3;
    public static final int itemTypeTwo      = 2;
    public static final int itemTypeFour     = 4;
    public static final int itemTypeFive     = 5;
    public static final int itemTypeSix      = 6;
    public static final int itemTypeSeven    = 7;
    public static final int itemTypeZero     = 0;
    public static final int itemTypeOne      = 1;
    /**
     * Flag codes run 0 to 3; flagN and flagOne share the value 1, so a comparison against either
     * matches the same input.
     */
    public static final int flagOne          = 1;
    public static final int flagN            = 1;
    public static final int flagZero         = 0;
    public static final int flagThree        = 3;
    public static final int flagTwo          = 2;
    /**
     * State codes run 0 to 7 with one constant per value.
     */
    public static final int stateOne         = 1;
    public static final int stateZero        = 0;
    public static final int stateTwo         = 2;
    public static final int stateThree       = 3;
    public static final int stateFour        = 4;
    public static final int stateFive        = 5;
    public static final int stateSix         = 6;
    public static final int stateSeven       = 7;
    /**
     * Each array's length comes from its initializer, e.g. four entries here and two in
     * checkBoxAttrs; a position in an array always refers to the same identifier.
     */
    public static final int[] roundCardAttrs = new int[]{2130772162, 2130772163, 2130772164, 2130772165};
    public static final int[] checkBoxAttrs  = new int[]{2130772191, 2130772192};
    public static final int[] tagAttrs       = new int[]{2130772252};
    public static final int[] titleBarAttrs  = new int[]{2130772253, 2130772254, 2130772255, 2130772256};
    public static final int[] keyboardAttrs = new int[]{2130772257, 2130772258, 2130772259, 2130772260, 2130772261};
    public static final int[] popupAttrs = new int[]{2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267};
    public static final int[] progressAttrs = new int[]{2130772268, 2130772269};
    public static final int[] radioAttrs = new int[]{2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275};
    public static final int[] seekBarAttrs = new int[]{2130772276, 2130772277, 2130772278};
    public static final int[] tabAttrs = new int[]{2130772279, 2130772280, 2130772281, 2130772282};
    public static final int[] toolbarAttrs = new int[]{16842948, 2130772345, 2130772346, 2130772347, 2130772348};
    public static final int[] pageIndicatorAttrs = new int[]{2130772349, 2130772350, 2130772351, 2130772352};
    /**
     * The longest group, with twelve consecutive identifiers.
     */
    public static final int[] rpRoundCardAttrs = new int[]{2130772521, 2130772522, 2130772523, 2130772524, 2130772525, 2130772526, 2130772527, 2130772528, 2130772529, 2130772530, 2130772531, 2130772532};
    public static final int[] menuAttrs = new int[]{2130772536, 2130772537, 2130772538, 2130772539, 2130772540, 2130772541, 2130772542, 2130772543};
}
