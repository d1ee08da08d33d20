/*
 * Parcelable.Creator that rebuilds ActivityResult objects from a Parcel and makes typed arrays for
 * them, the two things the Parcelable framework asks of every creator.
 */
package com.google.android.material.datepicker;

import android.os.Parcel;
import android.os.Parcelable;
import activityresult.ActivityResult;

// Material's merged Parcelable.Creator; kind 3 creates ActivityResult.
@SuppressWarnings("rawtypes")
public final class a_2 implements Parcelable.Creator {
   public final int kind;

   public a_2(int kind) {
      this.kind = kind;
   }

   @Override
   public Object createFromParcel(Parcel p) {
      return new ActivityResult(p);
   }

   @Override
   public Object[] newArray(int n) {
      // The array has n empty slots for the framework to fill.
      return new ActivityResult[n];
   }
}
