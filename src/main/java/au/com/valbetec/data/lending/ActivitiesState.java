/*
 * Abstract base with no members, extended by EmptyActivities and NoActivities.
 */
package au.com.valbetec.data.lending;

public abstract class ActivitiesState { }
