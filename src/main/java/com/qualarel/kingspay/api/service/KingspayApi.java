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
import com.qualarel.kingspay.model.Sources$CardData;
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
import com.qualarel.kingspay.model.UserResponse2;
import com.qualarel.kingspay.model.VerifyBvnRequest;

import io.reactivex.y;

import kotlin.m_2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path.
 */
public interface KingspayApi {

    @POST("payments/interswitch/resend_otp")
    y<m_2> resendOtp(@Body Transaction transaction);

    @GET("user")
    y<UserResponse2> getUser();

    @POST("verify_bvn")
    y<m_2> verifyBvn(@Body VerifyBvnRequest verifyBvnRequest);

    @POST("cards/interswitch/check")
    y<CheckInterswitchCardResponse> checkInterswitchCard(@Body CheckInterswitchCardRequest checkInterswitchCardRequest);

    @POST("cards/stripe/payment_method")
    y<CreateStripeCardResponse> createStripePaymentMethod(@Body CreateStripeCardRequest createStripeCardRequest);

    @POST("payments/stripe/payment_intent")
    y<StripeTransactionResponse> createStripePaymentIntent(@Body StripeTransactionRequest transactionRequest);

    @POST("payments/interswitch/submit_otp")
    y<TransactionResponse> submitInterswitchOtp(@Body SubmitOtpInterswitchRequest submitOtpInterswitchRequest);

    @POST("qr_code")
    y<QrCodeResponse> getQrCodeInfo(@Body GenerateQrCodeRequest generateQrCodeRequest);

    @POST("payments/interswitch/tokenized/submit_otp")
    y<TransactionResponse> submitTokenizedOtp(@Body SubmitOtpInterswitchRequestTokenized submitOtpInterswitchRequest);

    @POST("institutions/document_upload")
    y<GenerateUploadUrlResponse> uploadInstitutionDocument(@Body GenerateUploadDocumentUrlRequest generateUploadDocumentUrlRequest);

    @POST("payments/unified_payments")
    y<UnifiedPaymentsData> submitUnifiedPayment(@Body UnifiedPaymentsTransactionRequest transactionRequest);

    @PUT("email")
    y<UserResponse2> updateEmail(@Body UserEmailUpdate user);

    @POST("payments/interswitch")
    y<TransactionResponse> payInterswitch(@Body InterswitchTransaction transaction);

    @POST("payments/interswitch/tokenized")
    y<TransactionResponse> payTokenizedInterswitch(@Body InterswitchTransactionTokenized interswitchTransaction);

    @GET("cards/stripe/payment_method")
    y<UserCardsResponse> getStripePaymentMethods();

    /**
     * Here the transaction id goes into the path; the Interswitch lookup below sends it as a query
     * parameter.
     */
    @GET("payments/unified_payments/transactions/{transaction_id}/status")
    y<TransactionResponse> getUnifiedPaymentStatus(@Path("transaction_id") String transactionId);

    @GET("payments/interswitch/webhook")
    y<TransactionResponse> getInterswitchWebhook(@Query("transaction_id") String transactionId);

    @GET("cards/interswitch/payment_details")
    y<InterswitchPaymentDetails> getInterswitchCardDetails();

    @GET("history?count=10")
    y<HistoryResponse> getTransactionHistory(@Query("next_token") String nextToken);

    @POST("cards/interswitch")
    y<Sources$CardData> addInterswitchCard(@Body CardDataToSave card);

    @GET("qr_code")
    y<QrCodeResponse> getQrCode();

    /**
     * amount is a long, so no fractional part can be sent.
     */
    @GET("calculate_fee")
    y<FeeResponse> calculateFee(@Query("transaction_type") String transactionType, @Query
            ("amount") long amount);

    @GET("check_bvn_verification")
    y<m_2> checkBvnVerification();

    @GET("institutions/{code}")
    y<InstitutionResponse> getInstitution(@Path("code") String code);

    /**
     * The page size of 10 is fixed. A null token or query omits next_token or q from the request.
     */
    @GET("institutions?count=10")
    y<RecipientsCodesResponse> getInstitutions(@Query("next_token") String token, @Query("q")
            String query);

    @GET("interswitch/banks")
    y<BanksResponse> getInterswitchBanks();

    @POST("customer/stripe")
    y<CreateStripeCustomerResponse> createCustomer();

    @DELETE("cards/stripe/payment_method/{card_id}")
    y<RemoveStripeCardResponse> deleteStripeCard(@Path("card_id") String cardId);

    @GET("cards/stripe/setup_intent")
    y<StripeSetupIntentResponse> getStripeSetupIntent();

    /**
     * The same type is sent as the body and read back as the response.
     */
    @POST("institutions/registration_requests")
    y<InstitutionData> registerInstitution(@Body InstitutionData institutionData);

    @POST("payments/{super_user_id}/payment_intent")
    y<StripeTransactionResponse> createPaymentIntentForUser(@Path("super_user_id") String superUserId, @Body StripeTransactionRequest transactionRequest);

    @DELETE("cards/interswitch/{card_id}")
    y<m_2> deleteInterswitchCard(@Path("card_id") String cardId);

    @GET("cards/interswitch")
    y<UserCardsResponse> getInterswitchCards();

    /**
     * Same path as getUserInfoByUserId; only the query parameter name differs, so each call sends
     * exactly one identifier.
     */
    @GET("account_details")
    y<UserInfoResponse> getUserInfoByQrCode(@Query("qr_code") String qrCode);

    /**
     * Same endpoint as above, looked up by user_id instead of qr_code.
     */
    @GET("account_details")
    y<UserInfoResponse> getUserInfoByUserId(@Query("user_id") String userId);

    /**
     * Both account_number and code are sent; a null value leaves that parameter out.
     */
    @GET("account")
    y<m_2> getAccount(@Query("account_number") String account, @Query("code") String code);
}
