package concurrency

/** An object to synchronize on. */
class LockObject
