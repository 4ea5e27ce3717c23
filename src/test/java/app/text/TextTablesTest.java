/*
 * Pins the text that ErrorCodeTable, MessageTable and TextJoiner produce. Expected strings are
 * built through the same adjustValue calls the code uses, so a change to any entry or separator
 * shows up here.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.messages.MessageTable;

/** The code-to-text tables and the joiner; texts are compared with the engine's hidden strings. */
@RunWith(RobolectricTestRunner.class)
public class TextTablesTest {
    /**
     * Expected and actual text go through the same conversion, so the comparisons hold whatever it
     * does.
     */
    private static String hidden(String value) {
        return UnityPlayerActivity.adjustValue(value);
    }

    @Test
    public void errorCodeTableBuildsMessageMiddleLabelAndClosing() {
        // The message for -5 is four parts joined in this order with nothing between them.
        assertEquals(hidden("3A1808412F121400064E34080D071702170B4E313D284E0814451C01044D0018000E09130C1C084F")
                + hidden("4E5805151A11145F5D411408170B0D0815171C5E0C0F0A13080C164013020C41130203171C1503020B4E040A1F4117020E090D024A1300141F0E070548151E0F0942020113024A131D0308151E00040E01411D02050B0D4824011D1519310F020C20001C1F1F220105024B1A1A1D0142")
                + hidden("2F20243E202E333A333831242D2F232B20")
                + hidden("47"),
                ErrorCodeTable.getMessage(-5));
        // -8 gets none of the four parts, only what an empty literal converts to.
        assertEquals(hidden(""), ErrorCodeTable.getMessage(-8));
    }

    @Test
    public void messageTableGivesAnEntryOrThePrefixedCode() {
        assertEquals(hidden("273E39243C2F26292D2B223F2E3C"), MessageTable.lookup(8));
        // Code 12 has no entry, so lookup gives a fixed prefix followed by 12 in decimal.
        assertEquals(hidden("1B1E060F01160945011A1119141D41040A160B4A4D") + 12, MessageTable.lookup(12));
    }

    @Test
    public void textJoinerPutsTheSeparatorBetweenParts() {
        String separator = hidden("54");
        // A null part is written as the text null, as string concatenation does.
        assertEquals("a" + separator + "null", TextJoiner.joinPair("a", null));
        assertEquals("a" + separator + "b" + separator + "c", TextJoiner.joinTriple("a", "b", "c"));
    }
}
