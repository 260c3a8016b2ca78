/*
 * Retrofit interface that fetches versions.json relative to its configured base URL, with no
 * parameters.
 */
package org.valnoria.media.api;

import org.valnoria.media.api.dto.DtoVersions;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UpdateService {
    @GET("versions.json")
    Call<DtoVersions> getLatestVersions ();
}
