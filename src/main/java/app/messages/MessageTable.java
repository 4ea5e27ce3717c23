/*
 * Maps an integer code to a message string, each built at call time by passing a fixed argument
 * string to UnityPlayerActivity.adjustValue, with a generic fallback for unlisted codes.
 */
package app.messages;

import com.unity3d.player.UnityPlayerActivity;

public class MessageTable {
    /**
     * Codes -1, 0, 2 through 8, 10 and 13 through 22 each have their own entry. Order inside the
     * switch has no effect, so 8 listed before 3 and 19 before 18 change nothing.
     */
    public static String lookup(final int code) {
        return switch (code) {
            case -1 -> UnityPlayerActivity.adjustValue("3D252E222B32343A312F332524");
            case 0 -> UnityPlayerActivity.adjustValue("3D252E222B3234");
            case 2 -> UnityPlayerActivity.adjustValue("3D353F372722223A242B223E28212F3830222A313924313322342727222825");
            case 8 -> UnityPlayerActivity.adjustValue("273E39243C2F26292D2B223F2E3C");
            case 3 -> UnityPlayerActivity.adjustValue("3D353F372722223A3627232C23222423");
            case 4 -> UnityPlayerActivity.adjustValue("3D392A2F3128293A202B2138283C2423");
            case 5 -> UnityPlayerActivity.adjustValue("273E3B202228233A332D3322342035");
            case 6 -> UnityPlayerActivity.adjustValue("3C353E2E2234332C3D202F3F243F342E37372A");
            case 7 -> UnityPlayerActivity.adjustValue("2035393621332C3A373C222233");
            case 10 -> UnityPlayerActivity.adjustValue("2A353B24222E37202031353F332133");
            case 13 -> UnityPlayerActivity.adjustValue("2B223F2E3C");
            case 14 -> UnityPlayerActivity.adjustValue("273E39243C333235262B34");
            case 15 -> UnityPlayerActivity.adjustValue("3A392024213433");
            case 16 -> UnityPlayerActivity.adjustValue("2D3123222B2D2221");
            case 17 -> UnityPlayerActivity.adjustValue("2F20243E202E333A31213E23242D352221");
            case 19 -> UnityPlayerActivity.adjustValue("3C35202E3A2438202A2D353D35272E29");
            case 18 -> UnityPlayerActivity.adjustValue("2A352C2531222B2C372024");
            case 20 -> UnityPlayerActivity.adjustValue("2D3F232F2B22332C3D202F3E343D31222B362B3432253B332E2B3531332C2D22");
            case 21 -> UnityPlayerActivity.adjustValue("3C352E2E202F222626273F233E3A282A2036313F3835312532373B203732343E25263137");
            case 22 -> UnityPlayerActivity.adjustValue("3C352E2E202F222626273F233E3A282A2036313F3835");
            // Any other code, such as 1, 9, 11 or 12, gets a fixed prefix from adjustValue with
            // the decimal code appended, so lookup(9) ends in "9" and lookup(-5) ends in "-5".
            default -> UnityPlayerActivity.adjustValue("1B1E060F01160945011A1119141D41040A160B4A4D") + code;
        };
    }
}
