/*
 * Lists the chat page's two tabs, pairing each fragment class with its title; the order of
 * declaration fixes each entry's ordinal.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments

import com.renrador.luoyiwangluo.activities.chatPage.fragments.relationship.RelationshipFragment
import com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead.UnreadFragment

enum class Fragments (val fragment: Class<*>, val title: String){
    Unread(UnreadFragment::class.java,"消息"),
    Relation(RelationshipFragment::class.java,"联系人")
}
