/*
 * Static, stateless helpers that build strings, builders, collections and bundles from their
 * arguments, a few of them passing the result to Logger.log or SupportUtils.check. Where a
 * StringBuilder is passed in, it is appended to and its whole contents are returned, so text it
 * held before is included.
 */
package app.text;

import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.support.SupportUtils;
import app.util.IntConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

public class MessageBuilder {
    public static int sumWithResourceId(int v1, int v2, int v3, int v4) {
        // Only v1 goes through IntConverter.convert; the other three are added as given, and int
        // overflow wraps.
        int value = IntConverter.convert(v1);
        return value + v2 + v3 + v4;
    }

    public static String joinThreeStrings(int v1, String s1, String s2, String s3) {
        // v1 is the builder's initial capacity, not text: joinThreeStrings(16, "a", "b", "c")
        // returns "abc".
        return new StringBuilder(v1).append(s1).append(s2).append(s3).toString();
    }

    public static StringBuilder newBuilderFrom(String s1) {
        return new StringBuilder().append(s1);
    }

    public static StringBuilder newBuilderWithIntAndText(String s1, int v1, String s2) {
        return new StringBuilder().append(s1).append(v1).append(s2);
    }

    public static int lengthPlus(String s1, int v1) {
        // String.valueOf turns null into "null", so a null s1 counts as length 4.
        int length = String.valueOf(s1).length();
        return length + v1;
    }

    public static int hashMix(String s1, int v1, int v2) {
        // A null s1 throws NullPointerException; otherwise the sum and product wrap on overflow,
        // e.g. ("a" hash 97 + 3) * 2 = 200.
        int hashCode = s1.hashCode();
        return (hashCode + v1) * v2;
    }

    public static ArrayList putListAndStartNew(int key1, HashMap map1, ArrayList list1, int v1, String item1) {
        // list1 is stored under the boxed key first; the returned list is new, sized by v1, and
        // holds only item1.
        map1.put(key1, list1);
        ArrayList list = new ArrayList(v1);
        list.add(item1);
        return list;
    }

    public static ArrayList addAndPutList(ArrayList list1, String item1, int key1, HashMap map1, ArrayList list2, int v2) {
        // item1 goes into list1 while list2 is stored under key1; the returned list is new and
        // empty, sized by v2.
        list1.add(item1);
        map1.put(key1, list2);
        ArrayList list = new ArrayList(v2);
        return list;
    }

    public static Character putCharEntry(char c1, HashMap map1, Character key1, char c2) {
        // The returned value is c2, while c1 is what gets stored under key1.
        Character ch = Character.valueOf(c2);
        map1.put(key1, Character.valueOf(c1));
        return ch;
    }

    public static String joinWithIndex(int v1, String s1, int v2) {
        return new StringBuilder(v1).append(s1).append(v2).toString();
    }

    public static void debugLog(int v1, String s1, int v2, boolean b1) {
        String sb = new StringBuilder(v1).append(s1).append(v2).toString();
        // The message is built on every call, whatever b1 is.
        SupportUtils.check(b1, sb);
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // The same text as RecyclerView's package-private exceptionLabel().
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter()
                + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String appendSimpleNames(Class cls, StringBuilder builder, String s1, String s2) {
        // The simple name is appended twice, each time with its own suffix: Foo with "A" and "B"
        // adds "FooAFooB".
        builder.append(cls.getSimpleName()).append(s1);
        builder.append(cls.getSimpleName()).append(s2);
        return builder.toString();
    }

    public static void putPairInSparse(String s1, String s2, SparseArray sparseArray1, int v1) {
        // A later call with the same key v1 replaces the earlier pair.
        sparseArray1.put(v1, new Pair(s1, s2));
    }

    public static void addAllToSet(HashSet set1, String s1, String s2, String s3, String s4) {
        // Duplicates collapse, so the set grows by at most four entries.
        set1.add(s1);
        set1.add(s2);
        set1.add(s3);
        set1.add(s4);
    }

    public static String appendIntAndText(StringBuilder builder, int v1, String s1) {
        builder.append(v1).append(s1);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String s1, String s2) {
        builder.append(s1).append(s2);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String s1) {
        // The description reflects where the parser stands at the moment of the call.
        String positionDescription = xmlPullParser.getPositionDescription();
        builder.append(positionDescription).append(s1);
        return builder.toString();
    }

    public static String joinTwoStrings(int v1, String s1, String s2) {
        // As in joinThreeStrings, v1 only sizes the builder.
        return new StringBuilder(v1).append(s1).append(s2).toString();
    }

    public static String concatLong(String s1, long v1) {
        // A null s1 appears as "null": concatLong(null, 5) gives "null5".
        return s1 + v1;
    }

    public static String concatFragment(String s1, Fragment fragment, String s2) {
        // The fragment contributes its toString() text, and a null fragment appears as "null".
        return s1 + fragment + s2;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String concatStringInt(String s1, int v1) {
        return s1 + v1;
    }

    public static StringBuilder newBuilderConcat(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    public static void logConcatInt(String s1, int v1, String s2) {
        // s2 is the first argument to Logger.log and the joined text the second.
        String result = s1 + v1;
        Logger.log(s2, result);
    }

    public static void appendAndLog(StringBuilder builder, String s1, String s2) {
        // Appends to the caller's builder, so the logged text includes everything it already held.
        builder.append(s1);
        String sb = builder.toString();
        Logger.log(s2, sb);
    }

    public static Bundle createStringBundle(String s1, String s2) {
        Bundle bundle = new Bundle();
        bundle.putString(s1, s2);
        return bundle;
    }
}
