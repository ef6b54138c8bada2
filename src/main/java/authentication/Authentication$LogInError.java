package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Authentication$LogInError extends GeneratedMessageLite<Authentication$LogInError, Authentication$LogInError.LogInErrorBuilder> implements AuthenticationExtraOrBuilderF {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Authentication$LogInError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Authentication$LogInError> PARSER;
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

    private Authentication$LogInError() {
    }

    public ErrorCode getCode() {
        ErrorCode result = ErrorCode.forNumber(this.code_);
        return result == null ? ErrorCode.UNRECOGNIZED : result;
    }

    public String getMessage() {
        return this.message_;
    }

    public static Parser<Authentication$LogInError> parser() {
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
                return new Authentication$LogInError();
            case NEW_BUILDER:
                return new LogInErrorBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"errorTypes_", "errorTypesCase_", "code_", "message_", ErrrorUnconfirmedUser.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$LogInError> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$LogInError.class) {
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

    public static final class LogInErrorBuilder extends GeneratedMessageLite.Builder<Authentication$LogInError, Authentication$LogInError.LogInErrorBuilder> implements AuthenticationExtraOrBuilderF {
        private LogInErrorBuilder() {
            super(Authentication$LogInError.DEFAULT_INSTANCE);
        }
    }

    static {
        Authentication$LogInError defaultInstance = new Authentication$LogInError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$LogInError.class, defaultInstance);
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
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
