package custom;

/**
 * One item of the AdapterRView grid: view type and icon url.
 */
public class BoilerplateItemRView {
    public static BoilerplateItemRView init() {
        return new BoilerplateItemRView();
    }

    int type = 0;
    String url = "";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
