package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$VerifyAuthenticationEmailResponse extends GeneratedMessageLite<Authentication$VerifyAuthenticationEmailResponse, Authentication$VerifyAuthenticationEmailResponse.VerifyAuthenticationEmailResponseBuilder> implements VerifyAuthenticationEmailResponseOrBuilder {
    private static final Authentication$VerifyAuthenticationEmailResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$VerifyAuthenticationEmailResponse> PARSER;

    static {
        Authentication$VerifyAuthenticationEmailResponse defaultInstance = new Authentication$VerifyAuthenticationEmailResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$VerifyAuthenticationEmailResponse.class, defaultInstance);
    }

    private Authentication$VerifyAuthenticationEmailResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$VerifyAuthenticationEmailResponse();
            case NEW_BUILDER:
                return new VerifyAuthenticationEmailResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$VerifyAuthenticationEmailResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$VerifyAuthenticationEmailResponse.class) {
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

    public static Parser<Authentication$VerifyAuthenticationEmailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class VerifyAuthenticationEmailResponseBuilder extends GeneratedMessageLite.Builder<Authentication$VerifyAuthenticationEmailResponse, VerifyAuthenticationEmailResponseBuilder> implements VerifyAuthenticationEmailResponseOrBuilder {
        private VerifyAuthenticationEmailResponseBuilder() {
            super(Authentication$VerifyAuthenticationEmailResponse.DEFAULT_INSTANCE);
        }
    }
}
