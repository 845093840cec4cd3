/*
 * Rebuilds objects from an Android Parcel for a fixed table of types, where the constructor's id
 * selects both the array type made by newArray and the decoding path in createFromParcel. Some ids
 * read values in a fixed order and pass them to a constructor, and some hand the Parcel to the
 * type's own Parcel constructor. Ids 23 to 28 and the fallback instead read a record of tagged
 * fields bounded by an end position. Ids 23, 25 and 26 also collect the field ids they saw into a
 * set passed to the constructor. Any id not listed, including negative ones, decodes as
 * ActiveEvent.
 */
package app.lending2

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import au.com.valbetec.home.lending.eligibility.AustralianState
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.Product

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException

import app.cashout2.EligibilityScreenContentInfo
import app.dialog2.EmptySearchItem
import app.tracking.ActiveEvent
import app.background.tasks.EventDelayTargetingImpl
import app.parcelreader.ParcelFieldReader
import app.params.StringMapBundle
import app.parcels.ActionParcel
import app.parcels.DetailedParcel
import app.parcels.ErrorParcel
import app.parcels.RequestParcel
import app.parcels.ResponseParcel
import app.parcels.StatusParcel
import app.parcels.TokenParcel
import app.models.AccountParcel
import app.models.ContactParcel
import app.models.ContentModel
import app.models.LandingMilestoneProcessor
import app.models.LimitParcel
import app.models.OfferParcel
import app.models.PaymentParcel
import app.models.ScheduleParcel
import app.models.SettingsParcel
import app.models.TransferParcel
import app.connection.ConnectionFlags
import app.connection.ConnectionOptions
import app.connection.ConnectionRequest
import app.connection.ConnectionResult
import app.connection.ConnectionStatus

