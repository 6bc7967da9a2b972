/*
 * Empty class with no members; DataViewModel keeps one instance.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.data

class DataModel {

}
