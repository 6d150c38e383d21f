package reflect

/**
 * Declares no members of its own, and T appears in no signature.
 */
interface TypedElement<T> : Classifier, Annotated {

}
