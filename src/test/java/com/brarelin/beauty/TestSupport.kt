package com.brarelin.beauty

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.brarelin.beauty.database.AppDatabase
import com.brarelin.beauty.models.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Test-side host pieces: what a device's manifest providers would do, and waiting for work. */
object TestSupport {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The Room database DataModule opens. */
    val db: AppDatabase get() = AppDatabase.getAppDataBase(context)!!

    /** Runs DAO calls off the main thread, as Room requires. */
    fun <T> io(block: suspend AppDatabase.() -> T): T = runBlocking(Dispatchers.IO) { db.block() }

    /**
     * WorkManager, fresh for each test (no manifest provider runs under Robolectric); empty tables,
     * as the database object outlives one test's App.
     */
    fun initHost() {
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        Profile::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(null, null)
        io { clearAllTables() }
    }

    /** The active network has internet, as NetworkUtil asks. */
    fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** Starts the activity an Intent names, as the system would. */
    fun <T : Activity> startedBy(from: Activity): T {
        val next = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<T>, next).setup().get()
    }
}
