// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the micro theme's input style and selection control kinds.
package com.talsano.surveys.entities.attributes

enum class MicroTalsanoTextInputStyle { FORM }
enum class MicroTalsanoSelectionType { Checkbox, Radio }
