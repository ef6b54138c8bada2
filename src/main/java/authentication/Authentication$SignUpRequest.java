package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Authentication$SignUpRequest extends
    GeneratedMessageLite<Authentication$SignUpRequest, Authentication$SignUpRequest.SignUpRequestBuilder> implements
    SignUpRequestOrBuilder {
  private Authentication$SignUpRequest() {
    methodCase_ = 0;
    clientId_ = "";
    scopes_ = GeneratedMessageLite.q();
  }
  private int methodCase_ = 0;
  private Object method_;

  public static final int CLIENT_ID_FIELD_NUMBER = 1;
  private String clientId_;
  /**
   * <code>string client_id = 1;</code>
   * @param value The clientId to set.
   */
  private void setClientId(
      String value) {
    value.getClass();
  clientId_ = value;
  }
  public static final int SCOPES_FIELD_NUMBER = 2;
  private Internal.ProtobufList<String> scopes_;
  private void ensureScopesIsMutable() {
    if (!scopes_.d()) {
      scopes_ = GeneratedMessageLite.mutableCopy(scopes_);
     }
  }
  /**
   * <code>repeated string scopes = 2;</code>
   * @param values The scopes to add.
   */
  private void addAllScopes(
      Iterable<String> values) {
    ensureScopesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, scopes_);
  }

  public static final int EMAIL_FIELD_NUMBER = 3;
  public EmailSignUpData getEmail() {
    if (methodCase_ == 3) {
       return (EmailSignUpData) method_;
    }
    return EmailSignUpData.getDefaultInstance();
  }
  private void setEmail(EmailSignUpData value) {
    value.getClass();
  method_ = value;
    methodCase_ = 3;
  }


  public static final int PHONE_FIELD_NUMBER = 4;
  private void setPhone(PhoneSignUpData value) {
    value.getClass();
  method_ = value;
    methodCase_ = 4;
  }


  public static final int FACEBOOK_FIELD_NUMBER = 5;


  public static final int FIREBASE_FIELD_NUMBER = 6;


  public static final int RECAPTCHA_FIELD_NUMBER = 7;
  private Authentication$ReCaptchaToken recaptcha_;


  public static SignUpRequestBuilder newBuilder() {
    return (SignUpRequestBuilder) DEFAULT_INSTANCE.l();
  }
  public static final class SignUpRequestBuilder extends
          GeneratedMessageLite.Builder<
          Authentication$SignUpRequest, SignUpRequestBuilder> implements
      SignUpRequestOrBuilder {
    // Construct using SignUpRequest.newBuilder()
    private SignUpRequestBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public SignUpRequestBuilder setEmail(EmailSignUpData value) {
      c();
      ((Authentication$SignUpRequest) this.b).setEmail(value);
      return this;
    }

    public SignUpRequestBuilder setPhone(PhoneSignUpData value) {
      c();
      ((Authentication$SignUpRequest) this.b).setPhone(value);
      return this;
    }
    /**
     * <code>repeated string scopes = 2;</code>
     * @param values The scopes to add.
     */

    public SignUpRequestBuilder addAllScopes(
        Iterable<String> values) {
      c();
      ((Authentication$SignUpRequest) this.b).addAllScopes(values);
      return this;
    }
    /**
     * <code>string client_id = 1;</code>
     * @param value The clientId to set.
     */

    public SignUpRequestBuilder setClientId(String value) {
      c();
      ((Authentication$SignUpRequest) this.b).setClientId(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Authentication$SignUpRequest();
      }
      case NEW_BUILDER: {
        return new SignUpRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "method_",
            "methodCase_",
            "clientId_",
            "scopes_",
            EmailSignUpData.class,
            PhoneSignUpData.class,
            FacebookSignUpData.class,
            FirebaseSignUpData.class,
            "recaptcha_",
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Authentication$SignUpRequest> parser =
         PARSER;
        if (parser == null) {
          synchronized (Authentication$SignUpRequest.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Authentication$SignUpRequest>(
                          DEFAULT_INSTANCE);
               PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Authentication$SignUpRequest DEFAULT_INSTANCE;
  static {
    Authentication$SignUpRequest defaultInstance = new Authentication$SignUpRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Authentication$SignUpRequest.class, defaultInstance);
  }

  private static volatile Parser<Authentication$SignUpRequest> PARSER;


public static Parser<Authentication$SignUpRequest> parser() {
  return DEFAULT_INSTANCE.h();
}


  public static final class FacebookSignUpData extends
          GeneratedMessageLite<
              FacebookSignUpData, FacebookSignUpDataBuilder> implements
      FacebookSignUpDataOrBuilder {
    private FacebookSignUpData() {
      facebookToken_ = "";
    }
    public static final int FACEBOOK_TOKEN_FIELD_NUMBER = 1;
    private String facebookToken_;

    public static final class FacebookSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            FacebookSignUpData, FacebookSignUpDataBuilder> implements
        FacebookSignUpDataOrBuilder {
      private FacebookSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FacebookSignUpData();
        }
        case NEW_BUILDER: {
          return new FacebookSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "facebookToken_",
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FacebookSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (FacebookSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        FacebookSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final FacebookSignUpData DEFAULT_INSTANCE;
    static {
      FacebookSignUpData defaultInstance = new FacebookSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FacebookSignUpData.class, defaultInstance);
    }

    private static volatile Parser<FacebookSignUpData> PARSER;


  public static Parser<FacebookSignUpData> parser() {
    return DEFAULT_INSTANCE.h();
  }

  }

  public interface FacebookSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class FirebaseSignUpData extends
          GeneratedMessageLite<
              FirebaseSignUpData, FirebaseSignUpDataBuilder> implements
      FirebaseSignUpDataOrBuilder {
    private FirebaseSignUpData() {
      firebaseToken_ = "";
    }
    public static final int FIREBASE_TOKEN_FIELD_NUMBER = 1;
    private String firebaseToken_;

    public static final int ACCOUNT_CREATION_MODE_FIELD_NUMBER = 2;
    private int accountCreationMode_;

    public static final class FirebaseSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            FirebaseSignUpData, FirebaseSignUpDataBuilder> implements
        FirebaseSignUpDataOrBuilder {
      private FirebaseSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new FirebaseSignUpData();
        }
        case NEW_BUILDER: {
          return new FirebaseSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "firebaseToken_",
              "accountCreationMode_",
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<FirebaseSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (FirebaseSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        FirebaseSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final FirebaseSignUpData DEFAULT_INSTANCE;
    static {
      FirebaseSignUpData defaultInstance = new FirebaseSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        FirebaseSignUpData.class, defaultInstance);
    }

    private static volatile Parser<FirebaseSignUpData> PARSER;


  public static Parser<FirebaseSignUpData> parser() {
    return DEFAULT_INSTANCE.h();
  }

  }

  public interface FirebaseSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class EmailSignUpData extends
          GeneratedMessageLite<
              EmailSignUpData, EmailSignUpDataBuilder> implements
      EmailSignUpDataOrBuilder {
    private EmailSignUpData() {
      email_ = "";
      name_ = "";
      username_ = "";
      password_ = "";
    }
    public static final int EMAIL_FIELD_NUMBER = 1;
    private String email_;
    /**
     * <code>string email = 1;</code>
     * @return The email.
     */
    public String getEmail() {
      return email_;
    }
    /**
     * <code>string email = 1;</code>
     * @param value The email to set.
     */
    private void setEmail(
        String value) {
      value.getClass();
    email_ = value;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
    name_ = value;
    }

    public static final int USERNAME_FIELD_NUMBER = 3;
    private String username_;
    /**
     * <code>string username = 3;</code>
     * @param value The username to set.
     */
    private void setUsername(
        String value) {
      value.getClass();
    username_ = value;
    }

    public static final int PASSWORD_FIELD_NUMBER = 4;
    private String password_;
    /**
     * <code>string password = 4;</code>
     * @param value The password to set.
     */
    private void setPassword(
        String value) {
      value.getClass();
    password_ = value;
    }

    public static EmailSignUpDataBuilder newBuilder() {
      return (EmailSignUpDataBuilder) DEFAULT_INSTANCE.l();
    }
    public static final class EmailSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            EmailSignUpData, EmailSignUpDataBuilder> implements
        EmailSignUpDataOrBuilder {
      // Construct using EmailSignUpData.newBuilder()
      private EmailSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string email = 1;</code>
       * @param value The email to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setEmail(
          String value) {
        c();
        ((EmailSignUpData) this.b).setEmail(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setName(
          String value) {
        c();
        ((EmailSignUpData) this.b).setName(value);
        return this;
      }
      /**
       * <code>string password = 4;</code>
       * @param value The password to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setPassword(
          String value) {
        c();
        ((EmailSignUpData) this.b).setPassword(value);
        return this;
      }
      /**
       * <code>string username = 3;</code>
       * @param value The username to set.
       * @return This builder for chaining.
       */

      public EmailSignUpDataBuilder setUsername(
          String value) {
        c();
        ((EmailSignUpData) this.b).setUsername(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new EmailSignUpData();
        }
        case NEW_BUILDER: {
          return new EmailSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "email_",
              "name_",
              "username_",
              "password_",
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<EmailSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (EmailSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        EmailSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final EmailSignUpData DEFAULT_INSTANCE;
    static {
      EmailSignUpData defaultInstance = new EmailSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        EmailSignUpData.class, defaultInstance);
    }

    public static EmailSignUpData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<EmailSignUpData> PARSER;


  public static Parser<EmailSignUpData> parser() {
    return DEFAULT_INSTANCE.h();
  }

  }

  public interface EmailSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }
  public static final class PhoneSignUpData extends
          GeneratedMessageLite<
              PhoneSignUpData, PhoneSignUpDataBuilder> implements
      PhoneSignUpDataOrBuilder {
    private PhoneSignUpData() {
      oBSOLETECountryCode_ = "";
      oBSOLETEPhone_ = "";
      name_ = "";
      username_ = "";
      password_ = "";
      firebaseToken_ = "";
    }
    public static final int OBSOLETE_COUNTRY_CODE_FIELD_NUMBER = 1;
    private String oBSOLETECountryCode_;

    public static final int OBSOLETE_PHONE_FIELD_NUMBER = 2;
    private String oBSOLETEPhone_;

    public static final int NAME_FIELD_NUMBER = 3;
    private String name_;
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     */
    private void setName(
        String value) {
      value.getClass();
    name_ = value;
    }

    public static final int USERNAME_FIELD_NUMBER = 4;
    private String username_;
    /**
     * <code>string username = 4;</code>
     * @param value The username to set.
     */
    private void setUsername(
        String value) {
      value.getClass();
    username_ = value;
    }

    public static final int PASSWORD_FIELD_NUMBER = 5;
    private String password_;
    /**
     * <code>string password = 5;</code>
     * @param value The password to set.
     */
    private void setPassword(
        String value) {
      value.getClass();
    password_ = value;
    }

    public static final int FIREBASE_TOKEN_FIELD_NUMBER = 6;
    private String firebaseToken_;
    /**
     * <code>string firebase_token = 6;</code>
     * @param value The firebaseToken to set.
     */
    private void setFirebaseToken(
        String value) {
      value.getClass();
    firebaseToken_ = value;
    }

    public static PhoneSignUpDataBuilder newBuilder() {
      return (PhoneSignUpDataBuilder) DEFAULT_INSTANCE.l();
    }
    public static final class PhoneSignUpDataBuilder extends
            GeneratedMessageLite.Builder<
            PhoneSignUpData, PhoneSignUpDataBuilder> implements
        PhoneSignUpDataOrBuilder {
      // Construct using PhoneSignUpData.newBuilder()
      private PhoneSignUpDataBuilder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string firebase_token = 6;</code>
       * @param value The firebaseToken to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setFirebaseToken(
          String value) {
        c();
        ((PhoneSignUpData) this.b).setFirebaseToken(value);
        return this;
      }
      /**
       * <code>string name = 3;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setName(
          String value) {
        c();
        ((PhoneSignUpData) this.b).setName(value);
        return this;
      }
      /**
       * <code>string password = 5;</code>
       * @param value The password to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setPassword(
          String value) {
        c();
        ((PhoneSignUpData) this.b).setPassword(value);
        return this;
      }
      /**
       * <code>string username = 4;</code>
       * @param value The username to set.
       * @return This builder for chaining.
       */

      public PhoneSignUpDataBuilder setUsername(
          String value) {
        c();
        ((PhoneSignUpData) this.b).setUsername(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PhoneSignUpData();
        }
        case NEW_BUILDER: {
          return new PhoneSignUpDataBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "",
              "",
              "name_",
              "username_",
              "password_",
              "firebaseToken_",
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<PhoneSignUpData> parser =
           PARSER;
          if (parser == null) {
            synchronized (PhoneSignUpData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        PhoneSignUpData>(
                            DEFAULT_INSTANCE);
                 PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final PhoneSignUpData DEFAULT_INSTANCE;
    static {
      PhoneSignUpData defaultInstance = new PhoneSignUpData();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        PhoneSignUpData.class, defaultInstance);
    }

    private static volatile Parser<PhoneSignUpData> PARSER;


  public static Parser<PhoneSignUpData> parser() {
    return DEFAULT_INSTANCE.h();
  }

  }

  public interface PhoneSignUpDataOrBuilder extends
      MessageLiteOrBuilder {
  }

}
