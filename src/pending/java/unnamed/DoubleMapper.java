/*
 * A functional interface that maps one double to another, usable as a lambda target.
 */
package unnamed;

@FunctionalInterface
public interface DoubleMapper {

    double applyAsDouble(double operand);
}
