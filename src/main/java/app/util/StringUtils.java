/*
 * Static helpers that build strings or small values by concatenation or arithmetic, each a single
 * expression with no shared state. A few also pass their inputs to calls on j or put an entry into
 * a map. The int length arguments given to StringBuilder only set its starting capacity, so a
 * wrong value never changes the output.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.c.b.a.b.j.j;
import d.c.b.a.e.a.l42;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Multiplies before dividing in int arithmetic, so truncation happens once at the end: base 7,
     * scale 3, divisor 2, offset 1 gives 21 / 2 = 10, plus 1 = 11. A divisor of 0 throws
     * ArithmeticException, and a large product can overflow.
     */
    public static int computeScaledPosition(int base, int scale, int divisor, int offset) {
        return base * scale / divisor + offset;
    }

    public static int computeLength(String text, int base) {
        // String.valueOf turns a null text into "null", so null adds 4 instead of throwing.
        return String.valueOf(text).length() + base;
    }

    public static RemoteException makeRemoteException(String message, Throwable cause) {
        j.c(message, cause);
        // The message and cause go only to j.c; the returned exception carries neither of them.
        return new RemoteException();
    }

    public static d.c.b.a.c.a readBinder(Parcel parcel) {
        d.c.b.a.c.a result = d.c.b.a.c.a.a_2.a(parcel.readStrongBinder());
        // The parcel is recycled once the binder is read, so the caller must not use it
        // afterwards.
        parcel.recycle();
        return result;
    }

    public static String buildIntString(int length, String prefix, int value) {
        return new StringBuilder(length).append(prefix).append(value).toString();
    }

    public static String buildTripleString(int length, String part1, int value1, String part2, int value2) {
        return new StringBuilder(length).append(part1).append(value1).append(part2).append(value2).toString();
    }

    public static String joinTwo(int length, String partA, String partB) {
        return new StringBuilder(length).append(partA).append(partB).toString();
    }

    public static String joinThree(int length, String partA, String partB, String partC) {
        return new StringBuilder(length).append(partA).append(partB).append(partC).toString();
    }

    public static String appendText(RecyclerView source, StringBuilder target) {
        target.append(source.toString());
        return target.toString();
    }

    public static String concatWithFragment(String start, Fragment middle, String end) {
        return start + middle + end;
    }

    public static String concatStrings(String start, String end) {
        return start + end;
    }

    public static String readAttribute(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildStringBuilder(int length, String part1, String part2, String part3, String part4) {
        return new StringBuilder(length).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newStringBuilder(String part1) {
        return new StringBuilder().append(part1);
    }

    public static void persistPosition(String tag, String message, l42 position, String key, LinkedHashMap map, String suffix, l42 playerScore) {
        j.a(tag, message);
        j.a(position, key);
        // Only suffix and playerScore reach the map, and an existing entry under suffix is
        // replaced.
        map.put(suffix, playerScore);
    }
}
