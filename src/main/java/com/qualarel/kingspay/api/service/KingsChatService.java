package com.qualarel.kingspay.api.service;

import authentication.Authentication;
import com.obrenia.auth.model.Oauth;
import com.obrenia.profile.model.ProfileOuterClass;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The sign-in API: protobuf bodies both ways. Failed calls answer with an HTTP error whose body is
 * the matching *Error message (LogInError, SignUpError, TokenError, VerifyPhoneError). Paths have
 * no leading slash, so Retrofit resolves them against the base URL's path.
 */
public interface KingsChatService {

    @POST("login")
    Single<Authentication.LogInResponse> login(@Body Authentication.LogInRequest logInRequest);

    @POST("sign_up")
    Single<Authentication.SignUpResponse> signUp(@Body Authentication.SignUpRequest signUpRequest);

    @POST("resend_email")
    Single<Authentication.ResendEmailResponse> resendEmail(@Body Authentication.ResendEmailRequest resendEmailRequest);

    /**
     * Success means the number is well formed and free; the body is not read.
     */
    @POST("verify_phone")
    Single<Unit> verifyPhone(@Body ProfileOuterClass.VerifyPhoneRequest verifyPhoneRequest);

    /**
     * Grant CODE exchanges a code for a token, grant REFRESH_TOKEN renews one.
     */
    @POST("oauth/token")
    Single<Oauth.TokenResponse> token(@Body Oauth.TokenRequest tokenRequest);
}
