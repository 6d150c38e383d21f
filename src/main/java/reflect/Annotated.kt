/*
 * Declares a read-only list of annotations for elements that carry them.
 */
package reflect

interface Annotated {

    val annotations: List<Annotation>
}
