package custom;

/**
 * Landscape host for TopupActivityController. getClassMe returns this class when the configured
 * orientation is landscape (the manifest fixes its orientation).
 */
public class TopupLandscapeActivity extends TopupActivity {
}
