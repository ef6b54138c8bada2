package com.qualarel.kingspay

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import com.kingschat.stub.StubServers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.io.File
import java.lang.reflect.Method

/**
 * Robolectric, the app's host here, with the server stand-ins started once on this machine and
 * the app pointed at them (NetworkModule.LOCAL_SERVERS_PROPERTY). The stand-ins' classes and this
 * runner are shared with the tests, so a test drives the very servers that the app talks to.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        servers
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("com.kingschat.stub")
            .doNotAcquireClass(AppTestRunner::class.java.name)
            .doNotAcquireClass(AppTestRunner.Companion::class.java.name)
            .build()

    override fun getTestLifecycleClass() = AppTestLifecycle::class.java

    /**
     * After each test the screen that it left in front is saved to
     * target/screenshots/<test class>.<test>.png (robolectric.properties draws natively).
     * Each test starts a new App, whose onCreate initializes WorkManager, which may happen once per
     * process; between tests the process-wide instance and its constraint trackers (network state,
     * read from the first test's ConnectivityManager) are dropped, as a new process would have it.
     */
    class AppTestLifecycle : DefaultTestLifecycle() {
        private var front: Activity? = null

        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) { front = activity }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
        }

        override fun afterTest(method: Method) {
            front?.window?.decorView?.takeIf { it.width > 0 && it.height > 0 }
                ?.let { saveScreenshot(it, "${method.declaringClass.simpleName}.${method.name}") }
            super.afterTest(method)
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        }

        companion object {
            /** Draws the view into target/screenshots/<name>.png. */
            fun saveScreenshot(view: View, name: String): File {
                val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                return File("target/screenshots/$name.png").also { file ->
                    file.parentFile.mkdirs()
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
        }
    }

    companion object {
        val servers: StubServers by lazy {
            StubServers.start().also {
                System.setProperty("kingspay.servers", "${it.walletUrl},${it.signInUrl}")
            }
        }
    }
}
