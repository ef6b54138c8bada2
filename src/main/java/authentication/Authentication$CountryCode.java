package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class Authentication$CountryCode extends GeneratedMessageLite<Authentication$CountryCode, Authentication$CountryCode.CountryCodeBuilder> implements AuthenticationExtraOrBuilderD {
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private static final Authentication$CountryCode DEFAULT_INSTANCE;
    private static volatile Parser<Authentication$CountryCode> PARSER;
    private String countryCode_ = "";

    public static final class CountryCodeBuilder extends GeneratedMessageLite.Builder<Authentication$CountryCode, Authentication$CountryCode.CountryCodeBuilder> implements AuthenticationExtraOrBuilderD {
        private CountryCodeBuilder() {
            super(Authentication$CountryCode.DEFAULT_INSTANCE);
        }
    }

    private Authentication$CountryCode() {
    }

    public static Parser<Authentication$CountryCode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$CountryCode();
            case NEW_BUILDER:
                return new CountryCodeBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"countryCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<Authentication$CountryCode> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$CountryCode.class) {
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
        Authentication$CountryCode defaultInstance = new Authentication$CountryCode();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$CountryCode.class, defaultInstance);
    }
}
