package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Authentication$LogInRequest extends GeneratedMessageLite<Authentication$LogInRequest, Authentication$LogInRequest.Builder> implements AuthenticationExtraOrBuilderG {
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private static final Authentication$LogInRequest DEFAULT_INSTANCE;
    public static final int EMAIL_FIELD_NUMBER = 3;
    public static final int FACEBOOK_FIELD_NUMBER = 5;
    public static final int FIREBASE_AUTH_FIELD_NUMBER = 7;
    private static volatile Parser<Authentication$LogInRequest> PARSER;
    public static final int PHONE_FIELD_NUMBER = 4;
    public static final int QUICK_MAIL_VERIFICATION_FIELD_NUMBER = 8;
    public static final int RECAPTCHA_FIELD_NUMBER = 9;
    public static final int SCOPES_FIELD_NUMBER = 2;
    public static final int SIGN_IN_WITH_APPLE_FIELD_NUMBER = 10;
    public static final int USERNAME_FIELD_NUMBER = 6;
    private String clientId_ = "";
    private Internal.ProtobufList<String> scopes_ = GeneratedMessageLite.emptyProtobufList();
    // Field number of the login method currently held in method_, 0 when none is set.
    private int methodCase_ = 0;
    private Object method_;
    private Authentication$ReCaptchaToken recaptcha_;

    public interface AppleSignInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class AppleSignInData extends GeneratedMessageLite<AppleSignInData, AppleSignInData.Builder> implements AppleSignInDataOrBuilder {
        private static final AppleSignInData DEFAULT_INSTANCE;
        public static final int ID_TOKEN_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 3;
        private static volatile Parser<AppleSignInData> PARSER;
        public static final int RAW_NONCE_FIELD_NUMBER = 2;
        private String idToken_ = "";
        private String rawNonce_ = "";
        private String name_ = "";

        private AppleSignInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AppleSignInData, Builder> implements AppleSignInDataOrBuilder {
            private Builder() {
                super(AppleSignInData.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AppleSignInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"idToken_", "rawNonce_", "name_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.AppleSignInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (AppleSignInData.class) {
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
            AppleSignInData defaultInstance = new AppleSignInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(AppleSignInData.class, defaultInstance);
        }

        public static Parser<AppleSignInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FacebookLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class FacebookLogInData extends GeneratedMessageLite<FacebookLogInData, FacebookLogInData.Builder> implements FacebookLogInDataOrBuilder {
        private static final FacebookLogInData DEFAULT_INSTANCE;
        public static final int FACEBOOK_TOKEN_FIELD_NUMBER = 1;
        private static volatile Parser<FacebookLogInData> PARSER;
        private String facebookToken_ = "";

        private FacebookLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FacebookLogInData, Builder> implements FacebookLogInDataOrBuilder {
            private Builder() {
                super(FacebookLogInData.DEFAULT_INSTANCE);
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FacebookLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"facebookToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.FacebookLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (FacebookLogInData.class) {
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
            FacebookLogInData defaultInstance = new FacebookLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FacebookLogInData.class, defaultInstance);
        }

        public static Parser<FacebookLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FirebaseAuthLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class FirebaseAuthLogInData extends GeneratedMessageLite<FirebaseAuthLogInData, FirebaseAuthLogInData.Builder> implements FirebaseAuthLogInDataOrBuilder {
        private static final FirebaseAuthLogInData DEFAULT_INSTANCE;
        public static final int FIREBASE_TOKEN_FIELD_NUMBER = 2;
        public static final int OBSOLETE_PHONE_NUMBER_FIELD_NUMBER = 1;
        private static volatile Parser<FirebaseAuthLogInData> PARSER;
        private String firebaseToken_ = "";
        private String oBSOLETEPhoneNumber_ = "";

        private FirebaseAuthLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FirebaseAuthLogInData, Builder> implements FirebaseAuthLogInDataOrBuilder {
            private Builder() {
                super(FirebaseAuthLogInData.DEFAULT_INSTANCE);
            }

            public Builder setFirebaseToken(String value) {
                copyOnWrite();
                instance.setFirebaseToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FirebaseAuthLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "firebaseToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.FirebaseAuthLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (FirebaseAuthLogInData.class) {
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
            FirebaseAuthLogInData defaultInstance = new FirebaseAuthLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(FirebaseAuthLogInData.class, defaultInstance);
        }

        private void setFirebaseToken(String value) {
            value.getClass();
            this.firebaseToken_ = value;
        }

        public static Parser<FirebaseAuthLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface PhoneLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class PhoneLogInData extends GeneratedMessageLite<PhoneLogInData, PhoneLogInData.Builder> implements PhoneLogInDataOrBuilder {
        private static final PhoneLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 2;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        private static volatile Parser<PhoneLogInData> PARSER;
        private String phoneNumber_ = "";
        private String password_ = "";

        private PhoneLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PhoneLogInData, Builder> implements PhoneLogInDataOrBuilder {
            private Builder() {
                super(PhoneLogInData.DEFAULT_INSTANCE);
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PhoneLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"phoneNumber_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.PhoneLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (PhoneLogInData.class) {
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
            PhoneLogInData defaultInstance = new PhoneLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(PhoneLogInData.class, defaultInstance);
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        public static Parser<PhoneLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface UsernameLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class UsernameLogInData extends GeneratedMessageLite<UsernameLogInData, UsernameLogInData.Builder> implements UsernameLogInDataOrBuilder {
        private static final UsernameLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 3;
        private static volatile Parser<UsernameLogInData> PARSER;
        public static final int USERNAME_FIELD_NUMBER = 2;
        private String username_ = "";
        private String password_ = "";

        private UsernameLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<UsernameLogInData, Builder> implements UsernameLogInDataOrBuilder {
            private Builder() {
                super(UsernameLogInData.DEFAULT_INSTANCE);
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }

            public Builder setUsername(String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new UsernameLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"username_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.UsernameLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (UsernameLogInData.class) {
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
            UsernameLogInData defaultInstance = new UsernameLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(UsernameLogInData.class, defaultInstance);
        }

        private void setUsername(String value) {
            value.getClass();
            this.username_ = value;
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        public static Parser<UsernameLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public interface EmailLogInDataOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class EmailLogInData extends GeneratedMessageLite<EmailLogInData, EmailLogInData.Builder> implements EmailLogInDataOrBuilder {
        public static final int EMAIL_FIELD_NUMBER = 1;
        private static final EmailLogInData DEFAULT_INSTANCE;
        public static final int PASSWORD_FIELD_NUMBER = 2;
        private static volatile Parser<EmailLogInData> PARSER;
        private String email_ = "";
        private String password_ = "";

        private EmailLogInData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<EmailLogInData, Builder> implements EmailLogInDataOrBuilder {
            private Builder() {
                super(EmailLogInData.DEFAULT_INSTANCE);
            }

            public Builder setEmail(String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }

            public Builder setPassword(String value) {
                copyOnWrite();
                instance.setPassword(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmailLogInData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"email_", "password_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.EmailLogInData> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmailLogInData.class) {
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
            EmailLogInData defaultInstance = new EmailLogInData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(EmailLogInData.class, defaultInstance);
        }

        public String getEmail() {
            return this.email_;
        }

        private void setEmail(String value) {
            value.getClass();
            this.email_ = value;
        }

        private void setPassword(String value) {
            value.getClass();
            this.password_ = value;
        }

        public static EmailLogInData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmailLogInData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    private void setEmail(EmailLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 3;
    }

    private void setPhone(PhoneLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 4;
    }

    private void setUsername(UsernameLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 6;
    }

    private void setFirebaseAuth(FirebaseAuthLogInData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 7;
    }

    private void setQuickMailVerification(QuickMailVerificationData value) {
        value.getClass();
        this.method_ = value;
        this.methodCase_ = 8;
    }

    private void addAllScopes(Iterable<String> values) {
        ensureScopesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, this.scopes_);
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void ensureScopesIsMutable() {
        if (!this.scopes_.isModifiable()) {
            this.scopes_ = GeneratedMessageLite.mutableCopy(this.scopes_);
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private Authentication$LogInRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Authentication$LogInRequest, Builder> implements AuthenticationExtraOrBuilderG {
        private Builder() {
            super(Authentication$LogInRequest.DEFAULT_INSTANCE);
        }

        public Builder setEmail(EmailLogInData value) {
            copyOnWrite();
            instance.setEmail(value);
            return this;
        }

        public Builder setFirebaseAuth(FirebaseAuthLogInData value) {
            copyOnWrite();
            instance.setFirebaseAuth(value);
            return this;
        }

        public Builder setPhone(PhoneLogInData value) {
            copyOnWrite();
            instance.setPhone(value);
            return this;
        }

        public Builder setQuickMailVerification(QuickMailVerificationData.Builder builderForValue) {
            copyOnWrite();
            instance.setQuickMailVerification(builderForValue.build());
            return this;
        }

        public Builder setUsername(UsernameLogInData value) {
            copyOnWrite();
            instance.setUsername(value);
            return this;
        }

        public Builder addAllScopes(Iterable<String> values) {
            copyOnWrite();
            instance.addAllScopes(values);
            return this;
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Authentication$LogInRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"method_", "methodCase_", "clientId_", "scopes_", EmailLogInData.class, PhoneLogInData.class, FacebookLogInData.class, UsernameLogInData.class, FirebaseAuthLogInData.class, QuickMailVerificationData.class, "recaptcha_", AppleSignInData.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Authentication$LogInRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Authentication$LogInRequest.class) {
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

    public interface LogInRequestOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class QuickMailVerificationData extends GeneratedMessageLite<QuickMailVerificationData, QuickMailVerificationData.Builder> implements LogInRequestOrBuilder {
        private static final QuickMailVerificationData DEFAULT_INSTANCE;
        private static volatile Parser<QuickMailVerificationData> PARSER;
        public static final int QUICK_MAIL_VERIFICATION_TOKEN_FIELD_NUMBER = 1;
        private String quickMailVerificationToken_ = "";

        private QuickMailVerificationData() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<QuickMailVerificationData, Builder> implements LogInRequestOrBuilder {
            private Builder() {
                super(QuickMailVerificationData.DEFAULT_INSTANCE);
            }

            public Builder setQuickMailVerificationToken(String value) {
                copyOnWrite();
                instance.setQuickMailVerificationToken(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new QuickMailVerificationData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"quickMailVerificationToken_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Authentication$LogInRequest.QuickMailVerificationData> parser = PARSER;
                    if (parser == null) {
                        synchronized (QuickMailVerificationData.class) {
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
            QuickMailVerificationData defaultInstance = new QuickMailVerificationData();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(QuickMailVerificationData.class, defaultInstance);
        }

        public String getQuickMailVerificationToken() {
            return this.quickMailVerificationToken_;
        }

        private void setQuickMailVerificationToken(String value) {
            value.getClass();
            this.quickMailVerificationToken_ = value;
        }

        public static QuickMailVerificationData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QuickMailVerificationData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
    }

    public EmailLogInData getEmailLogInData() {
        if (this.methodCase_ == 3) {
            return (EmailLogInData) this.method_;
        }
        return EmailLogInData.getDefaultInstance();
    }

    public QuickMailVerificationData getQuickMailVerificationData() {
        if (this.methodCase_ == 8) {
            return (QuickMailVerificationData) this.method_;
        }
        return QuickMailVerificationData.getDefaultInstance();
    }

    static {
        Authentication$LogInRequest defaultInstance = new Authentication$LogInRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Authentication$LogInRequest.class, defaultInstance);
    }

    public static Parser<Authentication$LogInRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
