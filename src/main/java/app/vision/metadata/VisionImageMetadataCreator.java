/*
 * Rebuilds VisionImageMetadataParcel objects from an Android Parcel. The value from
 * SafeParcelReader.M bounds a loop over the parcel's data position. On each pass,
 * SafeParcelReader.u of a header picks which value to read. Any value missing from the parcel
 * keeps its zero default.
 */
package app.vision.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

public final class VisionImageMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int szParcelSize = SafeParcelReader.M(parcel);
        int iWidth = 0;
        int iHeight = 0;
        int iRotation = 0;
        int iFormat = 0;
        long uTimestamp = 0;

        // The loop ends once the parcel's data position reaches szParcelSize.
        while (parcel.dataPosition() < szParcelSize) {
            int szParcelHeader = SafeParcelReader.C(parcel);
            switch (SafeParcelReader.u(szParcelHeader)) {
                case 1: iWidth = SafeParcelReader.E(parcel, szParcelHeader); break;
                case 2: iHeight = SafeParcelReader.E(parcel, szParcelHeader); break;
                case 3: iRotation = SafeParcelReader.E(parcel, szParcelHeader); break;
                case 4: uTimestamp = SafeParcelReader.H(parcel, szParcelHeader); break;
                case 5: iFormat = SafeParcelReader.E(parcel, szParcelHeader); break;
                // Headers whose number is not 1 to 5 are handed to SafeParcelReader.L instead of
                // being stored.
                default: SafeParcelReader.L(parcel, szParcelHeader);
            }
        }
        SafeParcelReader.t(parcel, szParcelSize);

        // The arguments follow case numbers 1 to 5: width, height, rotation, timestamp, format.
        // This differs from the order in which the locals are declared.
        return new VisionImageMetadataParcel(iWidth, iHeight, iRotation, uTimestamp, iFormat);
    }

    @Override
    public final Object[] newArray(int size) {
        // Java fills the new array with nulls. Typing it as VisionImageMetadataParcel matches what
        // createFromParcel builds.
        return new VisionImageMetadataParcel[size];
    }
}
