package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthenticationExtraOrBuilderD extends MessageLiteOrBuilder {
}
