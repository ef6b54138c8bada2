package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$RecoverPasswordResponse extends GeneratedMessageLite<Authentication$RecoverPasswordResponse, RecoverPasswordResponseBuilder> implements AuthenticationExtraOrBuilderK {
    private static final Authentication$RecoverPasswordResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$RecoverPasswordResponse> PARSER;

    public static final class RecoverPasswordResponseBuilder extends GeneratedMessageLite.Builder<Authentication$RecoverPasswordResponse, RecoverPasswordResponseBuilder> implements AuthenticationExtraOrBuilderK {
        private RecoverPasswordResponseBuilder() {
            super(Authentication$RecoverPasswordResponse.DEFAULT_INSTANCE);
        }
    }

    private Authentication$RecoverPasswordResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$RecoverPasswordResponse();
            case NEW_BUILDER:
                return new RecoverPasswordResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$RecoverPasswordResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$RecoverPasswordResponse.class) {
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
        Authentication$RecoverPasswordResponse authentication$RecoverPasswordResponse = new Authentication$RecoverPasswordResponse();
        DEFAULT_INSTANCE = authentication$RecoverPasswordResponse;
        GeneratedMessageLite.registerDefaultInstance(Authentication$RecoverPasswordResponse.class, authentication$RecoverPasswordResponse);
    }

    public static Parser<Authentication$RecoverPasswordResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
