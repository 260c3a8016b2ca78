/*
 * Retrofit interface whose single call takes a full URL per request through @Url, in place of the
 * empty relative path.
 */
package org.valnoria.media.api;

import org.valnoria.media.api.dto.DtoLiveAudio;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface LiveAudioService {
    @GET("")
    Call<DtoLiveAudio> getCurrentlyPlaying(@Url String url);
}
