package io.voodoo.ads.sdk.network.api.log

/** The level of a log report; only levels at or above the settings' minimum priority are sent. */
enum class LogLevel(private val tag: String, private val priority: Int) {
    /**
     * A higher priority is more severe: ERROR passes any minimum that DEBUG passes.
     */
    DEBUG("debug", 1), ERROR("error", 2);

    fun getTag(): String = tag

    fun getPriority(): Int = priority
}
