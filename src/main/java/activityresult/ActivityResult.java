/*
 * Holds the result code and optional Intent handed back to an activity-result caller, as a
 * Parcelable. The parcel layout is the result code, then a 0/1 flag, then the Intent only when the
 * flag is 1. writeToParcel and the Parcel constructor must keep this same order or reading will
 * misalign.
 */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   public static final Parcelable.Creator<ActivityResult> CREATOR = new com.google.android.material.datepicker.a_2(3);
   public final Intent data;
   public final int resultCode;

   public ActivityResult(Intent data, int resultCode) {
      this.resultCode = resultCode;
      this.data = data;
   }

   /**
    * Reads the fields in the order writeToParcel wrote them; a flag of 0 means no Intent follows,
    * so data stays null.
    */
   public ActivityResult(Parcel parcel) {
      this.resultCode = parcel.readInt();
      int hasData = parcel.readInt();
      Intent intent;
      if(hasData == 0) {
         intent = null;
      } else {
         intent = Intent.CREATOR.createFromParcel(parcel);
      }

      this.data = intent;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      int code = this.resultCode;
      String codeName;
      // -1 and 0 print as the Activity constants RESULT_OK and RESULT_CANCELED; any other code
      // prints as its number, e.g. 5 gives "resultCode=5".
      if(code != -1) {
         if(code != 0) {
            codeName = String.valueOf(code);
         } else {
            codeName = "RESULT_CANCELED";
         }
      } else {
         codeName = "RESULT_OK";
      }

      StringBuilder builder = new StringBuilder();
      builder.append("ActivityResult{resultCode=");
      builder.append(codeName);
      builder.append(", data=");
      builder.append(this.data);
      builder.append('}');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.resultCode);
      Intent intent = this.data;
      byte hasData;
      if(intent == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      // The flag is written even when data is null, so the reader always knows whether an Intent
      // follows.
      parcel.writeInt(hasData);
      if(intent != null) {
         intent.writeToParcel(parcel, flags);
      }

   }
}
