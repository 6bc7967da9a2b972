/*
 * Carries the single level that GradeAdapter reads to choose each page's page number and layout
 * type.
 */
package com.renrador.luoyiwangluo.tools.adapter

class GradeAdapterBean(val level: Int) {
}
