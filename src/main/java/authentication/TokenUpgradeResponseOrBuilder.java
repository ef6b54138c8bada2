/*
 * Adds no members; callers see just MessageLiteOrBuilder's protobuf lite read methods.
 */
package authentication;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TokenUpgradeResponseOrBuilder extends MessageLiteOrBuilder {
}
