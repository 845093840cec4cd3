/*
 * Empty abstract root type whose only role is to make its subclasses UniqueDescriptiveID
 * implementations.
 */
package app.base;

import app.budget.UniqueDescriptiveID;

public abstract class AbstractBase implements UniqueDescriptiveID {
}
