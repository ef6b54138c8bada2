package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthenticationExtraOrBuilderE extends MessageLiteOrBuilder {
}
