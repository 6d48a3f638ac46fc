package app.reflect;

/**
 * Classifier that also carries annotations.
 */
public interface ReflectClass extends Classifier, Annotated {
}
