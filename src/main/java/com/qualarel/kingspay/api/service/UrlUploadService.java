package com.qualarel.kingspay.api.service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * Service to use for uploading a body to the specific URL.
 */

public interface UrlUploadService {
    @Headers("Cache-Control: public; max-age=31536000")
    @PUT
    Call<Void> putUrl(@Url String url, @Body RequestBody file);
}
