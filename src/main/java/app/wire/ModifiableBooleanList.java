/*
 * Adds no methods to ModifiableList; it serves purely as a subtype of it.
 */
package app.wire;

public interface ModifiableBooleanList extends ModifiableList {
}
