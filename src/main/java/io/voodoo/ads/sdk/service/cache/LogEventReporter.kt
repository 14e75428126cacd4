/*
 * Turns SDK errors and debug messages into diagnostic log events, drops those below the configured
 * minimum priority, and sends the rest to the server on a background IO scope. An event that
 * cannot be sent, because the device is offline or the request returns an error, is saved as JSON
 * in a private directory, one file per event. sendPendingLogs later retries those files. It
 * deletes each file that is sent successfully, and also deletes files that are unreadable or more
 * than seven days old. getInstance creates one shared instance on first use, so all callers share
 * the same directory, scope and HTTP client.
 */
package io.voodoo.ads.sdk.service.cache

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.format.DateUtils.DAY_IN_MILLIS
import android.util.Log
import com.google.gson.Gson
import io.voodoo.ads.sdk.domain.exception.DomainException
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.logging.VoodooLog
import io.voodoo.ads.sdk.network.api.log.ErrorCodes
import io.voodoo.ads.sdk.network.api.log.LogLevel
import io.voodoo.ads.sdk.network.api.log.LogPayload
import io.voodoo.ads.sdk.network.request.LogRequest
import io.voodoo.ads.sdk.net.interceptor.AdResult
import io.voodoo.ads.sdk.service.interfaces.SdkManagerInterface
import io.voodoo.ads.sdk.service.locator.ServiceLocator
import io.voodoo.ads.sdk.service.signing.getLocale
import io.voodoo.ads.sdk.service.signing.getNetworkType
import io.voodoo.ads.sdk.service.signing.getOrientationName
import io.voodoo.ads.sdk.service.signing.isNetworkConnected
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okio.Okio
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.Date

