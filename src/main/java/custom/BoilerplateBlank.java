package custom;

/**
 * Empty parameter type.
 */
public class BoilerplateBlank {
}
