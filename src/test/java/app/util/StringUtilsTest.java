/*
 * Checks StringUtils against fixed inputs: the outputs of its string-building helpers, that
 * persistPosition stores under the suffix key and replaces an earlier entry but throws with the
 * given name when the position is null, and that makeRemoteException logs at error level and
 * returns an exception with no message.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.RemoteException;
import android.util.Log;

import d.c.b.a.e.a.l42;

import java.util.LinkedHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void buildersJoinTheirParts() {
        assertEquals(11, StringUtils.computeScaledPosition(7, 3, 2, 1));
        assertEquals(27, StringUtils.computeLength(null, 23));
        assertEquals("lives 5", StringUtils.buildIntString(2, "lives ", 5));
        assertEquals("score 3 of 7", StringUtils.buildTripleString(4, "score ", 3, " of ", 7));
        assertEquals("RMJin", StringUtils.joinTwo(1, "RM", "Jin"));
        assertEquals("RMJinV", StringUtils.joinThree(1, "RM", "Jin", "V"));
        // A null fragment appears as the text "null".
        assertEquals("[null]", StringUtils.concatWithFragment("[", null, "]"));
        assertEquals("ab", StringUtils.concatStrings("a", "b"));
        assertEquals("abcd", StringUtils.buildStringBuilder(0, "a", "b", "c", "d").toString());
        assertEquals("a", StringUtils.newStringBuilder("a").toString());
    }

    @Test
    public void persistPositionPutsTheScoreUnderTheSuffixAndRejectsANullPosition() {
        LinkedHashMap<String, l42> map = new LinkedHashMap<>();
        l42 first = new l42();
        l42 second = new l42();
        StringUtils.persistPosition("Quiz", "saving", new l42(), "position", map, "easy", first);
        StringUtils.persistPosition("Quiz", "saving", new l42(), "position", map, "easy", second);
        // Both calls used the key "easy", so the second entry replaced the first.
        assertEquals(1, map.size());
        assertSame(second, map.get("easy"));
        NullPointerException missing = assertThrows(NullPointerException.class,
                () -> StringUtils.persistPosition("Quiz", "saving", null, "position", map, "hard", first));
        // The exception message is the name passed for the null argument.
        assertEquals("position", missing.getMessage());
        // The failed call stored nothing.
        assertNull(map.get("hard"));
    }

    @Test
    public void makeRemoteExceptionLogsTheCauseAndCarriesNoMessage() {
        IllegalStateException cause = new IllegalStateException("binder died");
        RemoteException exception = StringUtils.makeRemoteException("call failed", cause);
        // The message given is logged instead of being carried by the exception.
        assertNull(exception.getMessage());
        // The most recent log entry is the one made by this call.
        ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, logged.type);
        assertEquals("call failed", logged.msg);
        assertSame(cause, logged.throwable);
    }
}
