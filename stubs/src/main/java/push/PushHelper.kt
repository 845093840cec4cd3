// Stand-in for the engagement SDK's push helper (MoEngage, not served by the registry); push/PushHelperLogger
// builds its log texts and uses nothing else of it.
package push

class PushHelper
