/*
 * Mutable static fields shared app-wide: a base URL, a string and a flag.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

public class VariableConstant {
    public static String CORE_URL = "http://developer.example";
    public static String checkAdd = "";
    public static Boolean showCheck = true;
}
