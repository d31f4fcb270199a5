/*
 * Declares one permission-name string constant inside a nested permission class.
 */
package eu.bravimex.mobile.businessapp;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="eu.bravimex.mobile.businessapp.permission.C2D_MESSAGE";
    }
}
