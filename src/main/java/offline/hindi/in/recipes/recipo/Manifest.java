/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package offline.hindi.in.recipes.recipo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="offline.hindi.in.recipes.recipo.permission.C2D_MESSAGE";
    }
}
