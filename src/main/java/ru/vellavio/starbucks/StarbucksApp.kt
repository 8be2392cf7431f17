/*
 * On process start, keeps the application context in a shared companion field, then sets up Timber
 * logging, ViewPump and Requester.
 */
package ru.vellavio.starbucks

import android.app.Application
import android.content.Context
import io.github.inflationx.viewpump.ViewPump
import ru.vellavio.starbucks.network.Requester
import timber.log.Timber

class StarbucksApp : Application() {

    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // Skips planting when a tree already exists, so this call adds no second tree.
        if (Timber.forest().isEmpty()) Timber.plant(Timber.DebugTree())
        ViewPump.init(ViewPump.builder().build())
        Requester.init(this)
    }
}
