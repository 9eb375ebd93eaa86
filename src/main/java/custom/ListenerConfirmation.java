package custom;

/**
 * Confirmation listener handed to LibOppo.InitOppoSdk. No method is called on it in this code.
 */
public interface ListenerConfirmation {
}
