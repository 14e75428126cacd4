/*
 * Fetches a campaign on the calling thread: it asks the repository for the request, runs it at
 * once and returns its AdResult.
 */
package io.voodoo.ads.sdk.domain.usecase

import io.voodoo.ads.sdk.data.network.builder.AdParametersBuilder
import io.voodoo.ads.sdk.domain.model.Ad
import io.voodoo.ads.sdk.domain.repository.ApiRepository
import io.voodoo.ads.sdk.net.interceptor.AdResult

class RequestAdUseCase(private val apiRepository: ApiRepository) {
    fun requestAd(parameters: AdParametersBuilder): AdResult<Ad?> = apiRepository.requestAd(parameters).execute()
}
