package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$LegacyTokensResponse extends GeneratedMessageLite<Authentication$LegacyTokensResponse, Authentication$LegacyTokensResponse.LegacyTokensResponseBuilder> implements AuthenticationExtraOrBuilderE {
    private static final Authentication$LegacyTokensResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$LegacyTokensResponse> PARSER;
    public static final int X_AUTH_TOKEN_FIELD_NUMBER = 1;
    private String xAuthToken_ = "";

    public static final class LegacyTokensResponseBuilder extends GeneratedMessageLite.Builder<Authentication$LegacyTokensResponse, Authentication$LegacyTokensResponse.LegacyTokensResponseBuilder> implements AuthenticationExtraOrBuilderE {
        private LegacyTokensResponseBuilder() {
            super(Authentication$LegacyTokensResponse.DEFAULT_INSTANCE);
        }
    }

    private Authentication$LegacyTokensResponse() {
    }

    public static Parser<Authentication$LegacyTokensResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$LegacyTokensResponse();
            case NEW_BUILDER:
                return new LegacyTokensResponseBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"xAuthToken_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$LegacyTokensResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$LegacyTokensResponse.class) {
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
        Authentication$LegacyTokensResponse defaultInstance = new Authentication$LegacyTokensResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$LegacyTokensResponse.class, defaultInstance);
    }
}
