/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package lanroria.cool.volume.speakerboost;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="lanroria.cool.volume.speakerboost.permission.C2D_MESSAGE";
    }
}
