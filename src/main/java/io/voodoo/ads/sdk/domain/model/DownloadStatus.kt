package io.voodoo.ads.sdk.domain.model

/**
 * A download's result (SUCCESS, FAILED), and a creative's state in its controller (LOADING until
 * its download ends, then DOWNLOADED or ERROR).
 */
enum class DownloadStatus { SUCCESS, FAILED, LOADING, DOWNLOADED, ERROR }
