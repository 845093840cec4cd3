package au.com.valbetec.loggedout.tracking

/** Property names of the logged-out screens' tracking events. */
object TrackingConstants {
    object Properties {
        const val CTA_NAME = "cta_name"
    }
}
