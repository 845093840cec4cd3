/*
 * Holds one integer id and a string, and when invoked either stages a string preference or
 * declares schema entries. Ids 0 to 12 cast the argument to a SharedPreferences.Editor and put the
 * string under a fixed key. Any other id casts it to a SchemaBuilder and uses the string as the
 * name for column and index declarations. invoke always returns Unit.
 */
package app.settings

import android.content.SharedPreferences
import app.datatypes.DataType
import app.schema.ColumnTypes
import app.schema.SchemaBuilder

/**
 * The column string is the value written for ids 0 to 12 and the name passed to the builder for
 * all other ids.
 */
public class PrefsWriter(
    private val column: String,
    private val id: Int
) : (Any) -> Any {
    /**
     * Only stages the change on the editor; the caller still has to apply or commit it for
     * anything to be saved. Ids outside 0 to 11 write the pin code lock key.
     */
    public fun writeString(e: SharedPreferences.Editor) {
        when (id) {
            0 -> e.putString("frankie_street_number", column)
            1 -> e.putString("frankie_street_type", column)
            2 -> e.putString("frankie_suburb", column)
            3 -> e.putString("frankie_surname", column)
            4 -> e.putString("frankie_unit_number", column)
            5 -> e.putString("intercom_hmac", column)
            6 -> e.putString("last_name", column)
            7 -> e.putString("phone", column)
            8 -> e.putString("residential_address", column)
            9 -> e.putString("unit_number", column)
            10 -> e.putString("user_id", column)
            11 -> e.putString("user_login_type", column)
            else -> e.putString("user_pin_code_lock", column)
        }
    }
    /**
     * Each id makes a fixed sequence of builder calls, all using the same name; for example, id 17
     * declares text columns, then a text column, then a text index, in that order. Some ids repeat
     * others exactly, such as 20 and 21, and 24 and 25.
     */
    public fun defineSchema(b: SchemaBuilder) {
        when (id) {
            13 -> {
                b.columns(column, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            14 -> {
                b.column(column, ColumnTypes.TEXT)
            }
            15 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
            }
            16 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.index(column, ColumnTypes.TEXT)
            }
            17 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
                b.index(column, ColumnTypes.TEXT)
            }
            18 -> {
                b.index(column, ColumnTypes.TEXT)
            }
            19 -> {
                b.columns(column, ColumnTypes.TEXT, ColumnTypes.TEXT)
                b.type(DataType.BOOLEAN)
            }
            20 -> {
                b.indexes(column, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            21 -> {
                b.indexes(column, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            22 -> {
                b.columns(column, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            23 -> {
                b.columns(column, ColumnTypes.TEXT, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            24 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
                b.index(column, ColumnTypes.INTEGER)
            }
            25 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
                b.index(column, ColumnTypes.INTEGER)
            }
            26 -> {
                b.columns(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
                b.column(column, ColumnTypes.TEXT)
                b.type(DataType.BOOLEAN)
            }
            27 -> {
                b.columns(column, ColumnTypes.TEXT, ColumnTypes.TEXT, ColumnTypes.TEXT, ColumnTypes.TEXT)
            }
            28 -> {
                b.indexPair(column, ColumnTypes.TEXT, ColumnTypes.BLOB)
            }
            else -> {
                // Ids 29 and above, and any negative id, end here with a single BLOB index.
                b.index(column, ColumnTypes.BLOB)
            }
        }
    }
    /**
     * The cast throws ClassCastException if the argument does not match the id's range, such as
     * passing a SchemaBuilder to a writer with id 3.
     */
    public override operator fun invoke(p1: Any): Any {
        when (id) {
            0 -> writeString(e = p1 as SharedPreferences.Editor)
            1 -> writeString(e = p1 as SharedPreferences.Editor)
            2 -> writeString(e = p1 as SharedPreferences.Editor)
            3 -> writeString(e = p1 as SharedPreferences.Editor)
            4 -> writeString(e = p1 as SharedPreferences.Editor)
            5 -> writeString(e = p1 as SharedPreferences.Editor)
            6 -> writeString(e = p1 as SharedPreferences.Editor)
            7 -> writeString(e = p1 as SharedPreferences.Editor)
            8 -> writeString(e = p1 as SharedPreferences.Editor)
            9 -> writeString(e = p1 as SharedPreferences.Editor)
            10 -> writeString(e = p1 as SharedPreferences.Editor)
            11 -> writeString(e = p1 as SharedPreferences.Editor)
            12 -> writeString(e = p1 as SharedPreferences.Editor)
            else -> defineSchema(b = p1 as SchemaBuilder)
        }
        return Unit
    }
}
