/*
 * Holds a server shown in the UI, with a mutable selection flag, and implements Parcelable by
 * hand. writeToParcel and ServerViewCreator must keep the same order: three strings, then the flag
 * as an int.
 */
package app.vpn.model

import android.os.Parcel
import android.os.Parcelable

data class ServerView(
        val id: String,
        val ipAddress: String,
        val serverName: String,
        var selected: Boolean
) : Parcelable {


    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = ServerViewCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(ipAddress)
        writeString(serverName)
        writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    @Suppress("DEPRECATION")
    class ServerViewCreator : Parcelable.Creator<ServerView> {
        override fun createFromParcel(parcel: Parcel): ServerView = with(parcel) {
            // The !! calls throw if a string comes back from the parcel as null.
            ServerView(readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0)
        }

        override fun newArray(size: Int): Array<ServerView?> {
            return arrayOfNulls(size)
        }
    }
}
