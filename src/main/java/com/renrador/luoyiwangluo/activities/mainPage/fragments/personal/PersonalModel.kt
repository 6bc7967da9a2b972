/*
 * Empty class with no members; PersonalViewModel holds one privately.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.personal

class PersonalModel {

}
