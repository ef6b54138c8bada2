/*
 * Holds per-app network settings built from a Context: a connectivity checker read fresh from the
 * ConnectivityManager, a fixed user agent string and a socket factory. Every socket from that
 * factory comes from the platform default factory and is then passed through configureSocket. The
 * default subclass uses that step to tag each socket for TrafficStats under tag 0 of the calling
 * thread, so its traffic can be counted apart.
 */
package com.qualarel.kingspay.api.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.TrafficStats
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.SocketException
import javax.net.SocketFactory

class NetworkConfig(context: Context) {

    private var connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The getter runs on every read, so each access asks NetworkStateHelper for a new state and
     * nothing is cached between calls.
     */
    val connectivity: ConnectivityChecker
        get() = NetworkStateHelper.getConnectionState(connectivityManager)

    val userAgent: String = "kingspay-android-release/v3.3.1 (1718)"

    val socketFactory: SocketFactory =
            DefaultSocketFactory()

    interface ConnectivityChecker {

        fun isNetworkAvailable(): Boolean
    }

    /**
     * Each createSocket overload asks the delegate for a socket and then runs configureSocket on
     * it before returning it. Subclasses change sockets only by overriding configureSocket. The
     * base version returns the socket as is.
     */
    abstract class DelegatingSocketFactory : SocketFactory() {
        abstract val delegate: SocketFactory

        @Throws(IOException::class)
        override fun createSocket(): Socket {
            return delegate.createSocket().also { configureSocket(it) }
        }

        @Throws(IOException::class)
        override fun createSocket(host: String?, port: Int): Socket {
            return delegate.createSocket(host, port).also { configureSocket(it) }
        }

        @Throws(IOException::class)
        override fun createSocket(host: String?, port: Int, localAddress: InetAddress?, localPort: Int)
                : Socket {
            return delegate.createSocket(host, port, localAddress, localPort).also { configureSocket(it) }
        }

        @Throws(IOException::class)
        override fun createSocket(address: InetAddress?, port: Int): Socket {
            return delegate.createSocket(address, port).also { configureSocket(it) }
        }

        @Throws(IOException::class)
        override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int)
                : Socket {
            return delegate.createSocket(address, port, localAddress, localPort).also { configureSocket(it) }
        }

        @Throws(SocketException::class)
        open fun configureSocket(socket: Socket): Socket {
            return socket
        }
    }

    private class DefaultSocketFactory : DelegatingSocketFactory() {

        /**
         * The platform default factory creates the plain sockets that configureSocket then
         * adjusts.
         */
        override val delegate: SocketFactory
                = SocketFactory.getDefault()

        @Throws(SocketException::class)
        override fun configureSocket(socket: Socket): Socket {
            // tagSocket applies the calling thread's current stats tag, so the tag must be set
            // first. The tag stays set on the thread after this call.
            TrafficStats.setThreadStatsTag(0)
            TrafficStats.tagSocket(socket)
            super.configureSocket(socket)
            return socket
        }
    }
}
