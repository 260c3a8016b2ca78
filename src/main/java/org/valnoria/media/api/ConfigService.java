/*
 * Retrofit interface that fetches one environment's config document.
 */
package org.valnoria.media.api;

import org.valnoria.media.api.dto.DtoConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigService {
    /**
     * encoded = true keeps the slash in a value such as production/v2, so the request path becomes
     * production/v2/config.json.
     */
    @GET("{environment}/config.json")
    Call <DtoConfig> getConfig (@Path (encoded = true, value = "environment") String env);
}
