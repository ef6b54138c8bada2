package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthenticationExtraOrBuilderF extends MessageLiteOrBuilder {
}
