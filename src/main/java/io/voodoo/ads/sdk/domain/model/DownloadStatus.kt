package io.voodoo.ads.sdk.domain.model

enum class DownloadStatus { SUCCESS, FAILED }
