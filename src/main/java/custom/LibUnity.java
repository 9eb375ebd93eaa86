package custom;

/**
 * Disabled stub: the Unity Ads SDK is not part of this build and nothing is called on it.
 */
public class LibUnity {

    public static LibUnity init() {

        LibUnity libUnity = new LibUnity();

        return libUnity;
    }

}
