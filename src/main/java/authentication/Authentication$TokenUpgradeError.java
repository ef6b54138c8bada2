package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$TokenUpgradeError extends GeneratedMessageLite<Authentication$TokenUpgradeError, Authentication$TokenUpgradeError.TokenUpgradeErrorBuilder> implements TokenUpgradeErrorOrBuilder {
    public static final int CODE_FIELD_NUMBER = 1;
    private static final Authentication$TokenUpgradeError DEFAULT_INSTANCE;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static volatile Parser<Authentication$TokenUpgradeError> PARSER;
    private int code_;
    private String message_ = "";

    static {
        Authentication$TokenUpgradeError defaultInstance = new Authentication$TokenUpgradeError();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$TokenUpgradeError.class, defaultInstance);
    }

    private Authentication$TokenUpgradeError() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$TokenUpgradeError();
            case NEW_BUILDER:
                return new TokenUpgradeErrorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"code_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$TokenUpgradeError> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$TokenUpgradeError.class) {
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

    public static Parser<Authentication$TokenUpgradeError> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeErrorBuilder extends GeneratedMessageLite.Builder<Authentication$TokenUpgradeError, TokenUpgradeErrorBuilder> implements TokenUpgradeErrorOrBuilder {
        private TokenUpgradeErrorBuilder() {
            super(Authentication$TokenUpgradeError.DEFAULT_INSTANCE);
        }
    }
}
