package com.qualarel.kingspay

import com.kingschat.stub.StubServers
import androidx.work.impl.WorkManagerImpl
import org.junit.runners.model.FrameworkMethod
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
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

    override fun getTestLifecycleClass() = WorkManagerReset::class.java

    /**
     * Each test starts a new App, whose onCreate initializes WorkManager, which may happen once per
     * process; between tests the process-wide instance is dropped, as a new process would have it.
     */
    class WorkManagerReset : DefaultTestLifecycle() {
        override fun afterTest(method: Method) {
            super.afterTest(method)
            for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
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
