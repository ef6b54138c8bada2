package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.obrenia.auth.model.Oauth;

/**
 * Outer class of the auth messages; every message is a nested class, named Authentication.X by callers.
 */
public final class Authentication {
    private Authentication() {
    }

public static final class ConnectFacebookError extends GeneratedMessageLite<ConnectFacebookError, ConnectFacebookError.ConnectFacebookErrorBuilder> implements ConnectFacebookErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final ConnectFacebookError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<ConnectFacebookError> PARSER;
    private int code_;
    private String message_ = "";

    public static final class ConnectFacebookErrorBuilder extends GeneratedMessageLite.Builder<ConnectFacebookError, ConnectFacebookError.ConnectFacebookErrorBuilder> implements ConnectFacebookErrorOrBuilder {
        private ConnectFacebookErrorBuilder() {
            super(ConnectFacebookError.DEFAULT_INSTANCE);
        }
    }

    private ConnectFacebookError() {
    }

    public static Parser<ConnectFacebookError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectFacebookError();
            case NEW_BUILDER:
                return new ConnectFacebookErrorBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"code_", "message_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ConnectFacebookError> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectFacebookError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ConnectFacebookError defaultInstance = new ConnectFacebookError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectFacebookError.class, defaultInstance);
    }
}

public static final class ConnectFacebookRequest extends GeneratedMessageLite<ConnectFacebookRequest, ConnectFacebookRequest.ConnectFacebookRequestBuilder> implements ConnectFacebookRequestOrBuilder {
    private static final ConnectFacebookRequest DEFAULT_INSTANCE;
    private static volatile Parser<ConnectFacebookRequest> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    public static final class ConnectFacebookRequestBuilder extends GeneratedMessageLite.Builder<ConnectFacebookRequest, ConnectFacebookRequest.ConnectFacebookRequestBuilder> implements ConnectFacebookRequestOrBuilder {
        private ConnectFacebookRequestBuilder() {
            super(ConnectFacebookRequest.DEFAULT_INSTANCE);
        }
    }

    private ConnectFacebookRequest() {
    }

    public static Parser<ConnectFacebookRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ConnectFacebookRequest();
            case NEW_BUILDER:
                return new ConnectFacebookRequestBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ConnectFacebookRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ConnectFacebookRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ConnectFacebookRequest defaultInstance = new ConnectFacebookRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConnectFacebookRequest.class, defaultInstance);
    }
}

public static final class CountryCode extends GeneratedMessageLite<CountryCode, CountryCode.CountryCodeBuilder> implements CountryCodeOrBuilder {
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private static final CountryCode DEFAULT_INSTANCE;
    private static volatile Parser<CountryCode> PARSER;
    private String countryCode_ = "";

    public static final class CountryCodeBuilder extends GeneratedMessageLite.Builder<CountryCode, CountryCode.CountryCodeBuilder> implements CountryCodeOrBuilder {
        private CountryCodeBuilder() {
            super(CountryCode.DEFAULT_INSTANCE);
        }
    }

    private CountryCode() {
    }

    public static Parser<CountryCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CountryCode();
            case NEW_BUILDER:
                return new CountryCodeBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"countryCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<CountryCode> parser = PARSER;
                if (parser == null) {
                    synchronized (CountryCode.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CountryCode defaultInstance = new CountryCode();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CountryCode.class, defaultInstance);
    }
}

public static final class LegacyTokensResponse extends GeneratedMessageLite<LegacyTokensResponse, LegacyTokensResponse.LegacyTokensResponseBuilder> implements LegacyTokensResponseOrBuilder {
    private static final LegacyTokensResponse DEFAULT_INSTANCE;
    private static volatile Parser<LegacyTokensResponse> PARSER;
    public static final int X_AUTH_TOKEN_FIELD_NUMBER = 1;
    private String xAuthToken_ = "";

    public static final class LegacyTokensResponseBuilder extends GeneratedMessageLite.Builder<LegacyTokensResponse, LegacyTokensResponse.LegacyTokensResponseBuilder> implements LegacyTokensResponseOrBuilder {
        private LegacyTokensResponseBuilder() {
            super(LegacyTokensResponse.DEFAULT_INSTANCE);
        }
    }

    private LegacyTokensResponse() {
    }

    public static Parser<LegacyTokensResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LegacyTokensResponse();
            case NEW_BUILDER:
                return new LegacyTokensResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"xAuthToken_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<LegacyTokensResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LegacyTokensResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LegacyTokensResponse defaultInstance = new LegacyTokensResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LegacyTokensResponse.class, defaultInstance);
    }
}

