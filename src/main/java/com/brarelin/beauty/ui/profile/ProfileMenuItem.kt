/*
 * Plain holder for one profile menu entry's data.
 */
package com.brarelin.beauty.ui.profile

class ProfileMenuItem (
    var profileMenu : ProfileMenu,
    var iconRes : Int,
    var title : String,
    var description : String?
)