internal class LogEventReporter constructor(
    private val context: Context,
    private val sdkManager: SdkManagerInterface,
    private val httpClient: OkHttpClient
) {
    /**
     * Directory that holds unsent events; context.getDir creates it if it does not exist.
     */
    private val reportDir = context.getDir("va_reporters", Context.MODE_PRIVATE)
    private val job = Job()
    /**
     * All sending and file work runs on the IO dispatcher under this one job.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    private val gson: Gson = Gson()

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var mInstance: LogEventReporter? = null

        @JvmStatic
        fun getInstance(
            context: Context = ServiceLocator.locator.context(),
            sdkManager: SdkManagerInterface = SdkConfig
        ): LogEventReporter {

            // The lock makes concurrent first calls get the same instance. Once an instance
            // exists, the arguments passed to later calls are ignored.
            synchronized(this) {
                return mInstance ?: LogEventReporter(
                    context,
                    sdkManager,
                    ServiceLocator.locator.httpClient.newBuilder().build()
                ).also {
                    mInstance = it
                }
            }

        }
    }

    private fun buildLogEvent(
        level: LogLevel,
        errorCode: ErrorCodes,
        message: String?,
        details: String?,
        exception: Exception? = null,
    ): LogPayload {
        return LogPayload(
            level = level.getTag(),
            os = "android",
            code = errorCode.toString(),
            timestamp = Date().time,
            message = message,
            stacktrace = Log.getStackTraceString(exception),
            app_name = sdkManager.appName,
            app_version = sdkManager.appVersion,
            app_bundleId = sdkManager.appBundleId,
            sdk_version = sdkManager.sdkVersion,
            details = details,
            campaign_id = sdkManager.appSettings.currentCampaign?.id,
            os_v = Build.VERSION.SDK_INT.toString(),
            locale = context.getLocale()?.toString() ?: "unknown",
            network_type = context.getNetworkType(),
            model = Build.MODEL,
            orientation = context.getOrientationName()
        )
    }

    /**
     * Example: a file last modified eight days ago fails the age check and returns null, and
     * sendPendingLogs then deletes it unsent. A parse error also returns null and has the same
     * result.
     */
    private fun readLogEvent(file: File): LogPayload? {
       return try {
            // Events older than a week are discarded
            if (file.lastModified() + (DAY_IN_MILLIS * 7) >= System.currentTimeMillis()) {
                val source = Okio.buffer(Okio.source(file))
                val json = source.readUtf8()
                source.close()
                gson.fromJson(json, LogPayload::class.java)
            } else
                null
        } catch (e: Exception) {
            VoodooLog.e("LogEventReporter", "[VoodooAds] error while read log Event file ${file.absolutePath}")
            null
        }
    }

    private fun isLogEnabled(level: LogLevel): Boolean {
        // Compares the level's priority with the minimum from the current log settings. These
        // settings are read on every call, so changes take effect at once.
        return level.getPriority() >= this.sdkManager.appSettings.getLogSettings().getMinPriority()
    }

    private fun writeLogEvent(log: LogPayload) {
        try {
            val json = gson.toJson(log)
            // The name comes from the current millisecond. If a file with that name already
            // exists, createNewFile returns false and this event is not stored.
            val file = File(reportDir, "log_${Date().time}.txt")
            if (file.createNewFile()) {
                val sink = Okio.buffer(Okio.sink(file))
                sink.writeString(json, StandardCharsets.UTF_8)
                sink.flush()
                sink.close()
            }
        } catch (e: Exception) {
            VoodooLog.e("LogEventReporter", "[VoodooAds] error while save log Event")
        }
    }

    // Sends the event, keeping it on disk when offline or when sending fails
    private fun saveAsync(log: LogPayload) {
        scope.launch {
            // When offline, no request is attempted and the event goes straight to disk. When
            // online, only an AdResult.Error result is stored for retry, and any other result
            // counts as delivered.
            if (!context.isNetworkConnected() || LogRequest(
                    log,
                    httpClient
                ).execute() is AdResult.Error
            )
                writeLogEvent(log)
        }
    }

    fun sendPendingLogs() {
        scope.launch {
            if (context.isNetworkConnected()) {
                // If listFiles returns null, nothing is retried. Files are only processed while
                // connected, and a failed send keeps the file for the next call.
                reportDir.listFiles()?.forEach {
                    readLogEvent(it)?.let { log ->
                        if (LogRequest(
                                log,
                                httpClient
                            ).execute() is AdResult.Success
                        ) {
                            it.delete()
                        }
                    } ?: it.delete()
                }
            }
        }
    }


    fun logError(
        error: Exception,
        errorCode: ErrorCodes? = ErrorCodes.UNKNOWN,
        ad: Ad? = null
    ) {
        if (isLogEnabled(LogLevel.ERROR)) {

            val throwCause = error.cause
            // If the error has no message of its own, the message of its cause is used.
            val message = error.message ?: throwCause?.message

            // A DomainException supplies its own code, and so does a DomainException cause.
            // Otherwise the caller's errorCode is used. Example: an IllegalStateException that
            // wraps a DomainException takes its code from the cause and ignores the errorCode
            // argument.
            val finalCode: ErrorCodes? = when (error) {
                is DomainException -> ErrorCodes.fromException(error)
                is Exception -> {
                    if (error.cause is DomainException) {
                        ErrorCodes.fromException(error.cause as DomainException)
                    } else {
                        errorCode
                    }
                }
                else -> errorCode
            }

            // Details follow the same precedence as the code. Without a DomainException, they are
            // the ad's string form prefixed with CampaignInfo, or null when no ad is given.
            val finalDetails = when (error) {
                is DomainException -> error.getDetail()
                is Exception -> {
                    if (throwCause is DomainException) {
                        throwCause.getDetail()
                    } else
                        ad?.let { "CampaignInfo : $it}" }
                }
                else -> ad?.let { "CampaignInfo : $it}" }
            }

            // The event is dropped if the code is null (the caller passed null and no
            // DomainException is involved) or if the code is not reportable.
            if (finalCode != null) {
                if (finalCode.isReportable()) {
                    saveAsync(
                        buildLogEvent(
                            LogLevel.ERROR,
                            finalCode,
                            message,
                            finalDetails,
                            error,
                        )
                    )
                }
            }
        }
    }


    /**
     * Debug messages use the caller's code directly and skip the isReportable check that logError
     * applies.
     */
    fun logMessage(warning: String, logType: ErrorCodes, ad: Ad? = null) {
        if (isLogEnabled(LogLevel.DEBUG)) {
            val finalDetails = ad?.let { "CampaignInfo : $it}" }

            saveAsync(
                this.buildLogEvent(
                    level = LogLevel.DEBUG,
                    message = warning,
                    details = finalDetails,
                    errorCode = logType,
                )
            )
        }
    }

}
