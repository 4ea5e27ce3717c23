/*
 * Fills two static lookup tables when the class loads: one holds message texts and the other holds
 * labels, and both are keyed by the same negative error codes. getMessage combines them into one
 * string on request. It checks the messages table first. For a known code it joins the message, a
 * fixed middle text, that code's label and a fixed closing text, with each fixed part coming from
 * UnityPlayerActivity.adjustValue.
 */
package app.text;

import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Mapping from error codes to message text.
 */
public final class ErrorCodeTable
{
    /**
     * Keys here are -1 to -7, -10 to -13 and -100, so getMessage treats any code outside that set
     * as unknown.
     */
    private static final Map<Integer, String> messages = new HashMap<>();
    /**
     * Must hold a key for every key in messages, because getMessage reads it without a check; a
     * missing label would put the text null into the result.
     */
    private static final Map<Integer, String> labels = new HashMap<>();

    static {
        messages.put(-1, UnityPlayerActivity.adjustValue("3A1808411C041610171D04040F09410615024E191E411B0F061313071C0C030204474D17401743411B0F17101002191E090B054B451C011E0819071213001C1A501B041C120E0A1C4E1302050B4849"));
        messages.put(-2, UnityPlayerActivity.adjustValue("3A1808411C041610171D0408054E110606194E191E41000E1345131811040D0F030B005C"));
        messages.put(-3, UnityPlayerActivity.adjustValue("3A1808411C041610171D044D081D410E0B040F1C040540"));
        messages.put(-4, UnityPlayerActivity.adjustValue("3A1808411C041610171D0408054E0508121C021F0C054E0814451C01044D07011409015C"));
        messages.put(-5, UnityPlayerActivity.adjustValue("3A1808412F121400064E34080D071702170B4E313D284E0814451C01044D0018000E09130C1C084F"));
        messages.put(-6, UnityPlayerActivity.adjustValue("2015191601130C45171C0202134041320B130C1C08411A0E470A101A11040F4E150F00520F031E041A41170411055009041A000E090140"));
        messages.put(-7, UnityPlayerActivity.adjustValue("2A1F1A0F020E060152001F19411E0415081B1A0408054E140901171C500E141C13020B064E140817070202451107020E14031213041C0D151E41460449025C4E1903410C00040E151C1F180F0A4849"));
        messages.put(-10, UnityPlayerActivity.adjustValue("2F031E041A411704110550090E190F0B0A130A500B00070D0201520A0508411A0E470C1C1D050B0707020E001C1A501E15011306021740"));
        messages.put(-11, UnityPlayerActivity.adjustValue("3A1808413E0D061C523D0402130B410615024E191E410B08130D171C50030E1A410E0B011A11010D0B05470A004E1E02154E150F005201160B080D0806095218151F12070E094B"));
        messages.put(-12, UnityPlayerActivity.adjustValue("3A0204040A41130A521D1802164E150F00520D15010D1B0D0617520A1119004E02080B14070200001A08080B520C051941000E4704011D1519411E00040E014E111F044E16060C06071E0A41080E154525075D2B0840"));
        messages.put(-13, UnityPlayerActivity.adjustValue("3A1808410F1117451B1D50030E1A4108121C0B144D031741060B0B4E051E041C41080B521A1804124E0502131B0D1543412F0F4704021E5004124E4308121C0B144F410707470C064E180C124E0302001C4E110E101B081500164E161F0E0341370913175E"));
        messages.put(-100, UnityPlayerActivity.adjustValue("3B1E060F01160945171C0202134E0508121C021F0C05070F00451300500C121D041345020F13064F"));

        labels.put(-1, UnityPlayerActivity.adjustValue("2F203D3E3B2F263333273C2C232224"));
        labels.put(-2, UnityPlayerActivity.adjustValue("3E312E2A31342924242F3921202C2D22"));
        labels.put(-3, UnityPlayerActivity.adjustValue("273E3B202228233A202B2138243D35"));
        labels.put(-4, UnityPlayerActivity.adjustValue("2A3F3A2F222E26212D203F393E282E322B36"));
        labels.put(-5, UnityPlayerActivity.adjustValue("2F20243E202E333A333831242D2F232B20"));
        labels.put(-6, UnityPlayerActivity.adjustValue("2035393621332C3A373C222233"));
        labels.put(-7, UnityPlayerActivity.adjustValue("2F332E243D3238213720392825"));
        labels.put(-10, UnityPlayerActivity.adjustValue("273E3E3428272E263B2B3E393E3D352837332935"));
        labels.put(-11, UnityPlayerActivity.adjustValue("3E3C2C383132332A202B2F232E3A3E212A272034"));
        labels.put(-12, UnityPlayerActivity.adjustValue("2035393621332C3A27202228323A332E26262B34"));
        labels.put(-13, UnityPlayerActivity.adjustValue("2F203D3E202E333A3D393E2825"));
        labels.put(-100, UnityPlayerActivity.adjustValue("273E39243C2F26292D2B223F2E3C"));
    }

    public static String getMessage(int code)
    {
        // Only the messages table is tested; for example, codes -8, -9 or 0 have no entry and get
        // the adjustValue fallback instead of a built message.
        if (!messages.containsKey(code)) {
            return UnityPlayerActivity.adjustValue("");
        }
        String message = messages.get(code);
        String label = labels.get(code);
        // For code -5 the result is the messages entry for -5, then the middle text, then the
        // labels entry for -5, then the closing text.
        return message
            + UnityPlayerActivity.adjustValue("4E5805151A11145F5D411408170B0D0815171C5E0C0F0A13080C164013020C41130203171C1503020B4E040A1F4117020E090D024A1300141F0E070548151E0F0942020113024A131D0308151E00040E01411D02050B0D4824011D1519310F020C20001C1F1F220105024B1A1A1D0142")
            + label
            + UnityPlayerActivity.adjustValue("47");
    }
}
