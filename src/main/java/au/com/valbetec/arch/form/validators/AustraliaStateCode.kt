/*
 * Lists the eight Australian state and territory codes as enum constants.
 */
package au.com.valbetec.arch.form.validators

enum class AustraliaStateCode {
    NSW,
    VIC,
    QLD,
    TAS,
    SA,
    WA,
    NT,
    ACT,
}
