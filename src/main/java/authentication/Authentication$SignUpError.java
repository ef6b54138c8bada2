package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class Authentication$SignUpError extends GeneratedMessageLite<Authentication$SignUpError, SignUpErrorBuilder> implements AuthenticationExtraOrBuilderN {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Authentication$SignUpError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Authentication$SignUpError> PARSER;
    private int code_;
    private String message_ = "";

    public static final class SignUpErrorBuilder extends GeneratedMessageLite.Builder<Authentication$SignUpError, SignUpErrorBuilder> implements AuthenticationExtraOrBuilderN {
        private SignUpErrorBuilder() {
            super(Authentication$SignUpError.DEFAULT_INSTANCE);
        }
    }

    private Authentication$SignUpError() {
    }

    public static Parser<Authentication$SignUpError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$SignUpError();
            case NEW_BUILDER:
                return new SignUpErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$SignUpError> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$SignUpError.class) {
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

    public ErrorCode getCode() {
        ErrorCode forNumber = ErrorCode.forNumber(this.code_);
        return forNumber == null ? ErrorCode.UNRECOGNIZED : forNumber;
    }

    public String getMessage() {
        return this.message_;
    }

    static {
        Authentication$SignUpError authentication$SignUpError = new Authentication$SignUpError();
        DEFAULT_INSTANCE = authentication$SignUpError;
        GeneratedMessageLite.registerDefaultInstance(Authentication$SignUpError.class, authentication$SignUpError);
    }
}
