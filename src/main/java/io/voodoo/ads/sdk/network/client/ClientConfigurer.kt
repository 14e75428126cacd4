package io.voodoo.ads.sdk.network.client

import android.content.Context
import android.os.Build
import com.google.android.gms.security.ProviderInstaller
import io.voodoo.ads.sdk.net.interceptor.ResponseErrorInterceptor
import io.voodoo.ads.sdk.logging.VoodooLog
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

/**
 * Customize the OkHttpClient builder before it is built.
 */
interface ClientConfigurer {

    /**
     * Builds the client: adds the error interceptor, lets [configure] customize
     * the builder, then sets up the security provider and SSL.
     */
    fun createHttpClient(context: Context) : OkHttpClient {
        val builder = OkHttpClient.Builder()

        // Added before configure, so interceptors added there run after this one in the chain.
        builder.addInterceptor(ResponseErrorInterceptor())

        configure(builder, context)

        // Runs before configureSsl, so the SSLContext created there uses the updated provider.
        installSecurityProvider(context)

        // Runs after configure, replacing any socket factory set there, unless it throws.
        configureSsl(builder)

        return builder.build()
    }

    /**
     * Called after the error interceptor is added and before the client is built.
     * Implement this function to customize the OkHttpClient.
     * e.g. add a cache or a specific interceptor.
     */
    fun configure(okHttpClientBuilder: OkHttpClient.Builder, context: Context)

    /**
     * Sets an SSL socket factory backed by the platform's default trust manager.
     */
    private fun configureSsl(builder: OkHttpClient.Builder) {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default CA certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManager = trustManagerFactory.trustManagers[0] as X509TrustManager

            val sslContext: SSLContext = SSLContext.getInstance("SSL")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
            val sslSocketFactory = sslContext.socketFactory

            builder.sslSocketFactory(sslSocketFactory, trustManager)

        } catch (e: Exception) {
            // Failure is only logged; the client is still built without this socket factory.
            VoodooLog.log("OkHttpModule", e)
        }
    }

    private fun installSecurityProvider(context: Context) {
        // Installs an updated security provider on API 19 and below only.
        if (Build.VERSION.SDK_INT <= 19) {
            try {
                ProviderInstaller.installIfNeeded(context)
            } catch (e: Exception) {
                VoodooLog.log("OkHttpModule", e)
            }
        }
    }

    companion object

}
