/*
 * A named ArrayList of UserGameListItemDataItem that adds no members of its own.
 */
package com.xq.qcsy.bean

class UserGameListItemData : ArrayList<UserGameListItemDataItem>()
