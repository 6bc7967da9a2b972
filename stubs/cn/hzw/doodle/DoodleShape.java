// Stand-in for Doodle's DoodleShape: what a finger stroke draws.
package cn.hzw.doodle;

public enum DoodleShape {
    /**
     * The real enum also has filled rectangle and circle shapes.
     */
    HAND_WRITE, LINE, ARROW, HOLLOW_RECT, HOLLOW_CIRCLE
}
