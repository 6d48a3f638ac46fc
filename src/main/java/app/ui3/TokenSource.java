/*
 * Interface with no methods; SpringSpecs implements it, and ContentLayout provides one under
 * defaultContentStyle.
 */
package app.ui3;

public interface TokenSource {
}
