package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$ResendEmailRequest extends GeneratedMessageLite<Authentication$ResendEmailRequest, ResendEmailRequestBuilder> implements AuthenticationExtraOrBuilderL {
    public static final int EMAIL_FIELD_NUMBER = 1;
    private static final Authentication$ResendEmailRequest DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$ResendEmailRequest> PARSER;
    private String email_ = "";

    public static final class ResendEmailRequestBuilder extends GeneratedMessageLite.Builder<Authentication$ResendEmailRequest, ResendEmailRequestBuilder> implements AuthenticationExtraOrBuilderL {
        private ResendEmailRequestBuilder() {
            super(Authentication$ResendEmailRequest.DEFAULT_INSTANCE);
        }

        public ResendEmailRequestBuilder setEmail(String str) {
            copyOnWrite();
            ((Authentication$ResendEmailRequest) this.instance).setEmail(str);
            return this;
        }
    }

    private Authentication$ResendEmailRequest() {
    }

    public static Parser<Authentication$ResendEmailRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$ResendEmailRequest();
            case NEW_BUILDER:
                return new ResendEmailRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"email_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$ResendEmailRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$ResendEmailRequest.class) {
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
        Authentication$ResendEmailRequest authentication$ResendEmailRequest = new Authentication$ResendEmailRequest();
        DEFAULT_INSTANCE = authentication$ResendEmailRequest;
        GeneratedMessageLite.registerDefaultInstance(Authentication$ResendEmailRequest.class, authentication$ResendEmailRequest);
    }

    public static ResendEmailRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
}
