/*
 * Declares no fields, constructors or methods beyond those inherited from Object.
 */
package app.wire;

public class EmptyBase {
}
