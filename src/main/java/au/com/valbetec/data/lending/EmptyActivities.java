/*
 * An ActivitiesSubtype with no state; INSTANCE is one shared object.
 */
package au.com.valbetec.data.lending;

public final class EmptyActivities extends ActivitiesState {

   public static final EmptyActivities INSTANCE = new EmptyActivities();
}
