/*
 * Empty interface: exposes only the protobuf lite methods inherited from MessageLiteOrBuilder.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TokenUpgradeErrorOrBuilder extends MessageLiteOrBuilder {
}
