/*
 * A bottom navigation bar that, while intercepting is set, claims every touch before its children
 * see it, so its tabs stop responding. Otherwise it handles touches as usual.
 */
package com.brabetia.language.uitils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ashokvarma.bottomnavigation.BottomNavigationBar

class MyBottomNavigationBar : BottomNavigationBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmField
    var intercepting = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (intercepting) return true
        return super.onInterceptTouchEvent(ev)
    }

    fun setIntercept(intercept: Boolean) {
        intercepting = intercept
    }
}
