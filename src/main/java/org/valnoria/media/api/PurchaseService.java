/*
 * Retrofit interface that requests product listings, sending its string argument as the id query
 * parameter.
 */
package org.valnoria.media.api;

import org.valnoria.media.api.dto.DtoListings;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PurchaseService {
    @GET("ajax/get-product-info.xqy")
    Call<DtoListings> getProductListings (@Query("id") String json);
}
