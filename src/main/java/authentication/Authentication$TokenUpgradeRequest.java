package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

public final class Authentication$TokenUpgradeRequest extends GeneratedMessageLite<Authentication$TokenUpgradeRequest, Authentication$TokenUpgradeRequest.TokenUpgradeRequestBuilder> implements TokenUpgradeRequestOrBuilder {
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private static final Authentication$TokenUpgradeRequest DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$TokenUpgradeRequest> PARSER;
    public static final int SCOPES_FIELD_NUMBER = 2;
    private String clientId_ = "";
    private Internal.ProtobufList<String> scopes_ = GeneratedMessageLite.emptyProtobufList();

    static {
        Authentication$TokenUpgradeRequest defaultInstance = new Authentication$TokenUpgradeRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$TokenUpgradeRequest.class, defaultInstance);
    }

    private Authentication$TokenUpgradeRequest() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$TokenUpgradeRequest();
            case NEW_BUILDER:
                return new TokenUpgradeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"clientId_", "scopes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<Authentication$TokenUpgradeRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$TokenUpgradeRequest.class) {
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

    public static Parser<Authentication$TokenUpgradeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class TokenUpgradeRequestBuilder extends GeneratedMessageLite.Builder<Authentication$TokenUpgradeRequest, TokenUpgradeRequestBuilder> implements TokenUpgradeRequestOrBuilder {
        private TokenUpgradeRequestBuilder() {
            super(Authentication$TokenUpgradeRequest.DEFAULT_INSTANCE);
        }
    }
}
