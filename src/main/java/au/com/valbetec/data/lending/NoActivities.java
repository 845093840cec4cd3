/*
 * An ActivitiesState subtype with no state; INSTANCE is one shared object.
 */
package au.com.valbetec.data.lending;

public final class NoActivities extends ActivitiesState {

   public static final NoActivities INSTANCE = new NoActivities();
}
