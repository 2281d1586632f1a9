/*
 * Writes a PuntoNota into a Parcel and reads it back through CREATOR, checking each of the five
 * strings, which fails if the write and read orders differ.
 */
package com.dornelix.artwallpapers;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.dornelix.artwallpapers.lemodell.PuntoNota;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuntoNotaTest {

    @Test
    public void comesBackWholeThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        new PuntoNota("page", "red", "small.png", "big.png", "new").writeToParcel(parcel, 0);
        // Rewinds to the start; otherwise createFromParcel would begin reading past the written
        // data.
        parcel.setDataPosition(0);

        PuntoNota back = PuntoNota.CREATOR.createFromParcel(parcel);

        assertEquals("page", back.getUrlImage());
        assertEquals("red", back.getName());
        assertEquals("small.png", back.getSmall());
        assertEquals("big.png", back.getBig());
        assertEquals("new", back.getNewImage());
    }
}
