/*
 * A RecyclerView with over-scroll effects turned off at construction; it needs a non-null attrs
 * set, such as layout inflation supplies.
 */
package com.obdera.kt.baseui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NeverOverScrollRecyclerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
  init {
    overScrollMode = OVER_SCROLL_NEVER
  }
}
