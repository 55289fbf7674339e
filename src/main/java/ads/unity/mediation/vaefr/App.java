package ads.unity.mediation.vaefr;

/**
 * One in-house promoted app from the remote config: its store package, its logo address and,
 * once downloaded, the local copy of its image.
 */
public class App {
    public String packageName;
    public String logo;
    public String localPath;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * The part of the logo address after the last "/".
     */
    public String getFileName() {
        return logo.substring(logo.lastIndexOf('/') + 1);
    }
}
