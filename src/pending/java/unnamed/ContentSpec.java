/*
 * Marker interface that adds no members to ContentBase.
 */
package unnamed;

public interface ContentSpec extends ContentBase {}
