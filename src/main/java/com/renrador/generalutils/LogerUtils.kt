/*
 * Wraps android.util.Log with an on/off switch, a shared tag and a numeric level, all held in the
 * companion object, so every call site uses whatever initLoager last set. Each public method
 * prints a start marker, then the message in chunks of at most 3000 characters, then an end
 * marker.
 */
package com.renrador.generalutils

import android.util.Log

class LogerUtils {
    companion object {

        /**
         * Nothing is logged until initLoager is called with isDebug true.
         */
        private var DEBUG = false
        private var TAG = "lywl"
        /**
         * Level thresholds are: e needs above 0, w above 1, i above 2, d above 3 and v above 4.
         * The default of 5 passes all of them, and 0 silences all of them.
         */
        private var level = 5;

        /**
         *
         * isDebug: 是否打印log
         * TAG: 默认TAG
         * level: log打印等级
         * */
        fun initLoager(isDebug: Boolean, TAG: String, level: Int) {
            DEBUG = isDebug
            // The class name is needed because the parameter shadows the companion property.
            LogerUtils.TAG = TAG
            LogerUtils.level = level
        }

        fun e(msg: String) {
            if (level > 0 && DEBUG) {
                Log.e(TAG, "------------LOG-E-Start----------------");
                ePrint(msg)
                Log.e(TAG, "------------LOG-E-End------------------");
            }
        }

        private fun ePrint(msg: String) {
            // Chunks recursively, so a 7000-character message is written as 3000, 3000 and 1000
            // characters under the same tag.
            if (msg.length > 3000) {
                Log.e(TAG, msg.substring(0,3000));
                ePrint(msg.substring(3000));
            } else
                Log.e(TAG, msg);
        }

        fun w(msg: String) {
            if (level > 1 && DEBUG) {
                Log.w(TAG, "------------LOG-W-Start----------------");
                wPrint(msg)
                Log.w(TAG, "------------LOG-W-End------------------");
            }
        }

        private fun wPrint(msg: String) {
            if (msg.length > 3000) {
                Log.w(TAG, msg.substring(0,3000));
                wPrint(msg.substring(3000));
            } else
                Log.w(TAG, msg);
        }

        fun i(msg: String) {
            if (level > 2 && DEBUG) {
                Log.i(TAG, "------------LOG-I-Start----------------");
                iPrint(msg)
                Log.i(TAG, "------------LOG-I-End------------------");
            }
        }

        private fun iPrint(msg: String) {
            if (msg.length > 3000) {
                Log.i(TAG, msg.substring(0,3000));
                iPrint(msg.substring(3000));
            } else
                Log.i(TAG, msg);
        }

        fun d(msg: String) {
            if (level > 3 && DEBUG) {
                // The d markers are logged at info priority, while the body goes through Log.d in
                // dPrint.
                Log.i(TAG, "------------LOG-D-Start----------------");
                dPrint(msg)
                Log.i(TAG, "------------LOG-D-End------------------");
            }
        }

        private fun dPrint(msg: String) {
            if (msg.length > 3000) {
                Log.d(TAG, msg.substring(0,3000));
                dPrint(msg.substring(3000));
            } else
                Log.d(TAG, msg);
        }

        fun v(msg: String) {
            if (level > 4 && DEBUG) {
                Log.v(TAG, "------------LOG-V-Start----------------");
                vPrint(msg)
                Log.v(TAG, "------------LOG-V-End------------------");
            }
        }

        private fun vPrint(msg: String) {
            if (msg.length > 3000) {
                Log.v(TAG, msg.substring(0,3000));
                vPrint(msg.substring(3000));
            } else
                Log.v(TAG, msg);
        }
    }
}