public static final class LogInError extends GeneratedMessageLite<LogInError, LogInError.LogInErrorBuilder> implements LogInErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final LogInError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<LogInError> PARSER;
    public static final int UNCONFIRMED_USER_FIELD_NUMBER = 3;
    private int code_;
    private Object errorTypes_;
    private int errorTypesCase_ = 0;
    private String message_ = "";

    public interface ErrorType extends MessageLiteOrBuilder {
    }

    public enum ErrorCode implements Internal.EnumLite {
        UNKNOWN(0),
        PERFORMED_BY_UNAUTHORIZED_APP(1),
        UNAVAILABLE_SCOPE_REQUESTED(2),
        INVALID_EMAIL_AUTHENTICATION(3),
        INVALID_PHONE_AUTHENTICATION(4),
        INVALID_FACEBOOK_AUTHENTICATION(5),
        INVALID_USERNAME_AUTHENTICATION(6),
        UNCONFIRMED_USER(7),
        FB_CONNECTION_FAILURE(8),
        UNKNOWN_PHONE_NUMBER(9),
        FIREBASE_AUTH_ERROR(10),
        INVALID_QUICK_MAIL_VERIFICATION_TOKEN(11),
        UNKNOWN_FACEBOOK_ID(12),
        RECAPTCHA_VERIFICATION_FAILED(13),
        APPLE_AUTH_ERROR(14),
        UNRECOGNIZED(-1);
        
        public static final int APPLE_AUTH_ERROR_VALUE = 14;
        public static final int FB_CONNECTION_FAILURE_VALUE = 8;
        public static final int FIREBASE_AUTH_ERROR_VALUE = 10;
        public static final int INVALID_EMAIL_AUTHENTICATION_VALUE = 3;
        public static final int INVALID_FACEBOOK_AUTHENTICATION_VALUE = 5;
        public static final int INVALID_PHONE_AUTHENTICATION_VALUE = 4;
        public static final int INVALID_QUICK_MAIL_VERIFICATION_TOKEN_VALUE = 11;
        public static final int INVALID_USERNAME_AUTHENTICATION_VALUE = 6;
        public static final int PERFORMED_BY_UNAUTHORIZED_APP_VALUE = 1;
        public static final int RECAPTCHA_VERIFICATION_FAILED_VALUE = 13;
        public static final int UNAVAILABLE_SCOPE_REQUESTED_VALUE = 2;
        public static final int UNCONFIRMED_USER_VALUE = 7;
        public static final int UNKNOWN_FACEBOOK_ID_VALUE = 12;
        public static final int UNKNOWN_PHONE_NUMBER_VALUE = 9;
        public static final int UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<ErrorCode> internalValueMap = new Internal.EnumLiteMap<ErrorCode>() {
            @Override
            public ErrorCode findValueByNumber(int number) {
                return ErrorCode.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return PERFORMED_BY_UNAUTHORIZED_APP;
                case 2:
                    return UNAVAILABLE_SCOPE_REQUESTED;
                case 3:
                    return INVALID_EMAIL_AUTHENTICATION;
                case 4:
                    return INVALID_PHONE_AUTHENTICATION;
                case 5:
                    return INVALID_FACEBOOK_AUTHENTICATION;
                case 6:
                    return INVALID_USERNAME_AUTHENTICATION;
                case 7:
                    return UNCONFIRMED_USER;
                case 8:
                    return FB_CONNECTION_FAILURE;
                case 9:
                    return UNKNOWN_PHONE_NUMBER;
                case 10:
                    return FIREBASE_AUTH_ERROR;
                case 11:
                    return INVALID_QUICK_MAIL_VERIFICATION_TOKEN;
                case 12:
                    return UNKNOWN_FACEBOOK_ID;
                case 13:
                    return RECAPTCHA_VERIFICATION_FAILED;
                case 14:
                    return APPLE_AUTH_ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrorCode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ErrorCodeVerifier.INSTANCE;
        }

        private static final class ErrorCodeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ErrorCodeVerifier();

            @Override
            public boolean isInRange(int number) {
                return ErrorCode.forNumber(number) != null;
            }
        }

        private ErrorCode(int value) {
            this.value = value;
        }
    }

    private LogInError() {
    }

    public ErrorCode getErrorCode() {
        ErrorCode result = ErrorCode.forNumber(this.code_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }

    public String getMessage() {
        return this.message_;
    }

    public static Parser<LogInError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public ErrrorUnconfirmedUser getUnconfirmedUser() {
        if (this.errorTypesCase_ == 3) {
            return (ErrrorUnconfirmedUser) this.errorTypes_;
        }
        return ErrrorUnconfirmedUser.getDefaultInstance();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogInError();
            case NEW_BUILDER:
                return new LogInErrorBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"errorTypes_", "errorTypesCase_", "code_", "message_", ErrrorUnconfirmedUser.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003<\u0000", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<LogInError> parser = PARSER;
                if (parser == null) {
                    synchronized (LogInError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class LogInErrorBuilder extends GeneratedMessageLite.Builder<LogInError, LogInError.LogInErrorBuilder> implements LogInErrorOrBuilder {
        private LogInErrorBuilder() {
            super(LogInError.DEFAULT_INSTANCE);
        }
    }

    static {
        LogInError defaultInstance = new LogInError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogInError.class, defaultInstance);
    }

    public static final class ErrrorUnconfirmedUser extends GeneratedMessageLite<ErrrorUnconfirmedUser, ErrrorUnconfirmedUser.ErrrorUnconfirmedUserBuilder> implements ErrorType {
        private static final ErrrorUnconfirmedUser DEFAULT_INSTANCE;
        private static volatile Parser<ErrrorUnconfirmedUser> PARSER = null;
        public static final int QUICK_MAIL_VERIFICATION_TOKEN_FIELD_NUMBER = 2;
        private String quickMailVerificationToken_ = "";

        public static final class ErrrorUnconfirmedUserBuilder extends GeneratedMessageLite.Builder<ErrrorUnconfirmedUser, ErrrorUnconfirmedUser.ErrrorUnconfirmedUserBuilder> implements ErrorType {
            private ErrrorUnconfirmedUserBuilder() {
                super(ErrrorUnconfirmedUser.DEFAULT_INSTANCE);
            }
        }

        private ErrrorUnconfirmedUser() {
        }

        public String getQuickMailVerificationToken() {
            return this.quickMailVerificationToken_;
        }

        public static Parser<ErrrorUnconfirmedUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static ErrrorUnconfirmedUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ErrrorUnconfirmedUser();
                case NEW_BUILDER:
                    return new ErrrorUnconfirmedUserBuilder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"quickMailVerificationToken_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ErrrorUnconfirmedUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (ErrrorUnconfirmedUser.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ErrrorUnconfirmedUser defaultInstance = new ErrrorUnconfirmedUser();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ErrrorUnconfirmedUser.class, defaultInstance);
        }
    }
}

public static final class LogInRequest extends GeneratedMessageLite<LogInRequest, LogInRequest.Builder> implements LogInRequestOrBuilder {
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private static final LogInRequest DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FACEBOOK_FIELD_NUMBER = 5;
    public static final int FIREBASE_AUTH_FIELD_NUMBER = 7;
    private static volatile Parser<LogInRequest> PARSER;
    public static final int PHONE_FIELD_NUMBER = 4;
    public static final int QUICK_MAIL_VERIFICATION_FIELD_NUMBER = 8;
    public static final int RECAPTCHA_FIELD_NUMBER = 9;
    public static final int SCOPES_FIELD_NUMBER = 2;
    public static final int SIGN_IN_WITH_APPLE_FIELD_NUMBER = 10;
    public static final int USERNAME_FIELD_NUMBER = 6;
    private String clientId_ = "";
    private Internal.ProtobufList<String> scopes_ = GeneratedMessageLite.emptyProtobufList();
    // Field number of the login method currently held in method_, 0 when none is set.
    private int methodCase_ = 0;
    private Object method_;
    private ReCaptchaToken recaptcha_;

    public interface AppleSignInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class AppleSignInData extends GeneratedMessageLite<AppleSignInData, AppleSignInData.Builder> implements AppleSignInDataOrBuilder {
        private static final AppleSignInData DEFAULT_INSTANCE;
        public static final int ID_TOKEN_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 3;
        private static volatile Parser<AppleSignInData> PARSER;
        public static final int RAW_NONCE_FIELD_NUMBER = 2;
        private String idToken_ = "";
        private String rawNonce_ = "";
        private String name_ = "";

        private AppleSignInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AppleSignInData, Builder> implements AppleSignInDataOrBuilder {
            private Builder() {
                super(AppleSignInData.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppleSignInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", new Object[]{"idToken_", "rawNonce_", "name_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.AppleSignInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppleSignInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            AppleSignInData defaultInstance = new AppleSignInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AppleSignInData.class, defaultInstance);
        }

        public static Parser<AppleSignInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FacebookLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class FacebookLogInData extends GeneratedMessageLite<FacebookLogInData, FacebookLogInData.Builder> implements FacebookLogInDataOrBuilder {
        private static final FacebookLogInData DEFAULT_INSTANCE;
        public static final int FACEBOOK_TOKEN_FIELD_NUMBER = 1;
        private static volatile Parser<FacebookLogInData> PARSER;
        private String facebookToken_ = "";

        private FacebookLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FacebookLogInData, Builder> implements FacebookLogInDataOrBuilder {
            private Builder() {
                super(FacebookLogInData.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FacebookLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"facebookToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.FacebookLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (FacebookLogInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            FacebookLogInData defaultInstance = new FacebookLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FacebookLogInData.class, defaultInstance);
        }

        public static Parser<FacebookLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FirebaseAuthLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class FirebaseAuthLogInData extends GeneratedMessageLite<FirebaseAuthLogInData, FirebaseAuthLogInData.Builder> implements FirebaseAuthLogInDataOrBuilder {
        private static final FirebaseAuthLogInData DEFAULT_INSTANCE;
        public static final int FIREBASE_TOKEN_FIELD_NUMBER = 2;
        public static final int OBSOLETE_PHONE_NUMBER_FIELD_NUMBER = 1;
        private static volatile Parser<FirebaseAuthLogInData> PARSER;
        private String firebaseToken_ = "";
        private String oBSOLETEPhoneNumber_ = "";

        private FirebaseAuthLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FirebaseAuthLogInData, Builder> implements FirebaseAuthLogInDataOrBuilder {
            private Builder() {
                super(FirebaseAuthLogInData.DEFAULT_INSTANCE);
            }

            public Builder setFirebaseToken(String value) {
                copyOnWrite();
                instance.setFirebaseToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FirebaseAuthLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"oBSOLETEPhoneNumber_", "firebaseToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.FirebaseAuthLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (FirebaseAuthLogInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            FirebaseAuthLogInData defaultInstance = new FirebaseAuthLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FirebaseAuthLogInData.class, defaultInstance);
        }

        private void setFirebaseToken(String value) {
            value.getClass();
            this.firebaseToken_ = value;
        }

        public static Parser<FirebaseAuthLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface PhoneLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class PhoneLogInData extends GeneratedMessageLite<PhoneLogInData, PhoneLogInData.Builder> implements PhoneLogInDataOrBuilder {
        private static final PhoneLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 2;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private static volatile Parser<PhoneLogInData> PARSER;
        private String phoneNumber_ = "";
        private String password_ = "";

        private PhoneLogInData() {
        }

        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        public String getPassword() {
            return this.password_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneLogInData, Builder> implements PhoneLogInDataOrBuilder {
            private Builder() {
                super(PhoneLogInData.DEFAULT_INSTANCE);
            }

            public String getPhoneNumber() {
                return instance.getPhoneNumber();
            }

            public String getPassword() {
                return instance.getPassword();
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PhoneLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"phoneNumber_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.PhoneLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneLogInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            PhoneLogInData defaultInstance = new PhoneLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PhoneLogInData.class, defaultInstance);
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        public static Parser<PhoneLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface UsernameLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class UsernameLogInData extends GeneratedMessageLite<UsernameLogInData, UsernameLogInData.Builder> implements UsernameLogInDataOrBuilder {
        private static final UsernameLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 3;
        private static volatile Parser<UsernameLogInData> PARSER;
        public static final int USERNAME_FIELD_NUMBER = 2;
        private String username_ = "";
        private String password_ = "";

        private UsernameLogInData() {
        }

        public String getUsername() {
            return this.username_;
        }

        public String getPassword() {
            return this.password_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UsernameLogInData, Builder> implements UsernameLogInDataOrBuilder {
            private Builder() {
                super(UsernameLogInData.DEFAULT_INSTANCE);
            }

            public String getUsername() {
                return instance.getUsername();
            }

            public String getPassword() {
                return instance.getPassword();
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }

            public Builder setUsername(String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UsernameLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208\u0003\u0208", new Object[]{"username_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.UsernameLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (UsernameLogInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            UsernameLogInData defaultInstance = new UsernameLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(UsernameLogInData.class, defaultInstance);
        }

        private void setUsername(String value) {
            value.getClass();
            this.username_ = value;
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        public static Parser<UsernameLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface EmailLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class EmailLogInData extends GeneratedMessageLite<EmailLogInData, EmailLogInData.Builder> implements EmailLogInDataOrBuilder {
        public static final int EMAIL_FIELD_NUMBER = 1;
        private static final EmailLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 2;
        private static volatile Parser<EmailLogInData> PARSER;
        private String email_ = "";
        private String password_ = "";

        private EmailLogInData() {
        }

        public String getPassword() {
            return this.password_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EmailLogInData, Builder> implements EmailLogInDataOrBuilder {
            private Builder() {
                super(EmailLogInData.DEFAULT_INSTANCE);
            }

            public String getEmail() {
                return instance.getEmail();
            }

            public String getPassword() {
                return instance.getPassword();
            }

            public Builder setEmail(String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmailLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", new Object[]{"email_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.EmailLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmailLogInData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            EmailLogInData defaultInstance = new EmailLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(EmailLogInData.class, defaultInstance);
        }

        public String getEmail() {
            return this.email_;
        }

        private void setEmail(String value) {
            value.getClass();
            this.email_ = value;
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        public static EmailLogInData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmailLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    private void setEmail(EmailLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 3;
    }

    private void setPhone(PhoneLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 4;
    }

    private void setUsername(UsernameLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 6;
    }

    private void setFirebaseAuth(FirebaseAuthLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 7;
    }

    private void setQuickMailVerification(QuickMailVerificationData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 8;
    }

    private void addAllScopes(Iterable<String> values) {
        ensureScopesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.scopes_);
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    public String getClientId() {
        return this.clientId_;
    }

    private void ensureScopesIsMutable() {
        if (!this.scopes_.isModifiable()) {
            this.scopes_ = GeneratedMessageLite.mutableCopy(this.scopes_);
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private LogInRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogInRequest, Builder> implements LogInRequestOrBuilder {
        private Builder() {
            super(LogInRequest.DEFAULT_INSTANCE);
        }

        public String getClientId() {
            return instance.getClientId();
        }

        public QuickMailVerificationData getQuickMailVerification() {
            return instance.getQuickMailVerification();
        }

        public Builder setQuickMailVerification(QuickMailVerificationData value) {
            copyOnWrite();
            instance.setQuickMailVerification(value);
            return this;
        }

        public Builder setEmail(EmailLogInData value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public Builder setFirebaseAuthLogInData(FirebaseAuthLogInData value) {
            copyOnWrite();
            instance.setFirebaseAuth(value);
            return this;
        }

        public Builder setPhone(PhoneLogInData value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        public Builder setQuickMailVerification(QuickMailVerificationData.Builder builderForValue) {
            copyOnWrite();
            instance.setQuickMailVerification(builderForValue.build());
            return this;
        }

        public Builder setUsername(UsernameLogInData value) {
            copyOnWrite();
            instance.setUsername(value);
            return this;
        }

        public Builder addAllScopes(Iterable<String> values) {
            copyOnWrite();
            instance.addAllScopes(values);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogInRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t\t\n<\u0000", new Object[]{"method_", "methodCase_", "clientId_", "scopes_", EmailLogInData.class, PhoneLogInData.class, FacebookLogInData.class, UsernameLogInData.class, FirebaseAuthLogInData.class, QuickMailVerificationData.class, "recaptcha_", AppleSignInData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LogInRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LogInRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public interface QuickMailVerificationDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class QuickMailVerificationData extends GeneratedMessageLite<QuickMailVerificationData, QuickMailVerificationData.Builder> implements QuickMailVerificationDataOrBuilder {
        private static final QuickMailVerificationData DEFAULT_INSTANCE;
        private static volatile Parser<QuickMailVerificationData> PARSER;
        public static final int QUICK_MAIL_VERIFICATION_TOKEN_FIELD_NUMBER = 1;
        private String quickMailVerificationToken_ = "";

        private QuickMailVerificationData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<QuickMailVerificationData, Builder> implements QuickMailVerificationDataOrBuilder {
            private Builder() {
                super(QuickMailVerificationData.DEFAULT_INSTANCE);
            }

            public String getQuickMailVerificationToken() {
                return instance.getQuickMailVerificationToken();
            }

            public Builder setQuickMailVerificationToken(String value) {
                copyOnWrite();
                instance.setQuickMailVerificationToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickMailVerificationData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"quickMailVerificationToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<LogInRequest.QuickMailVerificationData> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuickMailVerificationData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            QuickMailVerificationData defaultInstance = new QuickMailVerificationData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(QuickMailVerificationData.class, defaultInstance);
        }

        public String getQuickMailVerificationToken() {
            return this.quickMailVerificationToken_;
        }

        private void setQuickMailVerificationToken(String value) {
            value.getClass();
            this.quickMailVerificationToken_ = value;
        }

        public static QuickMailVerificationData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QuickMailVerificationData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public EmailLogInData getEmail() {
        if (this.methodCase_ == 3) {
            return (EmailLogInData) this.method_;
        }
        return EmailLogInData.getDefaultInstance();
    }

    public QuickMailVerificationData getQuickMailVerification() {
        if (this.methodCase_ == 8) {
            return (QuickMailVerificationData) this.method_;
        }
        return QuickMailVerificationData.getDefaultInstance();
    }

    static {
        LogInRequest defaultInstance = new LogInRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogInRequest.class, defaultInstance);
    }

    public static Parser<LogInRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class LogInResponse extends GeneratedMessageLite<LogInResponse, LogInResponse.LogInResponseBuilder> implements LogInResponseOrBuilder {
    private static final LogInResponse DEFAULT_INSTANCE;
    private static volatile Parser<LogInResponse> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private Oauth.TokenResponse token_;

    public static final class LogInResponseBuilder extends GeneratedMessageLite.Builder<LogInResponse, LogInResponse.LogInResponseBuilder> implements LogInResponseOrBuilder {
        private LogInResponseBuilder() {
            super(LogInResponse.DEFAULT_INSTANCE);
        }
    }

    private LogInResponse() {
    }

    public static Parser<LogInResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public Oauth.TokenResponse getToken() {
        Oauth.TokenResponse response = this.token_;
        return response == null ? Oauth.TokenResponse.getDefaultInstance() : response;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogInResponse();
            case NEW_BUILDER:
                return new LogInResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"token_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<LogInResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LogInResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        LogInResponse defaultInstance = new LogInResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogInResponse.class, defaultInstance);
    }
}

public static final class ReCaptchaToken extends GeneratedMessageLite<ReCaptchaToken, ReCaptchaToken.ReCaptchaTokenBuilder> implements ReCaptchaTokenOrBuilder {
    private static final ReCaptchaToken DEFAULT_INSTANCE;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private static volatile Parser<ReCaptchaToken> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int platform_;
    private int version_;
    private String token_ = "";

    public static final class ReCaptchaTokenBuilder extends GeneratedMessageLite.Builder<ReCaptchaToken, ReCaptchaTokenBuilder> implements ReCaptchaTokenOrBuilder {
        private ReCaptchaTokenBuilder() {
            super(ReCaptchaToken.DEFAULT_INSTANCE);
        }
    }

    private ReCaptchaToken() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ReCaptchaToken();
            case NEW_BUILDER:
                return new ReCaptchaTokenBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208\u0003\f", new Object[]{"version_", "token_", "platform_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReCaptchaToken> parser = PARSER;
                if (parser == null) {
                    synchronized (ReCaptchaToken.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ReCaptchaToken authentication$ReCaptchaToken = new ReCaptchaToken();
        DEFAULT_INSTANCE = authentication$ReCaptchaToken;
        GeneratedMessageLite.registerDefaultInstance(ReCaptchaToken.class, authentication$ReCaptchaToken);
    }

    public static Parser<ReCaptchaToken> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class RecoverPasswordRequest extends GeneratedMessageLite<RecoverPasswordRequest, RecoverPasswordRequest.RecoverPasswordRequestBuilder> implements RecoverPasswordRequestOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static final RecoverPasswordRequest DEFAULT_INSTANCE;
    private static volatile Parser<RecoverPasswordRequest> PARSER;
    private String email_ = "";

    public static final class RecoverPasswordRequestBuilder extends GeneratedMessageLite.Builder<RecoverPasswordRequest, RecoverPasswordRequestBuilder> implements RecoverPasswordRequestOrBuilder {
        private RecoverPasswordRequestBuilder() {
            super(RecoverPasswordRequest.DEFAULT_INSTANCE);
        }
    }

    private RecoverPasswordRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RecoverPasswordRequest();
            case NEW_BUILDER:
                return new RecoverPasswordRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"email_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecoverPasswordRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RecoverPasswordRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        RecoverPasswordRequest authentication$RecoverPasswordRequest = new RecoverPasswordRequest();
        DEFAULT_INSTANCE = authentication$RecoverPasswordRequest;
        GeneratedMessageLite.registerDefaultInstance(RecoverPasswordRequest.class, authentication$RecoverPasswordRequest);
    }

    public static Parser<RecoverPasswordRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class RecoverPasswordResponse extends GeneratedMessageLite<RecoverPasswordResponse, RecoverPasswordResponse.RecoverPasswordResponseBuilder> implements RecoverPasswordResponseOrBuilder {
    private static final RecoverPasswordResponse DEFAULT_INSTANCE;
    private static volatile Parser<RecoverPasswordResponse> PARSER;

    public static final class RecoverPasswordResponseBuilder extends GeneratedMessageLite.Builder<RecoverPasswordResponse, RecoverPasswordResponseBuilder> implements RecoverPasswordResponseOrBuilder {
        private RecoverPasswordResponseBuilder() {
            super(RecoverPasswordResponse.DEFAULT_INSTANCE);
        }
    }

    private RecoverPasswordResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RecoverPasswordResponse();
            case NEW_BUILDER:
                return new RecoverPasswordResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecoverPasswordResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RecoverPasswordResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        RecoverPasswordResponse authentication$RecoverPasswordResponse = new RecoverPasswordResponse();
        DEFAULT_INSTANCE = authentication$RecoverPasswordResponse;
        GeneratedMessageLite.registerDefaultInstance(RecoverPasswordResponse.class, authentication$RecoverPasswordResponse);
    }

    public static Parser<RecoverPasswordResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class ResendEmailRequest extends GeneratedMessageLite<ResendEmailRequest, ResendEmailRequest.ResendEmailRequestBuilder> implements ResendEmailRequestOrBuilder {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static final ResendEmailRequest DEFAULT_INSTANCE;
    private static volatile Parser<ResendEmailRequest> PARSER;
    private String email_ = "";

    public String getEmail() {
        return this.email_;
    }

    public static final class ResendEmailRequestBuilder extends GeneratedMessageLite.Builder<ResendEmailRequest, ResendEmailRequestBuilder> implements ResendEmailRequestOrBuilder {
        private ResendEmailRequestBuilder() {
            super(ResendEmailRequest.DEFAULT_INSTANCE);
        }

        public String getEmail() {
            return ((ResendEmailRequest) this.instance).getEmail();
        }

        public ResendEmailRequestBuilder setEmail(String str) {
            copyOnWrite();
            ((ResendEmailRequest) this.instance).setEmail(str);
            return this;
        }
    }

    private ResendEmailRequest() {
    }

    public static Parser<ResendEmailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ResendEmailRequest();
            case NEW_BUILDER:
                return new ResendEmailRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"email_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResendEmailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ResendEmailRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private void setEmail(String str) {
        str.getClass();
        this.email_ = str;
    }

    static {
        ResendEmailRequest authentication$ResendEmailRequest = new ResendEmailRequest();
        DEFAULT_INSTANCE = authentication$ResendEmailRequest;
        GeneratedMessageLite.registerDefaultInstance(ResendEmailRequest.class, authentication$ResendEmailRequest);
    }

    public static ResendEmailRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}

public static final class ResendEmailResponse extends GeneratedMessageLite<ResendEmailResponse, ResendEmailResponse.ResendEmailResponseBuilder> implements ResendEmailResponseOrBuilder {
    private static final ResendEmailResponse DEFAULT_INSTANCE;
    private static volatile Parser<ResendEmailResponse> PARSER;

    public static final class ResendEmailResponseBuilder extends GeneratedMessageLite.Builder<ResendEmailResponse, ResendEmailResponseBuilder> implements ResendEmailResponseOrBuilder {
        private ResendEmailResponseBuilder() {
            super(ResendEmailResponse.DEFAULT_INSTANCE);
        }
    }

    private ResendEmailResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new ResendEmailResponse();
            case NEW_BUILDER:
                return new ResendEmailResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResendEmailResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ResendEmailResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ResendEmailResponse authentication$ResendEmailResponse = new ResendEmailResponse();
        DEFAULT_INSTANCE = authentication$ResendEmailResponse;
        GeneratedMessageLite.registerDefaultInstance(ResendEmailResponse.class, authentication$ResendEmailResponse);
    }

    public static Parser<ResendEmailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class SignUpError extends GeneratedMessageLite<SignUpError, SignUpError.SignUpErrorBuilder> implements SignUpErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final SignUpError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<SignUpError> PARSER;
    private int code_;
    private String message_ = "";

    public static final class SignUpErrorBuilder extends GeneratedMessageLite.Builder<SignUpError, SignUpErrorBuilder> implements SignUpErrorOrBuilder {
        private SignUpErrorBuilder() {
            super(SignUpError.DEFAULT_INSTANCE);
        }
    }

    private SignUpError() {
    }

    public static Parser<SignUpError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SignUpError();
            case NEW_BUILDER:
                return new SignUpErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SignUpError> parser = PARSER;
                if (parser == null) {
                    synchronized (SignUpError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum ErrorCode implements Internal.EnumLite {
        UNKNOWN(0),
        PERFORMED_BY_UNAUTHORIZED_APP(1),
        UNAVAILABLE_SCOPE_REQUESTED(2),
        VALIDATION_FAILED(3),
        FB_CONNECTION_FAILURE(4),
        FIREBASE_AUTH_ERROR(5),
        FACEBOOK_ID_ALREADY_TAKEN(6),
        FACEBOOK_EMAIL_ALREADY_TAKEN(7),
        RECAPTCHA_VERIFICATION_FAILED(8),
        UNRECOGNIZED(-1);
        
        public static final int FACEBOOK_EMAIL_ALREADY_TAKEN_VALUE = 7;
        public static final int FACEBOOK_ID_ALREADY_TAKEN_VALUE = 6;
        public static final int FB_CONNECTION_FAILURE_VALUE = 4;
        public static final int FIREBASE_AUTH_ERROR_VALUE = 5;
        public static final int PERFORMED_BY_UNAUTHORIZED_APP_VALUE = 1;
        public static final int RECAPTCHA_VERIFICATION_FAILED_VALUE = 8;
        public static final int UNAVAILABLE_SCOPE_REQUESTED_VALUE = 2;
        public static final int UNKNOWN_VALUE = 0;
        public static final int VALIDATION_FAILED_VALUE = 3;
        private static final Internal.EnumLiteMap<ErrorCode> internalValueMap = new Internal.EnumLiteMap<ErrorCode>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public ErrorCode findValueByNumber(int i) {
                return ErrorCode.forNumber(i);
            }
        };
        private final int value;

        public static ErrorCode forNumber(int i) {
            switch (i) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return PERFORMED_BY_UNAUTHORIZED_APP;
                case 2:
                    return UNAVAILABLE_SCOPE_REQUESTED;
                case 3:
                    return VALIDATION_FAILED;
                case 4:
                    return FB_CONNECTION_FAILURE;
                case 5:
                    return FIREBASE_AUTH_ERROR;
                case 6:
                    return FACEBOOK_ID_ALREADY_TAKEN;
                case 7:
                    return FACEBOOK_EMAIL_ALREADY_TAKEN;
                case 8:
                    return RECAPTCHA_VERIFICATION_FAILED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrorCode> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return ErrorCodeVerifier.INSTANCE;
        }

        private static final class ErrorCodeVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ErrorCodeVerifier();

            private ErrorCodeVerifier() {
            }

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int i) {
                return ErrorCode.forNumber(i) != null;
            }
        }

        @Deprecated
        public static ErrorCode valueOf(int i) {
            return forNumber(i);
        }

        @Override // com.google.protobuf.Internal.EnumLite
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        ErrorCode(int i) {
            this.value = i;
        }
    }

    public ErrorCode getErrorCode() {
        ErrorCode forNumber = ErrorCode.forNumber(this.code_);
        return forNumber == null ? ErrorCode.UNRECOGNIZED : forNumber;
    }

    public String getMessage() {
        return this.message_;
    }

    static {
        SignUpError authentication$SignUpError = new SignUpError();
        DEFAULT_INSTANCE = authentication$SignUpError;
        GeneratedMessageLite.registerDefaultInstance(SignUpError.class, authentication$SignUpError);
    }
}

public static final class SignUpRequest extends
    GeneratedMessageLite<SignUpRequest, SignUpRequest.SignUpRequestBuilder> implements
    SignUpRequestOrBuilder {
  private SignUpRequest() {
    methodCase_ = 0;
    clientId_ = "";
    scopes_ = GeneratedMessageLite.emptyProtobufList();
  }
  private int methodCase_ = 0;
  private Object method_;

  public static final int CLIENT_ID_FIELD_NUMBER = 1;
  private String clientId_;
  /**
   * <code>string client_id = 1;</code>
   * @param value The clientId to set.
   */
  private void setClientId(
      String value) {
    value.getClass();
  clientId_ = value;
  }
  public String getClientId() {
    return clientId_;
  }
  public static final int SCOPES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> scopes_;
  private void ensureScopesIsMutable() {
    if (!scopes_.isModifiable()) {
      scopes_ = GeneratedMessageLite.mutableCopy(scopes_);
     }
  }
  /**
   * <code>repeated string scopes = 2;</code>
   * @param values The scopes to add.
   */
  private void addAllScopes(
      Iterable<String> values) {
    ensureScopesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, scopes_);
  }

  public static final int EMAIL_FIELD_NUMBER = 3;
  public EmailSignUpData getEmail() {
    if (methodCase_ == 3) {
       return (EmailSignUpData) method_;
    }
    return EmailSignUpData.getDefaultInstance();
  }
  private void setEmail(EmailSignUpData value) {
    value.getClass();
  method_ = value;
    methodCase_ = 3;
  }


  public PhoneSignUpData getPhone() {
    return methodCase_ == 4 ? (PhoneSignUpData) method_ : PhoneSignUpData.getDefaultInstance();
  }
  public static final int PHONE_FIELD_NUMBER = 4;
  private void setPhone(PhoneSignUpData value) {
    value.getClass();
  method_ = value;
    methodCase_ = 4;
  }


  public static final int FACEBOOK_FIELD_NUMBER = 5;


  public static final int FIREBASE_FIELD_NUMBER = 6;


  public static final int RECAPTCHA_FIELD_NUMBER = 7;
  private ReCaptchaToken recaptcha_;


  public static SignUpRequestBuilder newBuilder() {
    return (SignUpRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static final class SignUpRequestBuilder extends
          GeneratedMessageLite.Builder<
          SignUpRequest, SignUpRequestBuilder> implements
      SignUpRequestOrBuilder {
    // Construct using SignUpRequest.newBuilder()
    private SignUpRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }

    public String getClientId() {
      return ((SignUpRequest) this.instance).getClientId();
    }

    public EmailSignUpData getEmail() {
      return ((SignUpRequest) this.instance).getEmail();
    }

    public PhoneSignUpData getPhone() {
      return ((SignUpRequest) this.instance).getPhone();
    }


    public SignUpRequestBuilder setEmail(EmailSignUpData value) {
      copyOnWrite();
      ((SignUpRequest) this.instance).setEmail(value);
      return this;
    }

    public SignUpRequestBuilder setPhone(PhoneSignUpData value) {
      copyOnWrite();
      ((SignUpRequest) this.instance).setPhone(value);
      return this;
    }
    /**
     * <code>repeated string scopes = 2;</code>
     * @param values The scopes to add.
     */

    public SignUpRequestBuilder addAllScopes(
        Iterable<String> values) {
      copyOnWrite();
      ((SignUpRequest) this.instance).addAllScopes(values);
      return this;
    }
    /**
     * <code>string client_id = 1;</code>
     * @param value The clientId to set.
     */

    public SignUpRequestBuilder setClientId(String value) {
      copyOnWrite();
      ((SignUpRequest) this.instance).setClientId(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignUpRequest();
      }
      case NEW_BUILDER: {
        return new SignUpRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "method_",
            "methodCase_",
            "clientId_",
            "scopes_",
            EmailSignUpData.class,
            PhoneSignUpData.class,
            FacebookSignUpData.class,
            FirebaseSignUpData.class,
            "recaptcha_",
          };
          String info =
              "\u0000\u0007\u0001\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002\u021a\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SignUpRequest> parser =
         PARSER;
        if (parser == null) {
          synchronized (SignUpRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      SignUpRequest>(
                          DEFAULT_INSTANCE);
               PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SignUpRequest DEFAULT_INSTANCE;
  static {
    SignUpRequest defaultInstance = new SignUpRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SignUpRequest.class, defaultInstance);
  }

  private static volatile Parser<SignUpRequest> PARSER;


public static Parser<SignUpRequest> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}


  public static final class FacebookSignUpData extends
          GeneratedMessageLite<
              FacebookSignUpData, FacebookSignUpData.FacebookSignUpDataBuilder> implements
      FacebookSignUpDataOrBuilder {
    private FacebookSignUpData() {
      facebookToken_ = "";
    }
    public static final int FACEBOOK_TOKEN_FIELD_NUMBER = 1;
    private String facebookToken_;

    public static final class FacebookSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            FacebookSignUpData, FacebookSignUpDataBuilder> implements
        FacebookSignUpDataOrBuilder {
      private FacebookSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FacebookSignUpData();
        }
        case NEW_BUILDER: {
          return new FacebookSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "facebookToken_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FacebookSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (FacebookSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        FacebookSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final FacebookSignUpData DEFAULT_INSTANCE;
    static {
      FacebookSignUpData defaultInstance = new FacebookSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FacebookSignUpData.class, defaultInstance);
    }

    private static volatile Parser<FacebookSignUpData> PARSER;


  public static Parser<FacebookSignUpData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  }

  public interface FacebookSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class FirebaseSignUpData extends
          GeneratedMessageLite<
              FirebaseSignUpData, FirebaseSignUpData.FirebaseSignUpDataBuilder> implements
      FirebaseSignUpDataOrBuilder {
    private FirebaseSignUpData() {
      firebaseToken_ = "";
    }
    public static final int FIREBASE_TOKEN_FIELD_NUMBER = 1;
    private String firebaseToken_;

    public static final int ACCOUNT_CREATION_MODE_FIELD_NUMBER = 2;
    private int accountCreationMode_;

    public static final class FirebaseSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            FirebaseSignUpData, FirebaseSignUpDataBuilder> implements
        FirebaseSignUpDataOrBuilder {
      private FirebaseSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FirebaseSignUpData();
        }
        case NEW_BUILDER: {
          return new FirebaseSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "firebaseToken_",
              "accountCreationMode_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FirebaseSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (FirebaseSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        FirebaseSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final FirebaseSignUpData DEFAULT_INSTANCE;
    static {
      FirebaseSignUpData defaultInstance = new FirebaseSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FirebaseSignUpData.class, defaultInstance);
    }

    private static volatile Parser<FirebaseSignUpData> PARSER;


  public static Parser<FirebaseSignUpData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  }

  public interface FirebaseSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class EmailSignUpData extends
          GeneratedMessageLite<
              EmailSignUpData, EmailSignUpData.EmailSignUpDataBuilder> implements
      EmailSignUpDataOrBuilder {
    private EmailSignUpData() {
      email_ = "";
      name_ = "";
      username_ = "";
      password_ = "";
    }
    public static final int EMAIL_FIELD_NUMBER = 1;
    private String email_;
    /**
     * <code>string email = 1;</code>
     * @return The email.
     */
    public String getEmail() {
      return email_;
    }
    /**
     * <code>string email = 1;</code>
     * @param value The email to set.
     */
    private void setEmail(
        String value) {
      value.getClass();
    email_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
    name_ = value;
    }

    public static final int USERNAME_FIELD_NUMBER = 3;
    private String username_;
    public String getUsername() {
      return username_;
    }
    /**
     * <code>string username = 3;</code>
     * @param value The username to set.
     */
    private void setUsername(
        String value) {
      value.getClass();
    username_ = value;
    }

    public static final int PASSWORD_FIELD_NUMBER = 4;
    private String password_;
    public String getPassword() {
      return password_;
    }
    /**
     * <code>string password = 4;</code>
     * @param value The password to set.
     */
    private void setPassword(
        String value) {
      value.getClass();
    password_ = value;
    }

    public static EmailSignUpDataBuilder newBuilder() {
      return (EmailSignUpDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class EmailSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            EmailSignUpData, EmailSignUpDataBuilder> implements
        EmailSignUpDataOrBuilder {
      // Construct using EmailSignUpData.newBuilder()
      private EmailSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public String getEmail() {
        return ((EmailSignUpData) this.instance).getEmail();
      }

      public String getName() {
        return ((EmailSignUpData) this.instance).getName();
      }

      public String getUsername() {
        return ((EmailSignUpData) this.instance).getUsername();
      }

      public String getPassword() {
        return ((EmailSignUpData) this.instance).getPassword();
      }


      /**
       * <code>string email = 1;</code>
       * @param value The email to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setEmail(
          String value) {
        copyOnWrite();
        ((EmailSignUpData) this.instance).setEmail(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setName(
          String value) {
        copyOnWrite();
        ((EmailSignUpData) this.instance).setName(value);
        return this;
      }
      /**
       * <code>string password = 4;</code>
       * @param value The password to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setPassword(
          String value) {
        copyOnWrite();
        ((EmailSignUpData) this.instance).setPassword(value);
        return this;
      }
      /**
       * <code>string username = 3;</code>
       * @param value The username to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setUsername(
          String value) {
        copyOnWrite();
        ((EmailSignUpData) this.instance).setUsername(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EmailSignUpData();
        }
        case NEW_BUILDER: {
          return new EmailSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "email_",
              "name_",
              "username_",
              "password_",
            };
            String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<EmailSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (EmailSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        EmailSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EmailSignUpData DEFAULT_INSTANCE;
    static {
      EmailSignUpData defaultInstance = new EmailSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        EmailSignUpData.class, defaultInstance);
    }

    public static EmailSignUpData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EmailSignUpData> PARSER;


  public static Parser<EmailSignUpData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  }

  public interface EmailSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class PhoneSignUpData extends
          GeneratedMessageLite<
              PhoneSignUpData, PhoneSignUpData.PhoneSignUpDataBuilder> implements
      PhoneSignUpDataOrBuilder {
    private PhoneSignUpData() {
      oBSOLETECountryCode_ = "";
      oBSOLETEPhone_ = "";
      name_ = "";
      username_ = "";
      password_ = "";
      firebaseToken_ = "";
    }
    public static final int OBSOLETE_COUNTRY_CODE_FIELD_NUMBER = 1;
    private String oBSOLETECountryCode_;

    public static final int OBSOLETE_PHONE_FIELD_NUMBER = 2;
    private String oBSOLETEPhone_;

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
    name_ = value;
    }

    public static final int USERNAME_FIELD_NUMBER = 4;
    private String username_;
    public String getUsername() {
      return username_;
    }
    /**
     * <code>string username = 4;</code>
     * @param value The username to set.
     */
    private void setUsername(
        String value) {
      value.getClass();
    username_ = value;
    }

    public static final int PASSWORD_FIELD_NUMBER = 5;
    private String password_;
    public String getPassword() {
      return password_;
    }
    /**
     * <code>string password = 5;</code>
     * @param value The password to set.
     */
    private void setPassword(
        String value) {
      value.getClass();
    password_ = value;
    }

    public static final int FIREBASE_TOKEN_FIELD_NUMBER = 6;
    private String firebaseToken_;
    public String getFirebaseToken() {
      return firebaseToken_;
    }
    /**
     * <code>string firebase_token = 6;</code>
     * @param value The firebaseToken to set.
     */
    private void setFirebaseToken(
        String value) {
      value.getClass();
    firebaseToken_ = value;
    }

    public static PhoneSignUpDataBuilder newBuilder() {
      return (PhoneSignUpDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static final class PhoneSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            PhoneSignUpData, PhoneSignUpDataBuilder> implements
        PhoneSignUpDataOrBuilder {
      // Construct using PhoneSignUpData.newBuilder()
      private PhoneSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }

      public String getName() {
        return ((PhoneSignUpData) this.instance).getName();
      }

      public String getUsername() {
        return ((PhoneSignUpData) this.instance).getUsername();
      }

      public String getPassword() {
        return ((PhoneSignUpData) this.instance).getPassword();
      }

      public String getFirebaseToken() {
        return ((PhoneSignUpData) this.instance).getFirebaseToken();
      }


      /**
       * <code>string firebase_token = 6;</code>
       * @param value The firebaseToken to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setFirebaseToken(
          String value) {
        copyOnWrite();
        ((PhoneSignUpData) this.instance).setFirebaseToken(value);
        return this;
      }
      /**
       * <code>string name = 3;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setName(
          String value) {
        copyOnWrite();
        ((PhoneSignUpData) this.instance).setName(value);
        return this;
      }
      /**
       * <code>string password = 5;</code>
       * @param value The password to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setPassword(
          String value) {
        copyOnWrite();
        ((PhoneSignUpData) this.instance).setPassword(value);
        return this;
      }
      /**
       * <code>string username = 4;</code>
       * @param value The username to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setUsername(
          String value) {
        copyOnWrite();
        ((PhoneSignUpData) this.instance).setUsername(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PhoneSignUpData();
        }
        case NEW_BUILDER: {
          return new PhoneSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "oBSOLETECountryCode_",
              "oBSOLETEPhone_",
              "name_",
              "username_",
              "password_",
              "firebaseToken_",
            };
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PhoneSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (PhoneSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PhoneSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final PhoneSignUpData DEFAULT_INSTANCE;
    public static PhoneSignUpData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
    static {
      PhoneSignUpData defaultInstance = new PhoneSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PhoneSignUpData.class, defaultInstance);
    }

    private static volatile Parser<PhoneSignUpData> PARSER;


  public static Parser<PhoneSignUpData> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  }

  public interface PhoneSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }

}

public static final class SignUpResponse extends
    GeneratedMessageLite<SignUpResponse, SignUpResponse.SignUpResponseBuilder> implements
    SignUpResponseOrBuilder {
  private SignUpResponse() {
    responseCase_ = 0;
  }
  private int responseCase_ = 0;
  private Object response_;
  public enum ResponseCase {
    TOKEN(1),
    UNCONFIRMED(2),
    RESPONSE_NOT_SET(0);
    private final int value;
    private ResponseCase(int value) {
      this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResponseCase valueOf(int value) {
      return forNumber(value);
    }

    public static ResponseCase forNumber(int value) {
      switch (value) {
        case 1: return TOKEN;
        case 2: return UNCONFIRMED;
        case 0: return RESPONSE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ResponseCase
  getResponseCase() {
    return ResponseCase.forNumber(
        responseCase_);
  }

  public static final int TOKEN_FIELD_NUMBER = 1;
  public Oauth.TokenResponse getToken() {
    if (responseCase_ == 1) {
       return (Oauth.TokenResponse) response_;
    }
    return Oauth.TokenResponse.getDefaultInstance();
  }


  public static final int UNCONFIRMED_FIELD_NUMBER = 2;
  public ConfirmationRequired getUnconfirmed() {
    if (responseCase_ == 2) {
       return (ConfirmationRequired) response_;
    }
    return SignUpResponse.ConfirmationRequired.getDefaultInstance();
  }


  public static final class SignUpResponseBuilder extends
          GeneratedMessageLite.Builder<
          SignUpResponse, SignUpResponseBuilder> implements
      SignUpResponseOrBuilder {
    private SignUpResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SignUpResponse();
      }
      case NEW_BUILDER: {
        return new SignUpResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "response_",
            "responseCase_",
            Oauth.TokenResponse.class,
            ConfirmationRequired.class,
          };
          String info =
              "\u0000\u0002\u0001\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<SignUpResponse> parser =
         PARSER;
        if (parser == null) {
          synchronized (SignUpResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      SignUpResponse>(
                          DEFAULT_INSTANCE);
               PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SignUpResponse DEFAULT_INSTANCE;
  static {
    SignUpResponse defaultInstance = new SignUpResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      SignUpResponse.class, defaultInstance);
  }

  private static volatile Parser<SignUpResponse> PARSER;


public static Parser<SignUpResponse> parser() {
  return DEFAULT_INSTANCE.getParserForType();
}


  public static final class ConfirmationRequired extends
          GeneratedMessageLite<
              ConfirmationRequired, ConfirmationRequired.ConfirmationRequiredBuilder> implements
      ConfirmationRequiredOrBuilder {
    private ConfirmationRequired() {
      message_ = "";
      quickMailVerificationToken_ = "";
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_;

    public static final int QUICK_MAIL_VERIFICATION_TOKEN_FIELD_NUMBER = 2;
    private String quickMailVerificationToken_;
    /**
     * <code>string quick_mail_verification_token = 2;</code>
     * @return The quickMailVerificationToken.
     */
    public String getQuickMailVerificationToken() {
      return quickMailVerificationToken_;
    }

    public static final class ConfirmationRequiredBuilder extends
            GeneratedMessageLite.Builder<
            ConfirmationRequired, ConfirmationRequiredBuilder> implements
        ConfirmationRequiredOrBuilder {
      private ConfirmationRequiredBuilder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ConfirmationRequired();
        }
        case NEW_BUILDER: {
          return new ConfirmationRequiredBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "message_",
              "quickMailVerificationToken_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ConfirmationRequired> parser =
           PARSER;
          if (parser == null) {
            synchronized (ConfirmationRequired.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ConfirmationRequired>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final ConfirmationRequired DEFAULT_INSTANCE;
    static {
      ConfirmationRequired defaultInstance = new ConfirmationRequired();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ConfirmationRequired.class, defaultInstance);
    }

    public static ConfirmationRequired getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ConfirmationRequired> PARSER;


  public static Parser<ConfirmationRequired> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  }

  public interface ConfirmationRequiredOrBuilder extends
      MessageLiteOrBuilder {
  }
}

public static final class TokenUpgradeError extends GeneratedMessageLite<TokenUpgradeError, TokenUpgradeError.TokenUpgradeErrorBuilder> implements TokenUpgradeErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final TokenUpgradeError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<TokenUpgradeError> PARSER;
    private int code_;
    private String message_ = "";

    static {
        TokenUpgradeError defaultInstance = new TokenUpgradeError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenUpgradeError.class, defaultInstance);
    }

    private TokenUpgradeError() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenUpgradeError();
            case NEW_BUILDER:
                return new TokenUpgradeErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<TokenUpgradeError> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenUpgradeError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<TokenUpgradeError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeErrorBuilder extends GeneratedMessageLite.Builder<TokenUpgradeError, TokenUpgradeErrorBuilder> implements TokenUpgradeErrorOrBuilder {
        private TokenUpgradeErrorBuilder() {
            super(TokenUpgradeError.DEFAULT_INSTANCE);
        }
    }
}

public static final class TokenUpgradeRequest extends GeneratedMessageLite<TokenUpgradeRequest, TokenUpgradeRequest.TokenUpgradeRequestBuilder> implements TokenUpgradeRequestOrBuilder {
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private static final TokenUpgradeRequest DEFAULT_INSTANCE;
    private static volatile Parser<TokenUpgradeRequest> PARSER;
    public static final int SCOPES_FIELD_NUMBER = 2;
    private String clientId_ = "";
    private Internal.ProtobufList<String> scopes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        TokenUpgradeRequest defaultInstance = new TokenUpgradeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenUpgradeRequest.class, defaultInstance);
    }

    private TokenUpgradeRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenUpgradeRequest();
            case NEW_BUILDER:
                return new TokenUpgradeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u021a", new Object[]{"clientId_", "scopes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<TokenUpgradeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenUpgradeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<TokenUpgradeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeRequestBuilder extends GeneratedMessageLite.Builder<TokenUpgradeRequest, TokenUpgradeRequestBuilder> implements TokenUpgradeRequestOrBuilder {
        private TokenUpgradeRequestBuilder() {
            super(TokenUpgradeRequest.DEFAULT_INSTANCE);
        }
    }
}

public static final class TokenUpgradeResponse extends GeneratedMessageLite<TokenUpgradeResponse, TokenUpgradeResponse.TokenUpgradeResponseBuilder> implements TokenUpgradeResponseOrBuilder {
    private static final TokenUpgradeResponse DEFAULT_INSTANCE;
    private static volatile Parser<TokenUpgradeResponse> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private Oauth.TokenResponse token_;

    static {
        TokenUpgradeResponse defaultInstance = new TokenUpgradeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenUpgradeResponse.class, defaultInstance);
    }

    private TokenUpgradeResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenUpgradeResponse();
            case NEW_BUILDER:
                return new TokenUpgradeResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<TokenUpgradeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenUpgradeResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<TokenUpgradeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeResponseBuilder extends GeneratedMessageLite.Builder<TokenUpgradeResponse, TokenUpgradeResponseBuilder> implements TokenUpgradeResponseOrBuilder {
        private TokenUpgradeResponseBuilder() {
            super(TokenUpgradeResponse.DEFAULT_INSTANCE);
        }
    }
}

public static final class VerifyAuthenticationEmailError extends GeneratedMessageLite<VerifyAuthenticationEmailError, VerifyAuthenticationEmailError.VerifyAuthenticationEmailErrorBuilder> implements VerifyAuthenticationEmailErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final VerifyAuthenticationEmailError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<VerifyAuthenticationEmailError> PARSER;
    private int code_;
    private String message_ = "";

    static {
        VerifyAuthenticationEmailError defaultInstance = new VerifyAuthenticationEmailError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VerifyAuthenticationEmailError.class, defaultInstance);
    }

    private VerifyAuthenticationEmailError() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyAuthenticationEmailError();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<VerifyAuthenticationEmailError> parser = PARSER;
                if (parser == null) {
                    synchronized (VerifyAuthenticationEmailError.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<VerifyAuthenticationEmailError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailErrorBuilder extends GeneratedMessageLite.Builder<VerifyAuthenticationEmailError, VerifyAuthenticationEmailErrorBuilder> implements VerifyAuthenticationEmailErrorOrBuilder {
        private VerifyAuthenticationEmailErrorBuilder() {
            super(VerifyAuthenticationEmailError.DEFAULT_INSTANCE);
        }
    }
}

public static final class VerifyAuthenticationEmailRequest extends GeneratedMessageLite<VerifyAuthenticationEmailRequest, VerifyAuthenticationEmailRequest.VerifyAuthenticationEmailRequestBuilder> implements VerifyAuthenticationEmailRequestOrBuilder {
    private static final VerifyAuthenticationEmailRequest DEFAULT_INSTANCE;
    private static volatile Parser<VerifyAuthenticationEmailRequest> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    static {
        VerifyAuthenticationEmailRequest defaultInstance = new VerifyAuthenticationEmailRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VerifyAuthenticationEmailRequest.class, defaultInstance);
    }

    private VerifyAuthenticationEmailRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyAuthenticationEmailRequest();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<VerifyAuthenticationEmailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (VerifyAuthenticationEmailRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<VerifyAuthenticationEmailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailRequestBuilder extends GeneratedMessageLite.Builder<VerifyAuthenticationEmailRequest, VerifyAuthenticationEmailRequestBuilder> implements VerifyAuthenticationEmailRequestOrBuilder {
        private VerifyAuthenticationEmailRequestBuilder() {
            super(VerifyAuthenticationEmailRequest.DEFAULT_INSTANCE);
        }
    }
}

public static final class VerifyAuthenticationEmailResponse extends GeneratedMessageLite<VerifyAuthenticationEmailResponse, VerifyAuthenticationEmailResponse.VerifyAuthenticationEmailResponseBuilder> implements VerifyAuthenticationEmailResponseOrBuilder {
    private static final VerifyAuthenticationEmailResponse DEFAULT_INSTANCE;
    private static volatile Parser<VerifyAuthenticationEmailResponse> PARSER;

    static {
        VerifyAuthenticationEmailResponse defaultInstance = new VerifyAuthenticationEmailResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VerifyAuthenticationEmailResponse.class, defaultInstance);
    }

    private VerifyAuthenticationEmailResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyAuthenticationEmailResponse();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<VerifyAuthenticationEmailResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (VerifyAuthenticationEmailResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<VerifyAuthenticationEmailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailResponseBuilder extends GeneratedMessageLite.Builder<VerifyAuthenticationEmailResponse, VerifyAuthenticationEmailResponseBuilder> implements VerifyAuthenticationEmailResponseOrBuilder {
        private VerifyAuthenticationEmailResponseBuilder() {
            super(VerifyAuthenticationEmailResponse.DEFAULT_INSTANCE);
        }
    }
}

}
