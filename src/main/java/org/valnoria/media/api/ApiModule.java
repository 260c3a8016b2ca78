/*
 * Dagger module that wraps one shared OkHttpClient in four Retrofit service proxies, so logging
 * and the network interceptor apply to every service. The config, update and purchase services
 * decode JSON with Jackson. The live audio service decodes XML through a radio-specific converter
 * factory.
 */
package org.valnoria.media.api;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.media.webservice.simplexml.RadioSimpleXmlConverterFactory;
import org.valnoria.mobile.network.interceptor.NoCacheInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

@dagger.Module
public class ApiModule {

    /**
     * Singleton scope means all services share one client and its connection pool. BASIC logging
     * records request and response lines only. The no-cache interceptor sits at network level, so
     * it sees only calls that actually reach the network.
     */
    @Provides
    @Singleton
    public OkHttpClient provideOkhttpClient() {
        return
            new OkHttpClient.Builder()
            .addInterceptor (new HttpLoggingInterceptor()
            .setLevel (HttpLoggingInterceptor.Level.BASIC))
            .addNetworkInterceptor (new NoCacheInterceptor())
            .build();
    }

    /**
     * Unscoped, so each injection builds a new Retrofit and a new proxy. Its base URL is the same
     * constant Sync uses to build catalog download URLs.
     */
    @Provides
    public ConfigService provideConfigService(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(Sync.BASE_URL)
            .addConverterFactory(JacksonConverterFactory.create())
            .build();
        return retrofit.create(ConfigService.class);
    }

    @Provides
    public UpdateService provideUpdateService(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("http://tech.example/mobile/android/")
            .addConverterFactory(JacksonConverterFactory.create())
            .build();
        return retrofit.create(UpdateService.class);
    }

    @Provides @Singleton
    public PurchaseService providePurchaseService(OkHttpClient okHttpClient) {
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl("")
            .addConverterFactory(JacksonConverterFactory.create())
            .build();
        return retrofit.create(PurchaseService.class);
    }

    @Provides @Singleton
    public LiveAudioService provideLiveAudioService(OkHttpClient okHttpClient) {
        final Retrofit restAdapter = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://media.cdn.example/channel/")
                .addConverterFactory(RadioSimpleXmlConverterFactory.Companion.create())
                .build();
        return restAdapter.create(LiveAudioService.class);
    }
}
