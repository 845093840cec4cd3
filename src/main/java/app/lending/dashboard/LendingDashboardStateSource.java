/*
 * Abstract base that adds nothing of its own to the ActionItem contract.
 */
package app.lending.dashboard;

import app.flow2.ActionItem;

public abstract class LendingDashboardStateSource implements ActionItem {
}
