/*
 * Groups attribute identifiers into int arrays with matching index constants, in the layout of
 * Android's generated styleable classes. Each index names a slot in its own array, so an
 * attribute's identifier is the array element at that index.
 */
package com.tencent.weysdk;

public final class styleable {
    /**
     * The indexes pair up as follows: horizontalSpacing 0 gives 2130771968, verticalSpacing 1
     * gives 2130771969, orientation 2 gives 2130771970 and debugDraw 3 gives 2130771971.
     * Reordering the elements without renumbering the indexes would pair each index with the wrong
     * attribute.
     */
    public static final int[] DKFlowLayout = {2130771968, 2130771969, 2130771970, 2130771971};
    /**
     * This index belongs to the LayoutParams array declared below it and selects 2130771973 from
     * it; because it is a constant int, declaring it first has no effect.
     */
    public static final int DKFlowLayout_LayoutParams_layout_horizontalSpacing = 1;
    /**
     * Its three elements continue the numbering of the array above. The indexes newLine 0,
     * horizontalSpacing 1 and verticalSpacing 2 select 2130771972, 2130771973 and 2130771974.
     */
    public static final int[] DKFlowLayout_LayoutParams = {2130771972, 2130771973, 2130771974};
    public static final int DKFlowLayout_LayoutParams_layout_newLine = 0;
    public static final int DKFlowLayout_LayoutParams_layout_verticalSpacing = 2;
    public static final int DKFlowLayout_debugDraw = 3;
    public static final int DKFlowLayout_horizontalSpacing = 0;
    public static final int DKFlowLayout_orientation = 2;
    public static final int DKFlowLayout_verticalSpacing = 1;
    /**
     * An empty array with no index constants, so it lists no attributes, and indexing it at any
     * position throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] TextWithLine = new int[0];
}
