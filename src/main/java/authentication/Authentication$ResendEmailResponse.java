package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$ResendEmailResponse extends GeneratedMessageLite<Authentication$ResendEmailResponse, ResendEmailResponseBuilder> implements AuthenticationExtraOrBuilderM {
    private static final Authentication$ResendEmailResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$ResendEmailResponse> PARSER;

    public static final class ResendEmailResponseBuilder extends GeneratedMessageLite.Builder<Authentication$ResendEmailResponse, ResendEmailResponseBuilder> implements AuthenticationExtraOrBuilderM {
        private ResendEmailResponseBuilder() {
            super(Authentication$ResendEmailResponse.DEFAULT_INSTANCE);
        }
    }

    private Authentication$ResendEmailResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$ResendEmailResponse();
            case NEW_BUILDER:
                return new ResendEmailResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$ResendEmailResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$ResendEmailResponse.class) {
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
        Authentication$ResendEmailResponse authentication$ResendEmailResponse = new Authentication$ResendEmailResponse();
        DEFAULT_INSTANCE = authentication$ResendEmailResponse;
        GeneratedMessageLite.registerDefaultInstance(Authentication$ResendEmailResponse.class, authentication$ResendEmailResponse);
    }

    public static Parser<Authentication$ResendEmailResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
