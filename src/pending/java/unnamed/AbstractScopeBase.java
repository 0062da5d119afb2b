/*
 * Declares no members; subclasses get all their behavior from ScopeRoot.
 */
package unnamed;

public abstract class AbstractScopeBase extends ScopeRoot {
}
