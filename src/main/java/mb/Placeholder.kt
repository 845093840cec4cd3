package mb

/** The instance ServiceDefinitions2's kind 3 ("default") makes; nothing registers or reads it. */
class Placeholder
