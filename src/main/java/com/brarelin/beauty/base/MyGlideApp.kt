/*
 * Subclasses Glide's AppGlideModule without overriding any of its configuration hooks.
 */
package com.brarelin.beauty.base

import com.bumptech.glide.module.AppGlideModule

class MyGlideApp: AppGlideModule()
