package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$VerifyAuthenticationEmailRequest extends GeneratedMessageLite<Authentication$VerifyAuthenticationEmailRequest, Authentication$VerifyAuthenticationEmailRequest.VerifyAuthenticationEmailRequestBuilder> implements VerifyAuthenticationEmailRequestOrBuilder {
    private static final Authentication$VerifyAuthenticationEmailRequest DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$VerifyAuthenticationEmailRequest> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private String token_ = "";

    static {
        Authentication$VerifyAuthenticationEmailRequest defaultInstance = new Authentication$VerifyAuthenticationEmailRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$VerifyAuthenticationEmailRequest.class, defaultInstance);
    }

    private Authentication$VerifyAuthenticationEmailRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$VerifyAuthenticationEmailRequest();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$VerifyAuthenticationEmailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$VerifyAuthenticationEmailRequest.class) {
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

    public static Parser<Authentication$VerifyAuthenticationEmailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailRequestBuilder extends GeneratedMessageLite.Builder<Authentication$VerifyAuthenticationEmailRequest, VerifyAuthenticationEmailRequestBuilder> implements VerifyAuthenticationEmailRequestOrBuilder {
        private VerifyAuthenticationEmailRequestBuilder() {
            super(Authentication$VerifyAuthenticationEmailRequest.DEFAULT_INSTANCE);
        }
    }
}
