/*
 * Declares no accessors of its own, only those inherited from MessageLiteOrBuilder.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TokenUpgradeRequestOrBuilder extends MessageLiteOrBuilder {
}
