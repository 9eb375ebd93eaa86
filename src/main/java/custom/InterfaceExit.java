package custom;

/**
 * Close and exit callbacks between an activity and its controller.
 */
public interface InterfaceExit {

    void onCreateExit();

    void activityClose();

    void onBackPressedReset();

    void onExitActivity();
}
