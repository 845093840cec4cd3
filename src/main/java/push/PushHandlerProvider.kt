package push

/**
 * What the messaging service (FirebaseIncomingMessageService) is handed to route pushes and new
 * tokens: app.push2.IntercomPushHandler (ServiceDefinitions 26) with the Intercom client, the push
 * token's preferences and the MoEngage manager.
 */
interface PushHandlerProvider
