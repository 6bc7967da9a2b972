// Stand-in for Doodle's DoodlePen: BRUSH paints in the colour, ERASER paints the original picture back.
package cn.hzw.doodle;

public enum DoodlePen {
    /**
     * The real pens also include text, bitmap, mosaic and copy.
     */
    BRUSH, ERASER
}
