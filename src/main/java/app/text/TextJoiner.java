/*
 * Joins two or three strings with one shared separator string obtained from
 * UnityPlayerActivity.adjustValue.
 */
package app.text;

import com.unity3d.player.UnityPlayerActivity;

public final class TextJoiner
{
    public static String joinPair(String left, String right)
    {
        return left + UnityPlayerActivity.adjustValue("54") + right;
    }

    public static String joinTriple(String first, String second, String third)
    {
        // Fetched once and reused, so both gaps in the triple get the same separator that joinPair
        // uses.
        String separator = UnityPlayerActivity.adjustValue("54");
        return first + separator + second + separator + third;
    }
}
