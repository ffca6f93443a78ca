package com.lorridor.mcpe.mods.slider

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager

/**
 * Slides the banner pager to its next page every delayMillis while running, back to the first
 * after the last; stops when the lifecycle that holds it is destroyed.
 */
class MCAS(private val viewPager: ViewPager, lifecycle: Lifecycle) : LifecycleEventObserver {
    var isRunning = false
    val handler = Handler(Looper.getMainLooper())
    val delayMillis = 3000L
    val runnable: Runnable = object : Runnable {
        override fun run() {
            val count = viewPager.adapter?.count ?: 0
            if (!isRunning || count == 0) return
            viewPager.currentItem = (viewPager.currentItem + 1) % count
            handler.postDelayed(this, delayMillis)
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            isRunning = false
            handler.removeCallbacks(runnable)
        }
    }
}
