/*
 * Marker interface: it adds no members to Subscriber, so implementing Subscriber's contract is
 * enough.
 */
package unnamed;

public interface EventSubscriber extends Subscriber {}
