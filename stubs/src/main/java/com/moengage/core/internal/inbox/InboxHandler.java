// Stand-in for MoEngage's inbox handler type (the MoEngage SDK is not served by the registry): the
// optional module inbox/loader loads by class name, which is not present here.
package com.moengage.core.internal.inbox;

public interface InboxHandler {
}
