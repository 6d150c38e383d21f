/*
 * Marks the annotated type returned by Callable2; it adds no members.
 */
package reflect

interface Type2 : Annotated {

}
