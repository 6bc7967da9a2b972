/*
 * Declares an empty class with no fields, constructor arguments or behaviour.
 */
package com.renrador.luoyiwangluo.dataBeans

class EntitySimple {
}
