/*
 * A ViewPager that, while noScroll is true (the default), neither intercepts nor handles swipes.
 * Touches reach its pages, and any the pages leave unhandled are consumed without paging.
 */
package com.brabetia.language.uitils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var noScroll = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (noScroll) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (noScroll) return true
        return super.onTouchEvent(ev)
    }
}
