/*
 * Fetches the backend's settings on the calling thread, returning the parsed SyncResponse, or the
 * failure, inside an AdResult.
 */
package io.voodoo.ads.sdk.domain.usecase

import io.voodoo.ads.sdk.data.network.builder.SyncParametersBuilder
import io.voodoo.ads.sdk.domain.model.SyncResponse
import io.voodoo.ads.sdk.domain.repository.ApiRepository
import io.voodoo.ads.sdk.net.interceptor.AdResult

class SyncUseCase(private val apiRepository: ApiRepository) {
    fun sync(ad: SyncParametersBuilder): AdResult<SyncResponse?> = apiRepository.sync(ad).execute()
}
