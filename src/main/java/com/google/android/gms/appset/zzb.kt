/*
 * Decodes a parcel into one of many Android, AndroidX and Play services parcelable types, chosen
 * by the classId fixed at construction, and creates typed arrays for the same types. Most branches
 * of createFromParcel follow one pattern: validateObjectHeader returns where the object ends, a
 * loop reads each field header and dispatches on the field id in its low 16 bits, unknown ids are
 * skipped, and ensureAtEnd checks that reading stopped exactly at the end before the constructor
 * runs. Branches 1, 2 and 4 hand the parcel straight to another CREATOR, and branch 3 reads raw
 * values in a fixed order. Branch 18 and the fallback make a first pass, rewind, and delegate.
 * newArray must map each classId to the same type that createFromParcel returns for it.
 */
package com.google.android.gms.appset

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.database.CursorWindow
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.support.v4.os.IResultReceiver
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.data.BitmapTeleporter
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zax
import com.google.android.gms.common.internal.zzak
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as LeftSheetDelegate

import java.util.ArrayList
import java.util.HashMap

/**
 * Parcelable creator shared by several parcelable types; [classId] selects
 * which type is read and which array type is created.
 */
class zzb(
  @JvmField val classId: Int
) : Parcelable.Creator<Any> {

  /**
   * Reads one object from the parcel's current position and leaves the position just past it.
   * Fields can arrive in any order because each header carries its own id. A field missing from
   * the parcel keeps the default declared in its branch: null, false or 0, or -1 for one int in
   * branch 24. Any classId without its own branch, negative values included, falls through to the
   * last branch.
   */
  override fun createFromParcel(parcel: Parcel): Any? {
    when (classId) {
      0 -> {
        // validateObjectHeader checks the object header and returns the absolute position where
        // the object ends; the loop below never reads past that bound. Branch 0 passes string
        // fields 1 and 2 to the zza of this package, in id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var string2: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // Only the low 16 bits give the field id. The whole header is still passed to the
          // reader, which uses it to find the field's length.
          when ((header and 65535).toChar()) {
            '\u0001' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0002' -> string2 = LeftSheetDelegate.createString(parcel, header)
            else -> {
              // An unknown id is skipped by its length, so a parcel that carries extra fields
              // still decodes.
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        // Fails when the position is not exactly at end, for example when a field's length ran
        // past the object; the result is only built after this check passes.
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zza(string, string2)
        return result
      }
      1 -> {
        // Delegates to the support library ResultReceiver CREATOR, which reads that class's own
        // layout instead of field headers.
        val resultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel)
        val resultReceiver1 = resultReceiver
        return resultReceiver1
      }
      2 -> {
        // Delegates to ActivityResult's own CREATOR; no object header is read here.
        val activityResult = ActivityResult.CREATOR.createFromParcel(parcel)
        return activityResult
      }
      3 -> {
        // Reads four plain values in a fixed order, with no object header or field ids. The !!
        // makes a null sender throw NullPointerException before anything else is built.
        val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
        val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
        // The first int read is the mask and the second is the values, which matches
        // setFlags(values, mask) below. For example, a parcel holding 6 then 2 gives setFlags(2,
        // 6). Swapping these reads would swap their meaning.
        val int4 = parcel.readInt()
        val int3 = parcel.readInt()
        val intentSenderRequest = IntentSenderRequest.Builder(intentSender).setFillInIntent(intent).setFlags(int3, int4).build()
        return intentSenderRequest
      }
      4 -> {
        // Delegates to ParcelImpl's own CREATOR.
        val parcelImpl = ParcelImpl.CREATOR.createFromParcel(parcel)
        return parcelImpl
      }
      5 -> {
        // Field 1 is a boolean and field 2 a binder. An absent binder stays null and is passed as
        // null.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var boolean = false
        var binder: IBinder? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0002' -> binder = LeftSheetDelegate.readIBinder(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val adManagerAdViewOptions = AdManagerAdViewOptions(boolean, binder)
        return adManagerAdViewOptions
      }
      6 -> {
        // Same layout as branch 5 plus a second binder under id 3; the arguments follow the id
        // order 1, 2, 3.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var boolean = false
        var binder: IBinder? = null
        var binder2: IBinder? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0002' -> binder = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0003' -> binder2 = LeftSheetDelegate.readIBinder(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val publisherAdViewOptions = PublisherAdViewOptions(boolean, binder, binder2)
        return publisherAdViewOptions
      }
      7 -> {
        // Reads three string fields, ids 1 to 3, passed in id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0002' -> string2 = LeftSheetDelegate.createString(parcel, header)
            '\u0003' -> string3 = LeftSheetDelegate.createString(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        // Fully qualified because branch 0 uses a different zza from this package.
        val result = com.google.android.gms.ads.internal.offline.buffering.zza(string, string2, string3)
        return result
      }
      8 -> {
        // Field ids start at 2, so a field 1, if present, is skipped. Ids 2 to 8 are strings, 9 an
        // Intent, 10 a binder and 11 a boolean, all passed in id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var string7: String? = null
        var intent: Intent? = null
        var binder: IBinder? = null
        var boolean = false
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0003' -> string2 = LeftSheetDelegate.createString(parcel, header)
            '\u0004' -> string3 = LeftSheetDelegate.createString(parcel, header)
            '\u0005' -> string4 = LeftSheetDelegate.createString(parcel, header)
            '\u0006' -> string5 = LeftSheetDelegate.createString(parcel, header)
            '\u0007' -> string6 = LeftSheetDelegate.createString(parcel, header)
            '\b' -> string7 = LeftSheetDelegate.createString(parcel, header)
            '\t' -> intent = LeftSheetDelegate.createParcelable(parcel, header, Intent.CREATOR) as Intent?
            '\n' -> binder = LeftSheetDelegate.readIBinder(parcel, header)
            '\u000b' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        // Fully qualified because branch 13 uses a different zzc from this package. Branch 9
        // decodes this same type as a nested field.
        val result = com.google.android.gms.ads.internal.overlay.zzc(string, string2, string3, string4, string5,
            string6, string7, intent, binder, boolean)
        return result
      }
      9 -> {
        // The largest layout here, with 24 fields. Ids 15 and 20 to 23 have no case, so any value
        // written under them is skipped and lost.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        // Field 2 is decoded by that type's own CREATOR inside this object's bounds, so the nested
        // object must end within end.
        var overlay: com.google.android.gms.ads.internal.overlay.zzc? = null
        var binder: IBinder? = null
        var binder2: IBinder? = null
        var binder3: IBinder? = null
        var binder4: IBinder? = null
        var string: String? = null
        var string2: String? = null
        var binder5: IBinder? = null
        var string3: String? = null
        var versionInfoParcel: VersionInfoParcel? = null
        var string4: String? = null
        var settings: zzk? = null
        var binder6: IBinder? = null
        var string5: String? = null
        var string6: String? = null
        var string7: String? = null
        var binder7: IBinder? = null
        var binder8: IBinder? = null
        var binder9: IBinder? = null
        var long_ = 0L
        var boolean = false
        var boolean2 = false
        // int2 is filled from field 12 and int from field 11. The constructor takes int before
        // int2, which keeps the id order.
        var int2 = 0
        var int = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0002' -> overlay = LeftSheetDelegate.createParcelable(parcel, header,
                com.google.android.gms.ads.internal.overlay.zzc.CREATOR) as com.google.android.gms.ads.internal.overlay.zzc?
            '\u0003' -> binder = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0004' -> binder2 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0005' -> binder3 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0006' -> binder4 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0007' -> string = LeftSheetDelegate.createString(parcel, header)
            '\b' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\t' -> string2 = LeftSheetDelegate.createString(parcel, header)
            '\n' -> binder5 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u000b' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u000c' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\r' -> string3 = LeftSheetDelegate.createString(parcel, header)
            '\u000e' -> versionInfoParcel = LeftSheetDelegate.createParcelable(parcel, header,
                VersionInfoParcel.CREATOR) as VersionInfoParcel?
            '\u0010' -> string4 = LeftSheetDelegate.createString(parcel, header)
            '\u0011' -> settings = LeftSheetDelegate.createParcelable(parcel, header, zzk.CREATOR) as zzk?
            '\u0012' -> binder6 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0013' -> string5 = LeftSheetDelegate.createString(parcel, header)
            '\u0018' -> string6 = LeftSheetDelegate.createString(parcel, header)
            '\u0019' -> string7 = LeftSheetDelegate.createString(parcel, header)
            '\u001a' -> binder7 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u001b' -> binder8 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u001c' -> binder9 = LeftSheetDelegate.readIBinder(parcel, header)
            '\u001d' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u001e' -> long_ = LeftSheetDelegate.readLong(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        // The arguments follow ascending field id, 2 through 30, with the skipped ids left out.
        // Adding a field means adding a case above and a constructor argument in the same relative
        // place.
        val adOverlayInfoParcel = AdOverlayInfoParcel(overlay, binder,
            binder2, binder3, binder4, string, boolean, string2, binder5, int,
            int2, string3, versionInfoParcel, string4, settings, binder6,
            string5, string6, string7, binder7, binder8,
            binder9, boolean2, long_)
        return adOverlayInfoParcel
      }
      10 -> {
        // Field 2 is a string, 3 and 4 ints, 5 and 6 booleans. There is no case for id 1, so it is
        // skipped.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var int = 0
        var int2 = 0
        var boolean = false
        var boolean2 = false
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0003' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0005' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0006' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val versionInfoParcel = VersionInfoParcel(string, int, int2, boolean, boolean2)
        return versionInfoParcel
      }
      11 -> {
        // Field 1 is a string and field 2 an int, passed in that order. Branch 13 has the same
        // layout but builds a different type.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var int = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0002' -> int = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zzbb(string, int)
        return result
      }
      12 -> {
        // The variables are declared in a different order from the ids. The constructor below
        // still receives them in id order 2 to 10: boolean3, boolean4, string, boolean5, f, int,
        // boolean6, boolean, boolean2.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var f = 0.0f
        var string: String? = null
        var int = 0
        var boolean = false
        var boolean2 = false
        var boolean3 = false
        var boolean4 = false
        var boolean5 = false
        var boolean6 = false
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0002' -> boolean3 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0003' -> boolean4 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0004' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0005' -> boolean5 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0006' -> f = LeftSheetDelegate.readFloat(parcel, header)
            '\u0007' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\b' -> boolean6 = LeftSheetDelegate.readBoolean(parcel, header)
            '\t' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\n' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zzk(boolean3, boolean4, string, boolean5, f,
            int, boolean6, boolean, boolean2)
        return result
      }
      13 -> {
        // Builds the zzc of this package, not the overlay zzc of branch 8, from string field 1 and
        // int field 2.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var string: String? = null
        var int = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0002' -> int = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zzc(string, int)
        return result
      }
      14 -> {
        // Two ints and a Bundle, ids 1 to 3. Branch 16 reads lists of this type through
        // GoogleSignInOptionsExtensionParcelable.CREATOR.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var bundle: Bundle? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0003' -> bundle = LeftSheetDelegate.createBundle(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val googleSignInOptionsExtensionParcelable = GoogleSignInOptionsExtensionParcelable(int, int2, bundle)
        return googleSignInOptionsExtensionParcelable
      }
      15 -> {
        // Twelve fields with ids 1 to 12, passed to the constructor in id order. Field 6 is a Uri,
        // 8 a long, 10 a list of Scope and the rest strings, apart from int field 1.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        var uri: Uri? = null
        var string5: String? = null
        var long_ = 0L
        var string6: String? = null
        // Stays null when field 10 is absent. Otherwise createTypedList builds each element with
        // Scope.CREATOR.
        var array: ArrayList<Scope>? = null
        var string7: String? = null
        var string8: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0003' -> string2 = LeftSheetDelegate.createString(parcel, header)
            '\u0004' -> string3 = LeftSheetDelegate.createString(parcel, header)
            '\u0005' -> string4 = LeftSheetDelegate.createString(parcel, header)
            '\u0006' -> uri = LeftSheetDelegate.createParcelable(parcel, header, Uri.CREATOR) as Uri?
            '\u0007' -> string5 = LeftSheetDelegate.createString(parcel, header)
            '\b' -> long_ = LeftSheetDelegate.readLong(parcel, header)
            '\t' -> string6 = LeftSheetDelegate.createString(parcel, header)
            '\n' -> array = LeftSheetDelegate.createTypedList(parcel, header, Scope.CREATOR)
            '\u000b' -> string7 = LeftSheetDelegate.createString(parcel, header)
            '\u000c' -> string8 = LeftSheetDelegate.createString(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val googleSignInAccount = GoogleSignInAccount(int, string, string2, string3, string4, uri, string5, long_, string6, array, string7, string8)
        return googleSignInAccount
      }
      16 -> {
        // Field 2 is a list of Scope, 3 an Account, 9 a list of extensions; the rest are booleans
        // and strings. The arguments are not in id order: field 10 comes last, after the extension
        // map built below.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var boolean = false
        var boolean2 = false
        var boolean3 = false
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var array: ArrayList<Scope>? = null
        var account: Account? = null
        // Held as a list only until it is turned into the map below. The constructor never sees
        // the list itself.
        var extensions: ArrayList<GoogleSignInOptionsExtensionParcelable>? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> array = LeftSheetDelegate.createTypedList(parcel, header, Scope.CREATOR)
            '\u0003' -> {
              account = LeftSheetDelegate.createParcelable(parcel, header, Account.CREATOR) as Account?
            }
            '\u0004' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0005' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0006' -> boolean3 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0007' -> {
              string = LeftSheetDelegate.createString(parcel, header)
            }
            '\b' -> {
              string2 = LeftSheetDelegate.createString(parcel, header)
            }
            '\t' -> extensions = LeftSheetDelegate.createTypedList(parcel, header,
                GoogleSignInOptionsExtensionParcelable.CREATOR)
            '\n' -> {
              string3 = LeftSheetDelegate.createString(parcel, header)
            }
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val creator = GoogleSignInOptions.CREATOR
        // extensions keyed by their type
        val extensionMap = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
        // When field 9 is absent, the constructor gets an empty map rather than null.
        if (extensions != null) {
          for (parcelable in extensions) {
            // Keyed by each extension's zab. Two extensions with the same key leave only the later
            // one in the map.
            extensionMap.put(parcelable.zab, parcelable)
          }
        }
        val googleSignInOptions1 = GoogleSignInOptions(int, array, account, boolean, boolean2, boolean3, string, string2, extensionMap, string3)
        return googleSignInOptions1
      }
      17 -> {
        // Field 1 is an int and field 2 the string that the Scope is built from.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var string: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        // Throws NullPointerException when field 2 was absent, because the !! runs on a null
        // string.
        val scope = Scope(string!!)
        return scope
      }
      18 -> {
        // Captured before the header is read, so that the parcel can be rewound to the very start
        // of the object.
        val start = parcel.dataPosition()
        // The first pass reads fields 1 to 4 only to walk and check the object's bounds.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var connectionResult: ConnectionResult? = null
        var pendingIntent: PendingIntent? = null
        var string: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0003' -> pendingIntent = LeftSheetDelegate.createParcelable(parcel, header,
                PendingIntent.CREATOR) as PendingIntent?
            '\u0004' -> {
              connectionResult = LeftSheetDelegate.createParcelable(parcel, header,
                  ConnectionResult.CREATOR) as ConnectionResult?
            }
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        // The first pass must end exactly at end before the rewind; a malformed object fails here
        // and never reaches Status.CREATOR.
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        parcel.setDataPosition(start) // Status(int, String, PendingIntent, ConnectionResult) is package-private: read it again through its CREATOR
        // Reads the whole object again from start and leaves the position at its end, as the other
        // branches do.
        val status = Status.CREATOR.createFromParcel(parcel)
        return status
      }
      19 -> {
        // Field 1 is an int, 2 a ParcelFileDescriptor and 3 another int. The constructor takes
        // them in id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> parcelFileDescriptor = LeftSheetDelegate.createParcelable(parcel, header,
                ParcelFileDescriptor.CREATOR) as ParcelFileDescriptor?
            '\u0003' -> {
              int2 = LeftSheetDelegate.readInt(parcel, header)
            }
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val bitmapTeleporter = BitmapTeleporter(int, parcelFileDescriptor, int2)
        return bitmapTeleporter
      }
      20 -> {
        // Field 1 holds column names, 2 an array of CursorWindow, 3 an int, 4 a Bundle.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var columns: Array<String>? = null
        var windows: Array<CursorWindow>? = null
        var bundle: Bundle? = null
        // Filled from field id 1000 instead of a small id like the others. It is passed as the
        // first constructor argument.
        var int = 0
        var int2 = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> columns = LeftSheetDelegate.createStringArray(parcel, header)
            '\u0002' -> windows = LeftSheetDelegate.createTypedArray(parcel, header, CursorWindow.CREATOR) as Array<CursorWindow>?
            '\u0003' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> {
              bundle = LeftSheetDelegate.createBundle(parcel, header)
            }
            '\u03e8' -> int = LeftSheetDelegate.readInt(parcel, header)
            else -> LeftSheetDelegate.skipUnknownField(parcel, header)
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        // The DataHolder is built first; the two lookup tables below are then derived from its
        // columns and windows.
        val dataHolder = DataHolder(int, columns, windows, int2, bundle)
        // index of each column by its name
        dataHolder.zab = Bundle()
        // Maps each entry of zag to its position in zab. For example, ["id", "name"] gives id to 0
        // and name to 1. A repeated name keeps the later index, because putInt overwrites.
        var int3 = 0
        while (true) {
          val zag = dataHolder.zag
          if (int3 >= zag.size) break
          dataHolder.zab.putInt(zag[int3], int3)
          int3++
        }
        // first row held by each cursor window
        val zah = dataHolder.zah
        // One slot per cursor window, so an empty windows array gives an empty table.
        dataHolder.zac = IntArray(zah.size)
        var int4 = 0
        var int5 = 0
        while (int5 < zah.size) {
          // Records the running row count before this window is added.
          dataHolder.zac[int5] = int4
          val startPosition = zah[int5].getStartPosition()
          // Sets the running count to startPosition plus numRows, so rows that overlap the
          // previous window are not counted twice. For example, window 0 starts at 0 with 10 rows,
          // giving zac[0] = 0 and a count of 10. Window 1 starts at 8 with 5 rows, giving zac[1] =
          // 10 and a count of 10 + 5 - (10 - 8) = 13.
          int4 += zah[int5].getNumRows() - (int4 - startPosition)
          int5++
        }
        return dataHolder
      }
      21 -> {
        // Field 1 is an int, 2 a Uri, 3 and 4 ints, passed in id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var int3 = 0
        var uri: Uri? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> uri = LeftSheetDelegate.createParcelable(parcel, header, Uri.CREATOR) as Uri?
            '\u0003' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> int3 = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val webImage = WebImage(int, uri, int2, int3)
        return webImage
      }
      22 -> {
        // Field 1 is an int and field 2 a string, passed in that order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var string: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> string = LeftSheetDelegate.createString(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val clientIdentity = ClientIdentity(int, string)
        return clientIdentity
      }
      23 -> {
        // Field 1 is an int. Field 2 is a list whose elements are decoded with
        // MethodInvocation.CREATOR, the type built by branch 24.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var list: ArrayList<MethodInvocation>? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> list = LeftSheetDelegate.createTypedList(parcel, header, MethodInvocation.CREATOR)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val telemetryData = TelemetryData(int, list)
        return telemetryData
      }
      24 -> {
        // Nine fields with ids 1 to 9: ints, two longs and two strings. They are passed in id
        // order, starting with int5 from field 1.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var long_ = 0L
        var long2 = 0L
        var int2 = 0
        var int3 = 0
        var int4 = 0
        var int5 = 0
        // The only default here that is not zero. When field 9 is absent, the constructor receives
        // -1.
        var int6 = -1
        var string: String? = null
        var string2: String? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int5 = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0003' -> int3 = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> long_ = LeftSheetDelegate.readLong(parcel, header)
            '\u0005' -> long2 = LeftSheetDelegate.readLong(parcel, header)
            '\u0006' -> string = LeftSheetDelegate.createString(parcel, header)
            '\u0007' -> string2 = LeftSheetDelegate.createString(parcel, header)
            '\b' -> int4 = LeftSheetDelegate.readInt(parcel, header)
            '\t' -> int6 = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val methodInvocation = MethodInvocation(int5, int2, int3,
            long_, long2, string, string2, int4, int6)
        return methodInvocation
      }
      25 -> {
        // Field 1 is an int, 2 an Account, 3 an int and 4 a GoogleSignInAccount, decoded by that
        // type's CREATOR. The arguments follow id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var googleSignInAccount: GoogleSignInAccount? = null
        var account: Account? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> account = LeftSheetDelegate.createParcelable(parcel, header,
                Account.CREATOR) as Account?
            '\u0003' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> {
              googleSignInAccount = LeftSheetDelegate.createParcelable(parcel, header,
                  GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
            }
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zat(int, account, int2, googleSignInAccount)
        return result
      }
      26 -> {
        // Field 1 is an int, 2 a binder, 3 a ConnectionResult, 4 and 5 booleans, passed in id
        // order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var binder: IBinder? = null
        var int = 0
        var boolean = false
        var boolean2 = false
        var connectionResult: ConnectionResult? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> binder = LeftSheetDelegate.readIBinder(parcel, header)
            '\u0003' -> {
              connectionResult = LeftSheetDelegate.createParcelable(parcel, header,
                  ConnectionResult.CREATOR) as ConnectionResult?
            }
            '\u0004' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0005' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zav(int, binder, connectionResult,
            boolean, boolean2)
        return result
      }
      27 -> {
        // Three ints with ids 1 to 3, then an array of Scope under id 4. The array stays null when
        // field 4 is absent.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var int3 = 0
        var array: Array<Scope>? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0003' -> int3 = LeftSheetDelegate.readInt(parcel, header)
            '\u0004' -> array = LeftSheetDelegate.createTypedArray(parcel, header,
                Scope.CREATOR) as Array<Scope>?
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val result = zax(int, int2, int3, array)
        return result
      }
      28 -> {
        // Field 1 is an int, 2 and 3 booleans, 4 and 5 ints. The constructor takes them as int,
        // boolean, boolean2, int2, int3, which is id order.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        var int2 = 0
        var boolean = false
        var boolean2 = false
        var int3 = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            '\u0002' -> boolean = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0003' -> boolean2 = LeftSheetDelegate.readBoolean(parcel, header)
            '\u0004' -> int2 = LeftSheetDelegate.readInt(parcel, header)
            '\u0005' -> int3 = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        val rootTelemetryConfiguration = RootTelemetryConfiguration(int, boolean, boolean2, int2, int3)
        return rootTelemetryConfiguration
      }
      else -> {
        // Handles every classId from 29 up, and negative ones too. start is saved for the rewind
        // below.
        val start = parcel.dataPosition()
        // The first pass only checks the object's bounds and reads field 1; the object returned
        // comes from zzak.CREATOR.
        val end = LeftSheetDelegate.validateObjectHeader(parcel)
        var int = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when ((header and 65535).toChar()) {
            '\u0001' -> int = LeftSheetDelegate.readInt(parcel, header)
            else -> {
              LeftSheetDelegate.skipUnknownField(parcel, header)
            }
          }
        }
        LeftSheetDelegate.ensureAtEnd(parcel, end)
        parcel.setDataPosition(start) // zzak's constructor is package-private: read it again through its CREATOR
        val result = zzak.CREATOR.createFromParcel(parcel)
        return result
      }
    }
  }

  /**
   * Returns an array whose runtime element type is the class chosen by classId, typed as
   * Array<Any?>. Storing an object of another class in it throws ArrayStoreException. The mapping
   * must match createFromParcel case by case.
   */
  override fun newArray(size: Int): Array<Any?> {
    when (classId) {
      0 -> {
        // The zza of this package, matching branch 0 of createFromParcel.
        val array = arrayOfNulls<zza>(size)
        return array as Array<Any?>
      }
      1 -> {
        val resultReceiverArray =
          arrayOfNulls<ResultReceiver>(size)
        return resultReceiverArray as Array<Any?>
      }
      2 -> {
        val activityResultArray =
          arrayOfNulls<ActivityResult>(size)
        return activityResultArray as Array<Any?>
      }
      3 -> {
        val intentSenderRequestArray =
          arrayOfNulls<IntentSenderRequest>(size)
        return intentSenderRequestArray as Array<Any?>
      }
      4 -> {
        val array = arrayOfNulls<ParcelImpl>(size)
        return array as Array<Any?>
      }
      5 -> {
        val array = arrayOfNulls<AdManagerAdViewOptions>(size)
        return array as Array<Any?>
      }
      6 -> {
        val array = arrayOfNulls<PublisherAdViewOptions>(size)
        return array as Array<Any?>
      }
      7 -> {
        // The buffering zza, matching branch 7.
        val array = arrayOfNulls<com.google.android.gms.ads.internal.offline.buffering.zza>(size)
        return array as Array<Any?>
      }
      8 -> {
        // The overlay zzc, matching branch 8. The unqualified zzc in branch 13 is a different
        // type.
        val array = arrayOfNulls<com.google.android.gms.ads.internal.overlay.zzc>(size)
        return array as Array<Any?>
      }
      9 -> {
        val array = arrayOfNulls<AdOverlayInfoParcel>(size)
        return array as Array<Any?>
      }
      10 -> {
        val array = arrayOfNulls<VersionInfoParcel>(size)
        return array as Array<Any?>
      }
      11 -> {
        val array = arrayOfNulls<zzbb>(size)
        return array as Array<Any?>
      }
      12 -> {
        val array = arrayOfNulls<zzk>(size)
        return array as Array<Any?>
      }
      13 -> {
        val array = arrayOfNulls<zzc>(size)
        return array as Array<Any?>
      }
      14 -> {
        val array = arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
        return array as Array<Any?>
      }
      15 -> {
        val array = arrayOfNulls<GoogleSignInAccount>(size)
        return array as Array<Any?>
      }
      16 -> {
        val array = arrayOfNulls<GoogleSignInOptions>(size)
        return array as Array<Any?>
      }
      17 -> {
        val array = arrayOfNulls<Scope>(size)
        return array as Array<Any?>
      }
      18 -> {
        val array = arrayOfNulls<Status>(size)
        return array as Array<Any?>
      }
      19 -> {
        val array = arrayOfNulls<BitmapTeleporter>(size)
        return array as Array<Any?>
      }
      20 -> {
        val array = arrayOfNulls<DataHolder>(size)
        return array as Array<Any?>
      }
      21 -> {
        val array = arrayOfNulls<WebImage>(size)
        return array as Array<Any?>
      }
      22 -> {
        val array = arrayOfNulls<ClientIdentity>(size)
        return array as Array<Any?>
      }
      23 -> {
        val array = arrayOfNulls<TelemetryData>(size)
        return array as Array<Any?>
      }
      24 -> {
        val array = arrayOfNulls<MethodInvocation>(size)
        return array as Array<Any?>
      }
      25 -> {
        val array = arrayOfNulls<zat>(size)
        return array as Array<Any?>
      }
      26 -> {
        val array = arrayOfNulls<zav>(size)
        return array as Array<Any?>
      }
      27 -> {
        val array = arrayOfNulls<zax>(size)
        return array as Array<Any?>
      }
      28 -> {
        val array = arrayOfNulls<RootTelemetryConfiguration>(size)
        return array as Array<Any?>
      }
      else -> {
        // Matches the fallback branch of createFromParcel, so an unknown classId gives zzak arrays
        // as well.
        val array = arrayOfNulls<zzak>(size)
        return array as Array<Any?>
      }
    }
  }
}
