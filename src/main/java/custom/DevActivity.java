package custom;

import android.app.Activity;

/**
 * Empty activity. Garvitia only builds an Intent for it and asks the package manager whether it
 * resolves, to log whether the manifest declares it.
 */
public class DevActivity extends Activity {
}
