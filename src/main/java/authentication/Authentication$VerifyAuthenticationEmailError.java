package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$VerifyAuthenticationEmailError extends GeneratedMessageLite<Authentication$VerifyAuthenticationEmailError, Authentication$VerifyAuthenticationEmailError.VerifyAuthenticationEmailErrorBuilder> implements VerifyAuthenticationEmailErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Authentication$VerifyAuthenticationEmailError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Authentication$VerifyAuthenticationEmailError> PARSER;
    private int code_;
    private String message_ = "";

    static {
        Authentication$VerifyAuthenticationEmailError defaultInstance = new Authentication$VerifyAuthenticationEmailError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$VerifyAuthenticationEmailError.class, defaultInstance);
    }

    private Authentication$VerifyAuthenticationEmailError() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$VerifyAuthenticationEmailError();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$VerifyAuthenticationEmailError> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$VerifyAuthenticationEmailError.class) {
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

    public static Parser<Authentication$VerifyAuthenticationEmailError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailErrorBuilder extends GeneratedMessageLite.Builder<Authentication$VerifyAuthenticationEmailError, VerifyAuthenticationEmailErrorBuilder> implements VerifyAuthenticationEmailErrorOrBuilder {
        private VerifyAuthenticationEmailErrorBuilder() {
            super(Authentication$VerifyAuthenticationEmailError.DEFAULT_INSTANCE);
        }
    }
}
