package io.voodoo.ads.sdk.service.signing

/** The names of TelephonyManager's network types, by their value; the first one stands for unknown. */
object NetworkTypeNames {
    private val names = arrayOf(
        "UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA", "HSUPA", "HSPA",
        "IDEN", "EVDO_B", "LTE", "EHRPD", "HSPAP", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR"
    )

    /**
     * Returns the array itself, so a caller writing to it changes every later lookup.
     */
    fun names(): Array<String> = names
}
