package custom;

/**
 * Landscape host of the SDK web view; WebviewActivityController.getClassMe returns it when the
 * configured orientation is landscape (the manifest fixes its orientation).
 */
public class WebviewLandscapeActivity extends WebviewActivity {
}
