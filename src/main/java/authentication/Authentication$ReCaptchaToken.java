package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$ReCaptchaToken extends GeneratedMessageLite<Authentication$ReCaptchaToken, ReCaptchaTokenBuilder> implements AuthenticationExtraOrBuilderI {
    private static final Authentication$ReCaptchaToken DEFAULT_INSTANCE;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    private static volatile Parser<Authentication$ReCaptchaToken> PARSER = null;
    public static final int TOKEN_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int platform_;
    private int version_;
    private String token_ = "";

    public static final class ReCaptchaTokenBuilder extends GeneratedMessageLite.Builder<Authentication$ReCaptchaToken, ReCaptchaTokenBuilder> implements AuthenticationExtraOrBuilderI {
        private ReCaptchaTokenBuilder() {
            super(Authentication$ReCaptchaToken.DEFAULT_INSTANCE);
        }
    }

    private Authentication$ReCaptchaToken() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$ReCaptchaToken();
            case NEW_BUILDER:
                return new ReCaptchaTokenBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "token_", "platform_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$ReCaptchaToken> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$ReCaptchaToken.class) {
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
        Authentication$ReCaptchaToken authentication$ReCaptchaToken = new Authentication$ReCaptchaToken();
        DEFAULT_INSTANCE = authentication$ReCaptchaToken;
        GeneratedMessageLite.registerDefaultInstance(Authentication$ReCaptchaToken.class, authentication$ReCaptchaToken);
    }

    public static Parser<Authentication$ReCaptchaToken> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
