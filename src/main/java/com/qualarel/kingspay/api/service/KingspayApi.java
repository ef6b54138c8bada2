/*
 * Declares the Retrofit HTTP endpoints of the payment backend, each returning an RxJava Single
 * that emits the converted response body or an error. Paths are relative, so the base URL set on
 * the Retrofit instance decides the server. The calls cover user and BVN checks, Interswitch and
 * Stripe cards and payments, Unified Payments, QR codes, institutions and history. Endpoints typed
 * Single<Unit> carry no data back, so only their success or failure matters to the caller.
 */
package com.qualarel.kingspay.api.service;

import com.qualarel.kingspay.helpers.UnifiedPaymentsData;
import com.qualarel.kingspay.model.CardDataToSave;
import com.qualarel.kingspay.model.CheckInterswitchCardRequest;
import com.qualarel.kingspay.model.CheckInterswitchCardResponse;
import com.qualarel.kingspay.model.BanksResponse;
import com.qualarel.kingspay.model.CreateStripeCardRequest;
import com.qualarel.kingspay.model.CreateStripeCardResponse;
import com.qualarel.kingspay.model.CreateStripeCustomerResponse;
import com.qualarel.kingspay.model.FeeResponse;
import com.qualarel.kingspay.model.GenerateQrCodeRequest;
import com.qualarel.kingspay.model.GenerateUploadDocumentUrlRequest;
import com.qualarel.kingspay.model.GenerateUploadUrlResponse;
import com.qualarel.kingspay.model.HistoryResponse;
import com.qualarel.kingspay.model.InstitutionData;
import com.qualarel.kingspay.model.InstitutionResponse;
import com.qualarel.kingspay.model.InterswitchPaymentDetails;
import com.qualarel.kingspay.model.InterswitchTransaction;
import com.qualarel.kingspay.model.InterswitchTransactionTokenized;
import com.qualarel.kingspay.model.QrCodeResponse;
import com.qualarel.kingspay.model.RecipientsCodesResponse;
import com.qualarel.kingspay.model.RemoveStripeCardResponse;
import com.qualarel.kingspay.model.Sources;
import com.qualarel.kingspay.model.StripeSetupIntentResponse;
import com.qualarel.kingspay.model.StripeTransactionRequest;
import com.qualarel.kingspay.model.StripeTransactionResponse;
import com.qualarel.kingspay.model.SubmitOtpInterswitchRequest;
import com.qualarel.kingspay.model.SubmitOtpInterswitchRequestTokenized;
import com.qualarel.kingspay.model.Transaction;
import com.qualarel.kingspay.model.TransactionResponse;
import com.qualarel.kingspay.model.UnifiedPaymentsTransactionRequest;
import com.qualarel.kingspay.model.UserCardsResponse;
import com.qualarel.kingspay.model.UserEmailUpdate;
import com.qualarel.kingspay.model.UserInfoResponse;
import com.qualarel.kingspay.model.CurrentUserResponse;
import com.qualarel.kingspay.model.VerifyBvnRequest;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KingspayApi {

    /**
     * Sends the same Transaction body used to describe the Interswitch payment; the reply carries
     * no data.
     */
    @POST("payments/interswitch/resend_otp")
    Single<Unit> resendOtp(@Body Transaction transaction);

    @GET("user")
    Single<CurrentUserResponse> getCurrentUser();

    @POST("verify_bvn")
    Single<Unit> verifyBvn(@Body VerifyBvnRequest verifyBvnRequest);

    @POST("cards/interswitch/check")
    Single<CheckInterswitchCardResponse> checkInterswitchCard(@Body CheckInterswitchCardRequest checkInterswitchCardRequest);

    @POST("cards/stripe/payment_method")
    Single<CreateStripeCardResponse> createStripeCard(@Body CreateStripeCardRequest createStripeCardRequest);

    @POST("payments/stripe/payment_intent")
    Single<StripeTransactionResponse> createStripePaymentIntent(@Body StripeTransactionRequest transactionRequest);

    @POST("payments/interswitch/submit_otp")
    Single<TransactionResponse> submitInterswitchOtp(@Body SubmitOtpInterswitchRequest submitOtpInterswitchRequest);

    @POST("qr_code")
    Single<QrCodeResponse> generateQrCode(@Body GenerateQrCodeRequest generateQrCodeRequest);

    /**
     * The tokenized flow posts its OTP under payments/interswitch/tokenized, beside
     * payTokenizedInterswitch, rather than to the plain submit_otp path.
     */
    @POST("payments/interswitch/tokenized/submit_otp")
    Single<TransactionResponse> submitTokenizedOtp(@Body SubmitOtpInterswitchRequestTokenized submitOtpInterswitchRequest);

    @POST("institutions/document_upload")
    Single<GenerateUploadUrlResponse> generateUploadDocumentUrl(@Body GenerateUploadDocumentUrlRequest generateUploadDocumentUrlRequest);

    @POST("payments/unified_payments")
    Single<UnifiedPaymentsData> initializeUnifiedPayment(@Body UnifiedPaymentsTransactionRequest transactionRequest);

    /**
     * Returns the same CurrentUserResponse type as getCurrentUser, so the caller gets the updated
     * user without a second request.
     */
    @PUT("email")
    Single<CurrentUserResponse> updateUserEmail(@Body UserEmailUpdate user);

    @POST("payments/interswitch")
    Single<TransactionResponse> payInterswitch(@Body InterswitchTransaction transaction);

    @POST("payments/interswitch/tokenized")
    Single<TransactionResponse> payTokenizedInterswitch(@Body InterswitchTransactionTokenized interswitchTransaction);

    @GET("cards/stripe/payment_method")
    Single<UserCardsResponse> stripeCards();

    /**
     * The transaction id fills a path segment here, unlike getInterswitchWebhook.
     */
    @GET("payments/unified_payments/transactions/{transaction_id}/status")
    Single<TransactionResponse> checkUnifiedPayment(@Path("transaction_id") String transactionId);

    /**
     * The transaction id travels in the query string rather than in the path.
     */
    @GET("payments/interswitch/webhook")
    Single<TransactionResponse> getInterswitchWebhook(@Query("transaction_id") String transactionId);

    @GET("cards/interswitch/payment_details")
    Single<InterswitchPaymentDetails> getInterswitchCardDetails();

    /**
     * Page size is fixed at 10 in the path. Retrofit leaves a null next_token out of the URL, so
     * passing null sends only count=10.
     */
    @GET("history?count=10")
    Single<HistoryResponse> history(@Query("next_token") String nextToken);

    /**
     * Saving an Interswitch card returns the stored card as Sources.CardData rather than a
     * dedicated response type.
     */
    @POST("cards/interswitch")
    Single<Sources.CardData> createInterswitchCard(@Body CardDataToSave card);

    @GET("qr_code")
    Single<QrCodeResponse> myQrCode();

    /**
     * Both the transaction type string and the long amount go as query parameters, and the server
     * returns the computed fee.
     */
    @GET("calculate_fee")
    Single<FeeResponse> calculateFee(@Query("transaction_type") String transactionType, @Query
            ("amount") long amount);

    /**
     * The answer lies only in whether the Single succeeds or errors, since the body type is Unit.
     */
    @GET("check_bvn_verification")
    Single<Unit> isBvnVerified();

    @GET("institutions/{code}")
    Single<InstitutionResponse> findInstitution(@Path("code") String code);

    /**
     * Lists institution codes ten at a time, with q carrying the search text. Like next_token, q
     * is left out of the URL when null.
     */
    @GET("institutions?count=10")
    Single<RecipientsCodesResponse> userCodes(@Query("next_token") String token, @Query("q")
            String query);

    @GET("interswitch/banks")
    Single<BanksResponse> getBanks();

    @POST("customer/stripe")
    Single<CreateStripeCustomerResponse> createStripeCustomer();

    @DELETE("cards/stripe/payment_method/{card_id}")
    Single<RemoveStripeCardResponse> removeStripeCard(@Path("card_id") String cardId);

    @GET("cards/stripe/setup_intent")
    Single<StripeSetupIntentResponse> stripeSetupIntent();

    @POST("institutions/registration_requests")
    Single<InstitutionData> createInstitution(@Body InstitutionData institutionData);

    /**
     * Creates a payment intent under the given super user id in the path, instead of the stripe
     * path used by createStripePaymentIntent.
     */
    @POST("payments/{super_user_id}/payment_intent")
    Single<StripeTransactionResponse> createPaymentIntentForUser(@Path("super_user_id") String superUserId, @Body StripeTransactionRequest transactionRequest);

    /**
     * Unlike removeStripeCard, which returns a response body, this deletion reports only success
     * or failure.
     */
    @DELETE("cards/interswitch/{card_id}")
    Single<Unit> deleteInterswitchCard(@Path("card_id") String cardId);

    @GET("cards/interswitch")
    Single<UserCardsResponse> interswitchCards();

    /**
     * Same path as userInfoById; only the query parameter name differs, so each call sends
     * exactly one identifier.
     */
    @GET("account_details")
    Single<UserInfoResponse> userInfoByCode(@Query("qr_code") String qrCode);

    @GET("account_details")
    Single<UserInfoResponse> userInfoById(@Query("user_id") String userId);

    /**
     * Account number and bank code both go in the query; the check reports its result only through
     * success or failure.
     */
    @GET("account")
    Single<Unit> checkAccountAndBank(@Query("account_number") String account, @Query("code") String code);
}