// One creator for several parcelable types; the id picks the type
class MultiParcelCreator<T : Any>(val id: Int) :
    Parcelable.Creator<T> {

    /**
     * Each id must map to the same type here as in createFromParcel, and the cast to `Array<T?>`
     * is unchecked, so a mismatch is not caught here. Example: id 13 gives an
     * `Array<AccountParcel?>` of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (id) {
            0 -> arrayOfNulls<AustralianState>(size)
            1 -> arrayOfNulls<EligibilityScreenContent>(size)
            2 -> arrayOfNulls<EligibilityScreenContentInfo>(size)
            3 -> arrayOfNulls<EmptySearchItem>(size)
            4 -> arrayOfNulls<StringMapBundle>(size)
            5 -> arrayOfNulls<EventDelayTargetingImpl>(size)
            6 -> arrayOfNulls<RequestParcel>(size)
            7 -> arrayOfNulls<ResponseParcel>(size)
            8 -> arrayOfNulls<ErrorParcel>(size)
            9 -> arrayOfNulls<StatusParcel>(size)
            10 -> arrayOfNulls<DetailedParcel>(size)
            11 -> arrayOfNulls<ActionParcel>(size)
            12 -> arrayOfNulls<TokenParcel>(size)
            13 -> arrayOfNulls<AccountParcel>(size)
            14 -> arrayOfNulls<ContactParcel>(size)
            15 -> arrayOfNulls<OfferParcel>(size)
            16 -> arrayOfNulls<PaymentParcel>(size)
            17 -> arrayOfNulls<TransferParcel>(size)
            18 -> arrayOfNulls<ScheduleParcel>(size)
            19 -> arrayOfNulls<LimitParcel>(size)
            20 -> arrayOfNulls<ContentModel>(size)
            21 -> arrayOfNulls<SettingsParcel>(size)
            22 -> arrayOfNulls<LandingMilestoneProcessor>(size)
            23 -> arrayOfNulls<ConnectionRequest>(size)
            24 -> arrayOfNulls<ConnectionOptions>(size)
            25 -> arrayOfNulls<ConnectionResult>(size)
            26 -> arrayOfNulls<ConnectionStatus>(size)
            27 -> arrayOfNulls<ConnectionFlags>(size)
            // Id 28 makes arrays of the Google Identity AuthorizationRequest; every id above 28
            // shares the ActiveEvent array in the else branch, as createFromParcel does.
            28 -> arrayOfNulls<AuthorizationRequest>(size)
            else -> arrayOfNulls<ActiveEvent>(size)
        } as Array<T?>
    }

    /**
     * Reading starts at the parcel's current position, and each branch consumes values in exactly
     * the order the writer wrote them, so moving any read shifts all later values. The result is
     * cast to T unchecked, so a creator whose id does not match T fails only where the caller uses
     * the result, as a ClassCastException.
     */
    override fun createFromParcel(parcel: Parcel): T? {
        return when (id) {
            // The enum is stored by constant name; a null string fails on `!!`, and a name that is
            // not a constant makes valueOf throw IllegalArgumentException.
            0 -> AustralianState.valueOf(parcel.readString()!!)
            // Layout: a Product name, four ints, a count-prefixed list of info items, then one
            // more int, in the constructor's argument order.
            1 -> EligibilityScreenContent(
                Product.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                run {
                    // count first, then the items one after another
                    val count = parcel.readInt()
                    // The count only sizes the list up front; a count of 0 leaves it empty and
                    // skips the loop.
                    val items = ArrayList<EligibilityScreenContentInfo>(count)
                    for (index in 0 until count) {
                        // Each item is decoded through EligibilityScreenContentInfo.CREATOR,
                        // starting where the previous item stopped.
                        items.add(EligibilityScreenContentInfo.CREATOR.createFromParcel(parcel))
                    }
                    items
                },
                parcel.readInt()
            )
            // Three ints are passed to the constructor in the order they are read.
            2 -> EligibilityScreenContentInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
            3 -> {
                // the written int is read and dropped; the single instance is returned
                parcel.readInt()
                EmptySearchItem
            }
            // Layout: a non-null head string, an entry count, then that many key and value string
            // pairs.
            4 -> {
                val headState = parcel.readString()!!
                var count = parcel.readInt()
                // LinkedHashMap keeps entries in the order read, and a repeated key keeps its
                // first position but takes the later value. Example: count 2 with pairs (a,1) and
                // (a,2) yields the one-entry map {a=2}.
                val cache: MutableMap<String, String> = LinkedHashMap(count)

                // Counting down reads exactly count pairs; a null key or value stops the read with
                // a NullPointerException from `!!`.
                while (count > 0) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    cache[key] = value
                    count--
                }

                // The head string and the filled map go to the constructor in that order.
                StringMapBundle(headState, cache)
            }
            // Ids 5 to 9 and 11 to 22 hand the parcel to the type's own constructor, which reads
            // its fields from the current position.
            5 -> EventDelayTargetingImpl(parcel)
            6 -> RequestParcel(parcel)
            7 -> ResponseParcel(parcel)
            8 -> ErrorParcel(parcel)
            9 -> StatusParcel(parcel)
            // Three ints and four nullable strings are read, and the last three constructor
            // arguments are always null, null and false rather than values from the parcel.
            10 -> DetailedParcel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                null,
                null,
                false
            )
            11 -> ActionParcel(parcel)
            12 -> TokenParcel(parcel)
            13 -> AccountParcel(parcel)
            14 -> ContactParcel(parcel)
            15 -> OfferParcel(parcel)
            16 -> PaymentParcel(parcel)
            17 -> TransferParcel(parcel)
            18 -> ScheduleParcel(parcel)
            19 -> LimitParcel(parcel)
            20 -> ContentModel(parcel)
            21 -> SettingsParcel(parcel)
            22 -> LandingMilestoneProcessor(parcel)
            23 -> {
                // The returned value is used as the parcel position where this object's data ends,
                // and the loop reads field headers until that position.
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var prop = 0
                var settings: MutableList<ConnectionResult>? = null
                var leavingOneTimeAnimations = 0
                var value: ConnectionOptions? = null
                // Collects the id of each field that was present, while absent fields keep their
                // initial 0 or null. Example: a record with only fields 1 and 4 gives {1, 4}, with
                // the list null and the second int 0.
                val wantStartGuidedTour: MutableSet<Int> = HashSet()
                // Fields may arrive in any order, and a repeated id overwrites the earlier value
                // because each branch just reassigns its variable.
                while (parcel.dataPosition() < parcelableHeader) {
                    // Each field starts with an int header, and every branch must consume that
                    // field's whole payload, or the next pass would read payload bytes as a
                    // header. Example: header 0x00100003 masked with 0xFFFF gives field id 3.
                    val currentField = parcel.readInt()
                    // the low 16 bits of the field header hold the field id
                    when (currentField and 0xFFFF) {
                        1 -> {
                            prop = ParcelFieldReader.readIntField(currentField, parcel)
                            wantStartGuidedTour.add(1)
                        }
                        2 -> {
                            // Field 2 is a list of ConnectionResult objects, each decoded through
                            // ConnectionResult.CREATOR.
                            settings = ParcelFieldReader.readTypedListField(
                                parcel,
                                currentField,
                                ConnectionResult.CREATOR
                            )
                            wantStartGuidedTour.add(2)
                        }
                        3 -> {
                            leavingOneTimeAnimations =
                                ParcelFieldReader.readIntField(currentField, parcel)
                            wantStartGuidedTour.add(3)
                        }
                        4 -> {
                            // Field 4 is one nested ConnectionOptions decoded through its CREATOR.
                            value = ParcelFieldReader.readParcelableField(
                                parcel, currentField, ConnectionOptions.CREATOR
                            )
                            wantStartGuidedTour.add(4)
                        }
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                // A position past the end means a field ran over the object's boundary. This is
                // raised as a ParseException carrying the parcel instead of returning a partly
                // read object.
                if (parcel.dataPosition() != parcelableHeader) {
                    throw ParseException(
                        "Overread allowed size end=$parcelableHeader", parcel
                    )
                }
                // Arguments go in this order: the presence set, then fields 1, 2, 3 and 4.
                ConnectionRequest(
                    wantStartGuidedTour,
                    prop,
                    settings,
                    leavingOneTimeAnimations,
                    value
                )
            }
            // This uses the same tagged-field loop as id 23 but has no presence set. Field 1 is an
            // int and fields 2 to 6 are string lists, and any list that is absent stays null.
            24 -> {
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var settings = 0
                var notifyChanged: ArrayList<String>? = null
                var saveData: ArrayList<String>? = null
                var updateStatus: ArrayList<String>? = null
                var onCreate: ArrayList<String>? = null
                var onResume: ArrayList<String>? = null
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> settings = ParcelFieldReader.readIntField(currentField, parcel)
                        2 -> notifyChanged = ParcelFieldReader.readListField(
                            currentField,
                            parcel
                        )
                        3 -> saveData = ParcelFieldReader.readListField(currentField, parcel)
                        4 -> updateStatus = ParcelFieldReader.readListField(currentField, parcel)
                        5 -> onCreate = ParcelFieldReader.readListField(currentField, parcel)
                        6 -> onResume = ParcelFieldReader.readListField(currentField, parcel)
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                // Here the end-of-record check is left to checkEnd, not the inline comparison that
                // ids 23, 25 and 26 use.
                ParcelFieldReader.checkEnd(parcelableHeader, parcel)
                ConnectionOptions(
                    settings,
                    notifyChanged,
                    saveData,
                    updateStatus,
                    onCreate,
                    onResume
                )
            }
            // ConnectionResult has an int as field 1, a nested ConnectionStatus as field 2 and
            // strings as fields 3 to 5; the ids present are collected in applyIntroGuides.
            25 -> {
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                // An absent field keeps its default: 0 for the int and null for the rest.
                var prop = 0
                var settings: ConnectionStatus? = null
                var leavingOneTimeAnimations: String? = null
                var value: String? = null
                var wantStartGuidedTour: String? = null

                val applyIntroGuides: MutableSet<Int> = HashSet()
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> {
                            prop = ParcelFieldReader.readIntField(currentField, parcel)
                            applyIntroGuides.add(1)
                        }
                        2 -> {
                            settings = ParcelFieldReader.readParcelableField<ConnectionStatus>(
                                parcel, currentField, ConnectionStatus.CREATOR
                            )
                            applyIntroGuides.add(2)
                        }
                        3 -> {
                            leavingOneTimeAnimations = ParcelFieldReader.readStringField(
                                currentField,
                                parcel
                            )
                            applyIntroGuides.add(3)
                        }
                        4 -> {
                            value = ParcelFieldReader.readStringField(currentField, parcel)
                            applyIntroGuides.add(4)
                        }
                        5 -> {
                            wantStartGuidedTour = ParcelFieldReader.readStringField(
                                currentField,
                                parcel
                            )
                            applyIntroGuides.add(5)
                        }
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                if (parcel.dataPosition() != parcelableHeader) {
                    throw ParseException(
                        "Overread allowed size end=$parcelableHeader", parcel
                    )
                }
                // The presence set comes first, then fields 1 to 5 in id order.
                ConnectionResult(
                    applyIntroGuides,
                    prop,
                    settings,
                    leavingOneTimeAnimations,
                    value,
                    wantStartGuidedTour
                )
            }
            // ConnectionStatus reads an int, a string, an int, a byte array, a PendingIntent and a
            // nested ConnectionFlags as fields 1 to 6; the ids present are collected in
            // showIntroGuides.
            26 -> {
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var prop = 0
                var settings: String? = null
                var leavingOneTimeAnimations = 0
                var value: ByteArray? = null
                var wantStartGuidedTour: PendingIntent? = null
                var applyIntroGuides: ConnectionFlags? = null
                val showIntroGuides: MutableSet<Int> = HashSet()
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> {
                            prop = ParcelFieldReader.readIntField(currentField, parcel)
                            showIntroGuides.add(1)
                        }
                        2 -> {
                            settings = ParcelFieldReader.readStringField(
                                currentField,
                                parcel
                            )
                            showIntroGuides.add(2)
                        }
                        3 -> {
                            leavingOneTimeAnimations =
                                ParcelFieldReader.readIntField(currentField, parcel)
                            showIntroGuides.add(3)
                        }
                        4 -> {
                            // If field 4 is absent, the byte array stays null.
                            value = ParcelFieldReader.readByteArrayField(currentField, parcel)
                            showIntroGuides.add(4)
                        }
                        5 -> {
                            wantStartGuidedTour =
                                ParcelFieldReader.readParcelableField<PendingIntent>(
                                    parcel,
                                    currentField,
                                    PendingIntent.CREATOR
                                )
                            showIntroGuides.add(5)
                        }
                        6 -> {
                            applyIntroGuides = ParcelFieldReader.readParcelableField(
                                parcel, currentField, ConnectionFlags.CREATOR
                            )
                            showIntroGuides.add(6)
                        }
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                if (parcel.dataPosition() != parcelableHeader) {
                    throw ParseException(
                        "Overread allowed size end=$parcelableHeader", parcel
                    )
                }
                // The presence set comes first, then fields 1 to 6 in id order.
                ConnectionStatus(
                    showIntroGuides,
                    prop,
                    settings,
                    leavingOneTimeAnimations,
                    value,
                    wantStartGuidedTour,
                    applyIntroGuides
                )
            }
            // ConnectionFlags has an int, a boolean, a long and a boolean as fields 1 to 4, and no
            // presence set.
            27 -> {
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var prop = 0
                var settings: Long = 0
                var leavingOneTimeAnimations = false
                var value = false
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> prop = ParcelFieldReader.readIntField(currentField, parcel)
                        2 -> leavingOneTimeAnimations =
                            ParcelFieldReader.readBooleanField(currentField, parcel)
                        3 -> settings = ParcelFieldReader.readLongField(currentField, parcel)
                        4 -> value = ParcelFieldReader.readBooleanField(currentField, parcel)
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                ParcelFieldReader.checkEnd(parcelableHeader, parcel)
                // The variable names do not follow the field ids, but the arguments do: prop, then
                // the field-2 boolean, the field-3 long and the field-4 boolean.
                ConnectionFlags(prop, leavingOneTimeAnimations, settings, value)
            }
            // Rebuilds the Google Identity AuthorizationRequest from fields 1 to 9: a Scope list,
            // a string, two booleans, an Account, two strings, a boolean and a Bundle. They are
            // passed to its constructor in field-id order.
            28 -> {
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var prop: ArrayList<Scope>? = null
                var settings: String? = null
                var leavingOneTimeAnimations = false
                var value = false
                var wantStartGuidedTour: Account? = null
                var applyIntroGuides: String? = null
                var showIntroGuides: String? = null
                // x holds the boolean from field 8 and is false when that field is absent.
                var x = false
                var getBannerInfo: Bundle? = null
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> prop = ParcelFieldReader.readTypedListField(parcel, currentField, Scope.CREATOR)
                        2 -> settings = ParcelFieldReader.readStringField(
                            currentField,
                            parcel
                        )
                        3 -> leavingOneTimeAnimations =
                            ParcelFieldReader.readBooleanField(currentField, parcel)
                        4 -> value = ParcelFieldReader.readBooleanField(currentField, parcel)
                        // Field 5 is an android.accounts.Account decoded through Account.CREATOR.
                        5 -> wantStartGuidedTour =
                            ParcelFieldReader.readParcelableField<Account>(parcel, currentField, Account.CREATOR)
                        6 -> applyIntroGuides =
                            ParcelFieldReader.readStringField(currentField, parcel)
                        7 -> showIntroGuides =
                            ParcelFieldReader.readStringField(currentField, parcel)
                        8 -> x = ParcelFieldReader.readBooleanField(currentField, parcel)
                        // Field 9 is read as a Bundle and stays null when absent.
                        9 -> getBannerInfo =
                            ParcelFieldReader.readBundleField(currentField, parcel)
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                ParcelFieldReader.checkEnd(parcelableHeader, parcel)
                AuthorizationRequest(
                    prop,
                    settings,
                    leavingOneTimeAnimations,
                    value,
                    wantStartGuidedTour,
                    applyIntroGuides,
                    showIntroGuides,
                    x,
                    getBannerInfo
                )
            }
            else -> {
                // Fallback for every other id, ActiveEvent: fields 1 to 6 hold three strings, a
                // string list, a GoogleSignInAccount and a PendingIntent, with no presence set.
                val parcelableHeader = ParcelFieldReader.readHeader(parcel)
                var prop: String? = null
                var settings: String? = null
                var leavingOneTimeAnimations: String? = null
                var value: ArrayList<String>? = null
                var wantStartGuidedTour: GoogleSignInAccount? = null
                var applyIntroGuides: PendingIntent? = null
                while (parcel.dataPosition() < parcelableHeader) {
                    val currentField = parcel.readInt()
                    when (currentField and 0xFFFF) {
                        1 -> prop = ParcelFieldReader.readStringField(
                            currentField,
                            parcel
                        )
                        2 -> settings = ParcelFieldReader.readStringField(
                            currentField,
                            parcel
                        )
                        3 -> leavingOneTimeAnimations =
                            ParcelFieldReader.readStringField(currentField, parcel)
                        4 -> value = ParcelFieldReader.readListField(currentField, parcel)
                        5 -> wantStartGuidedTour =
                            ParcelFieldReader.readParcelableField<GoogleSignInAccount>(
                                parcel,
                                currentField,
                                GoogleSignInAccount.CREATOR
                            )
                        6 -> applyIntroGuides =
                            ParcelFieldReader.readParcelableField<PendingIntent>(
                                parcel,
                                currentField,
                                PendingIntent.CREATOR
                            )
                        else -> ParcelFieldReader.skipUnknownField(currentField, parcel)
                    }
                }
                // Fields missing from the record reach the constructor as null.
                ParcelFieldReader.checkEnd(parcelableHeader, parcel)
                ActiveEvent(
                    prop,
                    settings,
                    leavingOneTimeAnimations,
                    value,
                    wantStartGuidedTour,
                    applyIntroGuides
                )
            }
        } as T
    }

}
