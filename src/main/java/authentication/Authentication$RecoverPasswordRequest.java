package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$RecoverPasswordRequest extends GeneratedMessageLite<Authentication$RecoverPasswordRequest, RecoverPasswordRequestBuilder> implements AuthenticationExtraOrBuilderJ {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static final Authentication$RecoverPasswordRequest DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$RecoverPasswordRequest> PARSER;
    private String email_ = "";

    public static final class RecoverPasswordRequestBuilder extends GeneratedMessageLite.Builder<Authentication$RecoverPasswordRequest, RecoverPasswordRequestBuilder> implements AuthenticationExtraOrBuilderJ {
        private RecoverPasswordRequestBuilder() {
            super(Authentication$RecoverPasswordRequest.DEFAULT_INSTANCE);
        }
    }

    private Authentication$RecoverPasswordRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$RecoverPasswordRequest();
            case NEW_BUILDER:
                return new RecoverPasswordRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"email_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$RecoverPasswordRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$RecoverPasswordRequest.class) {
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
        Authentication$RecoverPasswordRequest authentication$RecoverPasswordRequest = new Authentication$RecoverPasswordRequest();
        DEFAULT_INSTANCE = authentication$RecoverPasswordRequest;
        GeneratedMessageLite.registerDefaultInstance(Authentication$RecoverPasswordRequest.class, authentication$RecoverPasswordRequest);
    }

    public static Parser<Authentication$RecoverPasswordRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
