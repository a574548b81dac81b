/*
 * A package-private Handler implementation with no members of its own.
 */
package unnamed;

final class Placeholder implements Handler {

}
