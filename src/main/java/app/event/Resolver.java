/*
 * Contract that maps two input strings to one result string.
 */
package app.event;

public interface Resolver {
   String resolve(String first, String second);
}
