package authentication;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.obrenia.auth.model.Oauth$TokenResponse;

public final class Authentication$SignUpResponse extends
    GeneratedMessageLite<Authentication$SignUpResponse, Authentication$SignUpResponse.SignUpResponseBuilder> implements
    SignUpResponseOrBuilder {
  private Authentication$SignUpResponse() {
    responseCase_ = 0;
  }
  private int responseCase_ = 0;
  private Object response_;
  public enum ResponseCase {
    TOKEN(1),
    UNCONFIRMED(2),
    RESPONSE_NOT_SET(0);
    private final int value;
    private ResponseCase(int value) {
      this.value = value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResponseCase valueOf(int value) {
      return forNumber(value);
    }

    public static ResponseCase forNumber(int value) {
      switch (value) {
        case 1: return TOKEN;
        case 2: return UNCONFIRMED;
        case 0: return RESPONSE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ResponseCase
  getResponseCase() {
    return ResponseCase.forNumber(
        responseCase_);
  }

  public static final int TOKEN_FIELD_NUMBER = 1;
  public Oauth$TokenResponse getToken() {
    if (responseCase_ == 1) {
       return (Oauth$TokenResponse) response_;
    }
    return Oauth$TokenResponse.v();
  }


  public static final int UNCONFIRMED_FIELD_NUMBER = 2;
  public ConfirmationRequired getUnconfirmed() {
    if (responseCase_ == 2) {
       return (ConfirmationRequired) response_;
    }
    return Authentication$SignUpResponse.ConfirmationRequired.getDefaultInstance();
  }


  public static final class SignUpResponseBuilder extends
          GeneratedMessageLite.Builder<
          Authentication$SignUpResponse, SignUpResponseBuilder> implements
      SignUpResponseOrBuilder {
    private SignUpResponseBuilder() {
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
        return new Authentication$SignUpResponse();
      }
      case NEW_BUILDER: {
        return new SignUpResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "response_",
            "responseCase_",
            Oauth$TokenResponse.class,
            ConfirmationRequired.class,
          };
          String info =
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Authentication$SignUpResponse> parser =
         PARSER;
        if (parser == null) {
          synchronized (Authentication$SignUpResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      Authentication$SignUpResponse>(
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


  private static final Authentication$SignUpResponse DEFAULT_INSTANCE;
  static {
    Authentication$SignUpResponse defaultInstance = new Authentication$SignUpResponse();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Authentication$SignUpResponse.class, defaultInstance);
  }

  private static volatile Parser<Authentication$SignUpResponse> PARSER;


public static Parser<Authentication$SignUpResponse> parser() {
  return DEFAULT_INSTANCE.h();
}


  public static final class ConfirmationRequired extends
          GeneratedMessageLite<
              ConfirmationRequired, ConfirmationRequiredBuilder> implements
      ConfirmationRequiredOrBuilder {
    private ConfirmationRequired() {
      message_ = "";
      quickMailVerificationToken_ = "";
    }
    public static final int MESSAGE_FIELD_NUMBER = 1;
    private String message_;

    public static final int QUICK_MAIL_VERIFICATION_TOKEN_FIELD_NUMBER = 2;
    private String quickMailVerificationToken_;
    /**
     * <code>string quick_mail_verification_token = 2;</code>
     * @return The quickMailVerificationToken.
     */
    public String getQuickMailVerificationToken() {
      return quickMailVerificationToken_;
    }

    public static final class ConfirmationRequiredBuilder extends
            GeneratedMessageLite.Builder<
            ConfirmationRequired, ConfirmationRequiredBuilder> implements
        ConfirmationRequiredOrBuilder {
      private ConfirmationRequiredBuilder() {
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
          return new ConfirmationRequired();
        }
        case NEW_BUILDER: {
          return new ConfirmationRequiredBuilder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "message_",
              "quickMailVerificationToken_",
            };
            String info =
                "";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<ConfirmationRequired> parser =
           PARSER;
          if (parser == null) {
            synchronized (ConfirmationRequired.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                        ConfirmationRequired>(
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


    private static final ConfirmationRequired DEFAULT_INSTANCE;
    static {
      ConfirmationRequired defaultInstance = new ConfirmationRequired();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        ConfirmationRequired.class, defaultInstance);
    }

    public static ConfirmationRequired getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ConfirmationRequired> PARSER;


  public static Parser<ConfirmationRequired> parser() {
    return DEFAULT_INSTANCE.h();
  }

  }

  public interface ConfirmationRequiredOrBuilder extends
      MessageLiteOrBuilder {
  }
}
