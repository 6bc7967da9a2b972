/*
 * Declares an empty model class with no fields or methods.
 */
package com.renrador.luoyiwangluo.activities.ad

class AdModel constructor(){

}
