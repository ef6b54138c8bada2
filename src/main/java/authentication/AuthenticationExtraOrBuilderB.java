package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthenticationExtraOrBuilderB extends MessageLiteOrBuilder {
}
