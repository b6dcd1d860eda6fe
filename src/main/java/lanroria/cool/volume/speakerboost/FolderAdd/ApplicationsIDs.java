/*
 * Static fields shared across screens: ad unit ids that start empty and are filled by
 * AppManifest.parseAdIds, plus app lists that ExitPage reads for its grid and rotating dialog.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import java.util.ArrayList;

public class ApplicationsIDs {
    public static ArrayList<GetSetClass> promotedApps = new ArrayList<>();
    public static ArrayList<GetSetClass> gridApps = new ArrayList<>();
    public static String idForStartapp = "";

    public static String fbookInter1 = "";
    public static String fbookInter2 = "";
    public static String fbookInter3 = "";

    public static String fbook_banner1 = "";

    public static String fbook_native_banner1 = "";
    public static String fbook_native_banner2 = "";

    public static String apppolicy;
    public static String moreapp;


}
