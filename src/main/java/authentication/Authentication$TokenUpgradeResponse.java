package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.obrenia.auth.model.Oauth$TokenResponse;

public final class Authentication$TokenUpgradeResponse extends GeneratedMessageLite<Authentication$TokenUpgradeResponse, Authentication$TokenUpgradeResponse.TokenUpgradeResponseBuilder> implements TokenUpgradeResponseOrBuilder {
    private static final Authentication$TokenUpgradeResponse DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$TokenUpgradeResponse> PARSER;
    public static final int TOKEN_FIELD_NUMBER = 1;
    private Oauth$TokenResponse token_;

    static {
        Authentication$TokenUpgradeResponse defaultInstance = new Authentication$TokenUpgradeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$TokenUpgradeResponse.class, defaultInstance);
    }

    private Authentication$TokenUpgradeResponse() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$TokenUpgradeResponse();
            case NEW_BUILDER:
                return new TokenUpgradeResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$TokenUpgradeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$TokenUpgradeResponse.class) {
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

    public static Parser<Authentication$TokenUpgradeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeResponseBuilder extends GeneratedMessageLite.Builder<Authentication$TokenUpgradeResponse, TokenUpgradeResponseBuilder> implements TokenUpgradeResponseOrBuilder {
        private TokenUpgradeResponseBuilder() {
            super(Authentication$TokenUpgradeResponse.DEFAULT_INSTANCE);
        }
    }
}
