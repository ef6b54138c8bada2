package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AuthenticationExtraOrBuilderC extends MessageLiteOrBuilder {
}
