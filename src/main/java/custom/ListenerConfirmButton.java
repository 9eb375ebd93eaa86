package custom;

/**
 * Set through Garvitia.setListenerConfirmPermission; told when the confirm button is pressed.
 */
public interface ListenerConfirmButton {

    void onSuccess();
}
