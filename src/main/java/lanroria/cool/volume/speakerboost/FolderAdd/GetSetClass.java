/*
 * A plain holder for one listed app: its display name, its package name for the Play Store link,
 * and its icon source loaded by Glide.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

public class GetSetClass {
    String appName;
    String appPackageName;
    String appIcon;

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }
}
