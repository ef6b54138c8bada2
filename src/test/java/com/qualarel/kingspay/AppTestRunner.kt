package com.qualarel.kingspay

import com.kingschat.stub.StubServers
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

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

    companion object {
        val servers: StubServers by lazy {
            StubServers.start().also {
                System.setProperty("kingspay.servers", "${it.walletUrl},${it.signInUrl}")
            }
        }
    }
}
