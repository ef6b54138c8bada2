/*
 * Declares one Retrofit call, GET status, which emits the server status as a Single.
 */
package com.qualarel.kingspay.api.service;

import com.qualarel.kingspay.model.ServerStatusResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface StatusApi {

    @GET("status")
    Single<ServerStatusResponse> getStatus();

}
