/*
 * Combines Kotlin's KClassifier with Annotated and adds no members of its own.
 */
package reflect

import kotlin.reflect.KClassifier as Classifier

interface TypedElement<T> : Classifier, Annotated {

}
